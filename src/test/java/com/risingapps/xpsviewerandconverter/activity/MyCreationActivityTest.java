/*
 * Checks MyCreationActivity, which lists the PDFs in the first external media folder. Before each
 * test the folder is emptied and two PDFs of known age are written. The activity is set up only
 * once both are listed. row lays the list out again before every access, because clicks and
 * reloads rebind rows. The tests cover the preview and its reload on RESULT_OK, selection by long
 * press, sharing through the provider, and deletion. They also check that long reloads and deletes
 * change myCreationList only on the main thread.
 */
package com.risingapps.xpsviewerandconverter.activity;

import static com.risingapps.xpsviewerandconverter.activity.AppTestSupport.idle;
import static com.risingapps.xpsviewerandconverter.activity.AppTestSupport.idleUntil;
import static com.risingapps.xpsviewerandconverter.activity.AppTestSupport.laidOut;
import static com.risingapps.xpsviewerandconverter.activity.AppTestSupport.mediaDir;
import static com.risingapps.xpsviewerandconverter.activity.AppTestSupport.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.risingapps.xpsviewerandconverter.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MyCreationActivityTest {
    private File dir;
    private MyCreationActivity activity;
    private RecyclerView list;

    @Before
    public void startWithTwoFiles() throws Exception {
        dir = mediaDir();
        write(dir, "older.pdf", new byte[5], 1_000_000L);
        write(dir, "newer.pdf", new byte[7], 2_000_000L);
        activity = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        // The list fills in the background, so setup waits for both entries.
        idleUntil(() -> activity.myCreationList.size() == 2);
        list = laidOut(activity.findViewById(R.id.rvCreation));
    }

    private View row(int position) {
        // A fresh layout picks up rows rebound since the last access.
        laidOut(list);
        return list.getChildAt(position);
    }

    @Test
    public void aTapOpensThePreviewAndAnOkReturnReloads() throws Exception {
        // newer.pdf, modified at 2,000,000 ms, sorts first.
        assertEquals("newer.pdf", ((TextView) row(0).findViewById(R.id.tvFileName)).getText().toString());
        row(0).performClick();
        Intent preview = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PDFPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(new File(dir, "newer.pdf").getAbsolutePath(), preview.getStringExtra("SAVE_IMAGE_PATH"));
        // The boolean extra keyed by the from_my_creation string tells the preview where it was
        // opened from.
        assertTrue(preview.getBooleanExtra(activity.getString(R.string.from_my_creation), false));

        // A third file is written first, so that a reload would show it.
        write(dir, "third.pdf", new byte[1], 3_000_000L);
        shadowOf(activity).receiveResult(preview, Activity.RESULT_CANCELED, null);
        idle();
        // A cancelled return does not reload, so the list stays at two.
        assertEquals(2, activity.myCreationList.size());
        shadowOf(activity).receiveResult(preview, Activity.RESULT_OK, null);
        // RESULT_OK reloads, which picks up third.pdf.
        idleUntil(() -> activity.myCreationList.size() == 3);
        assertEquals(3, activity.myCreationList.size());
    }

    @Test
    public void aLongListChangesOnlyOnTheMainThreadWhenReloadedAndDeleted() throws Exception {
        row(0).performClick();
        Intent preview = shadowOf(activity).getNextStartedActivityForResult().intent;
        // With the two files from setup this makes 502, enough for the reload to span many looper
        // turns.
        for (int i = 0; i < 500; i++) {
            write(dir, i + ".pdf", new byte[1], 1_000L);
        }
        shadowOf(activity).receiveResult(preview, Activity.RESULT_OK, null);
        // Every turn is checked: the list may change only while the main looper runs.
        idleUntil(activity.myCreationList, () -> activity.myCreationList.size() == 502);

        row(0).performLongClick();
        // A long press enters selection mode, and select all then marks every entry.
        activity.getBinding().selectAll.performClick();
        activity.findViewById(R.id.btnDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        idleUntil(activity.myCreationList, activity.myCreationList::isEmpty);
        // The files are gone from disk as well as from the list.
        assertEquals(0, dir.listFiles().length);
    }

    @Test
    public void theShareIconSharesTheFileThroughTheProvider() {
        // Row 1 is older.pdf, which sorts after newer.pdf.
        row(1).findViewById(R.id.ivShare).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The chooser carries the actual send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        // The authority is the package name plus .provider, so the file is shared by content URI
        // rather than by path.
        assertEquals(activity.getPackageName() + ".provider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith("older.pdf"));
        // The activity keeps the last shared URI in fileUri.
        assertEquals(uri, activity.fileUri);
    }

    @Test
    public void selectsTogglesSelectsAllAndClears() {
        assertEquals(View.GONE, activity.getBinding().bottomBar.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.bannerContainer).getVisibility());
        row(0).performLongClick();
        // A long press selects that row, shows the bottom bar and replaces the share icon with the
        // selection mark.
        assertEquals(View.VISIBLE, activity.getBinding().bottomBar.getVisibility());
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.ivSelectAll).getVisibility());
        assertEquals(View.GONE, row(0).findViewById(R.id.ivShare).getVisibility());
        assertTrue(row(0).findViewById(R.id.ivSelectAll).isSelected());

        // In selection mode a tap toggles the row's selection instead of opening the preview, as
        // the empty started queue confirms.
        row(1).performClick();
        assertEquals(2, activity.getAdapter().selectedItems.size());
        row(1).performClick();
        assertEquals(1, activity.getAdapter().selectedItems.size());
        // With one of the two selected, select all stays unselected.
        assertFalse(activity.getBinding().selectAll.isSelected());
        assertEquals(null, shadowOf(activity).getNextStartedActivityForResult());

        // With part of the list selected, select all selects everything, and pressing it again
        // clears the selection.
        activity.getBinding().selectAll.performClick();
        assertEquals(2, activity.getAdapter().selectedItems.size());
        assertTrue(activity.getBinding().selectAll.isSelected());
        activity.getBinding().selectAll.performClick();
        assertEquals(0, activity.getAdapter().selectedItems.size());
    }

    @Test
    public void deletesTheSelectionAfterConfirmingAndGoesBack() {
        row(0).performLongClick();
        activity.findViewById(R.id.btnDelete).performClick();
        // Confirming deletes only the long-pressed newer.pdf.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        idleUntil(() -> activity.myCreationList.size() == 1);
        assertFalse(new File(dir, "newer.pdf").exists());
        assertTrue(new File(dir, "older.pdf").exists());
        assertEquals(View.GONE, activity.getBinding().bottomBar.getVisibility());
        // After deleting, selection mode ends and the bottom bar is hidden.
        assertFalse(activity.getAdapter().selectionMode);

        activity.findViewById(R.id.btnBack).performClick();
        assertTrue(activity.isFinishing());
    }
}
