/*
 * Checks HistoryActivity against files written straight into the app's files directory. The start
 * helper runs only onCreate, then pumps the main looper until historyList is filled. Between turns
 * it checks that the list never changes while only background threads run, and only then finishes
 * the lifecycle. The tests lay out the RecyclerView so that real rows exist. They cover ordering,
 * size labels, opening a file in ConvertFileActivity, deletion behind a confirmation and the empty
 * state.
 */
package com.risingapps.xpsviewerandconverter.activity;

import static com.risingapps.xpsviewerandconverter.activity.AppTestSupport.context;
import static com.risingapps.xpsviewerandconverter.activity.AppTestSupport.idleUntil;
import static com.risingapps.xpsviewerandconverter.activity.AppTestSupport.laidOut;
import static com.risingapps.xpsviewerandconverter.activity.AppTestSupport.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.risingapps.xpsviewerandconverter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {

    private HistoryActivity start() {
        // Only create runs here, so the load is already under way when the guarded wait below
        // starts watching the list.
        ActivityController<HistoryActivity> controller = Robolectric.buildActivity(HistoryActivity.class).create();
        HistoryActivity activity = controller.get();
        // Each turn copies historyList and sleeps, and the test fails if the list differs
        // afterwards.
        idleUntil(activity.historyList, () -> !activity.historyList.isEmpty());
        // There is no saved state, hence postCreate(null). visible attaches the window so that
        // laidOut can measure the list later.
        controller.start().postCreate(null).resume().visible();
        return activity;
    }

    @Test
    public void listsTheXpsFilesNewestFirstAndOpensOneInTheConverter() throws Exception {
        File dir = context().getFilesDir();
        // Modification times decide the order: new.xps at 2,000,000 ms must come before old.xps at
        // 1,000,000 ms. notes.txt is the newest file but must not appear, as it is not an .xps.
        write(dir, "old.xps", new byte[10], 1_000_000L);
        write(dir, "new.xps", new byte[5000], 2_000_000L);
        write(dir, "notes.txt", new byte[1], 3_000_000L);
        HistoryActivity activity = start();

        assertFalse(activity.getLoadingDialog().isShowing());
        assertEquals(View.GONE, activity.findViewById(R.id.bannerContainer).getVisibility());
        RecyclerView list = laidOut(activity.findViewById(R.id.rvHistory));
        assertEquals(2, list.getChildCount());
        View first = list.getChildAt(0);
        assertEquals("new.xps", ((TextView) first.findViewById(R.id.tvFileName)).getText().toString());
        // 5000 / 1024 = 4.8828, shown as 4.88 KB. The expected string is built with String.format,
        // so the decimal separator follows the default locale.
        assertEquals(String.format("%.2f", 4.88) + " KB", ((TextView) first.findViewById(R.id.tvFileSize)).getText().toString());
        // A small file keeps its size in bytes: 10 gives "10 Bytes".
        assertEquals("10 Bytes", ((TextView) list.getChildAt(1).findViewById(R.id.tvFileSize)).getText().toString());

        first.performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConvertFileActivity.class.getName(), open.getComponent().getClassName());
        // The row passes the absolute path under SELECTED_FILE, and opening it also closes the
        // history screen.
        assertEquals(new File(dir, "new.xps").getAbsolutePath(), open.getStringExtra("SELECTED_FILE"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aLongHistoryChangesTheListOnlyOnTheMainThread() throws Exception {
        for (int i = 0; i < 500; i++) {
            // 500 files of the same age make the load span several looper turns, and start checks
            // the list on each of them.
            write(context().getFilesDir(), i + ".xps", new byte[1], 1_000L);
        }
        assertEquals(500, start().historyList.size());
    }

    @Test
    public void deletesAnEntryAfterConfirmingAndSaysWhenEmpty() throws Exception {
        File file = write(context().getFilesDir(), "only.xps", new byte[3], 1_000_000L);
        HistoryActivity activity = start();
        RecyclerView list = laidOut(activity.findViewById(R.id.rvHistory));

        // On a history row, the view with id ivShare opens the delete confirmation.
        list.getChildAt(0).findViewById(R.id.ivShare).performClick();
        // Answering No must leave the file on disk.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnNo).performClick();
        assertTrue(file.exists());

        list.getChildAt(0).findViewById(R.id.ivShare).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        // Waits for the list to empty before checking the disk and the views.
        idleUntil(activity.historyList::isEmpty);
        assertFalse(file.exists());
        // With no entries left, the empty message takes the list's place.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvEmpty).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
    }
}
