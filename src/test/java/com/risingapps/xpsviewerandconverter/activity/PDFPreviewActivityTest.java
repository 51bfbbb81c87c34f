/*
 * Checks PDFPreviewActivity on a real two-page PDF that PDFBox builds before each test in the
 * emptied media folder. open passes the path under SAVE_IMAGE_PATH, adds the from_my_creation flag
 * when asked, and sets the activity up. The tests cover page rendering, the tip, printing, the
 * share text, deleting with confirmation and the result that sets, and deleting a file that is
 * already gone.
 */
package com.risingapps.xpsviewerandconverter.activity;

import static com.risingapps.xpsviewerandconverter.activity.AppTestSupport.context;
import static com.risingapps.xpsviewerandconverter.activity.AppTestSupport.idleUntil;
import static com.risingapps.xpsviewerandconverter.activity.AppTestSupport.mediaDir;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.risingapps.xpsviewerandconverter.R;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PDFPreviewActivityTest {
    private File pdf;

    @Before
    public void makeATwoPagePdf() throws Exception {
        pdf = new File(mediaDir(), "doc.pdf");
        // PDFBox on Android needs its resource loader set up with a context before documents are
        // built.
        PDFBoxResourceLoader.init(context());
        try (PDDocument document = new PDDocument()) {
            // The pages have different sizes, Letter and A4, so each one is scaled on its own.
            document.addPage(new PDPage(PDRectangle.LETTER));
            document.addPage(new PDPage(PDRectangle.A4));
            document.save(pdf);
        }
    }

    private PDFPreviewActivity open(boolean fromMyCreation) {
        Intent intent = new Intent(context(), PDFPreviewActivity.class).putExtra("SAVE_IMAGE_PATH", pdf.getAbsolutePath());
        if (fromMyCreation) {
            intent.putExtra(context().getString(R.string.from_my_creation), true);
        }
        return Robolectric.buildActivity(PDFPreviewActivity.class, intent).setup().get();
    }

    @Test
    public void drawsEveryPageAndClosesTheTipForGood() {
        PDFPreviewActivity activity = open(false);
        assertFalse(activity.getProgressDialog().isShowing());
        assertEquals(View.GONE, activity.findViewById(R.id.bannerContainer).getVisibility());
        // One ImageView per page.
        assertEquals(2, activity.getBinding().pagesLayout.getChildCount());
        for (int i = 0; i < 2; i++) {
            ImageView page = (ImageView) activity.getBinding().pagesLayout.getChildAt(i);
            // Every page bitmap is rendered at the display's width in pixels, whatever the page
            // size.
            assertEquals(activity.getResources().getDisplayMetrics().widthPixels,
                    ((BitmapDrawable) page.getDrawable()).getBitmap().getWidth());
        }
        assertEquals(View.VISIBLE, activity.getBinding().tipLayout.getVisibility());
        activity.getBinding().closeTip.performClick();
        // Closing the tip hides it.
        assertEquals(View.GONE, activity.getBinding().tipLayout.getVisibility());
        // An activity opened with the from_my_creation flag shows no tip.
        assertEquals(View.GONE, open(true).getBinding().tipLayout.getVisibility());
    }

    @Test
    public void printsAndSharesTheFileWithALink() {
        PDFPreviewActivity activity = open(true);
        // Robolectric's print service takes the job and answers nothing; without a PrintManager this throws.
        activity.getBinding().print.performClick();

        activity.getBinding().share.performClick();
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The chooser's EXTRA_INTENT holds the send intent, and its stream is the URI the activity
        // keeps.
        assertEquals(activity.fileUri, send.getParcelableExtra(Intent.EXTRA_STREAM));
        // The app name has no indent, so the other lines keep theirs; the blank last line goes.
        String indent = "                        ";
        assertEquals(activity.getString(R.string.app_name) + "\n" + indent + "\n" + indent
                        + "Check out the App at: https://play.google.com/store/apps/details?id=" + activity.getPackageName(),
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void deletesAfterConfirmingAndEndsWithOk() {
        PDFPreviewActivity activity = open(true);
        activity.getBinding().delete.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        // Confirming deletes the file off the main thread, so the test waits for the activity to
        // finish.
        idleUntil(activity::isFinishing);
        assertFalse(pdf.exists());
        // RESULT_OK is what makes MyCreationActivity reload its list.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void aFileAlreadyGoneIsReportedAndBackCloses() {
        PDFPreviewActivity activity = open(true);
        pdf.delete();
        activity.getBinding().delete.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        // A file that is already gone gives a toast, and the activity stays open.
        idleUntil(() -> org.robolectric.shadows.ShadowToast.getLatestToast() != null);
        assertFalse(activity.isFinishing());

        activity.getBinding().back.performClick();
        // Back closes the preview.
        assertTrue(activity.isFinishing());
    }
}
