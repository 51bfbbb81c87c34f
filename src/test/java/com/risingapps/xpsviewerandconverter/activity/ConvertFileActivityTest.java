/*
 * Drives a conversion the way a user does. Each test starts an HTTP server on the port of the
 * app's convert_base_url and opens MainActivity. It answers the file picker, replays the intent
 * MainActivity starts into a new ConvertFileActivity, and presses convert. The convert helper
 * returns once the activity finishes or a toast appears. A test can then check either the success
 * path, where a PDF lands in the media folder and goes on to PDFPreviewActivity, or the failure
 * toast. The server is stopped after every test, which frees the port for the next one.
 */
package com.risingapps.xpsviewerandconverter.activity;

import static com.risingapps.xpsviewerandconverter.activity.AppTestSupport.context;
import static com.risingapps.xpsviewerandconverter.activity.AppTestSupport.idleUntil;
import static com.risingapps.xpsviewerandconverter.activity.AppTestSupport.mediaDir;
import static com.risingapps.xpsviewerandconverter.activity.AppTestSupport.pick;
import static com.risingapps.xpsviewerandconverter.activity.AppTestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.risingapps.xpsviewerandconverter.R;
import com.sun.net.httpserver.HttpServer;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.text.PDFTextStripper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;

import convertserver.ConvertServer;

/** Converting as a user does, with the conversion service stand-in listening where the app's setting says. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConvertFileActivityTest {
    private HttpServer server;

    @Before
    public void startTheService() throws Exception {
        // Empties the media folder, so a PDF left by an earlier test cannot satisfy the checks
        // below.
        mediaDir();
        // Only the port is taken from the configured URL.
        server = ConvertServer.start(Uri.parse(context().getString(R.string.convert_base_url)).getPort());
    }

    @After
    public void stopTheService() {
        // A delay of 0 closes the listener at once, so the next test's server can bind the same
        // port.
        server.stop(0);
    }

    /** Picks the document in MainActivity, as a user does from its button, and presses convert. */
    private ConvertFileActivity convert(String name, byte[] content) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Granting the permission before the click means the button goes to the picker rather than
        // first asking for permission.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        main.findViewById(R.id.btnSelectFile).performClick();
        // The picker intent comes off the started-for-result queue and is answered with a content
        // URI whose display name is the document's name.
        pick(main, shadowOf(main).getNextStartedActivityForResult().intent, name, content);
        // Waits for MainActivity to copy the pick and start the converter. Robolectric launches
        // nothing by itself, so the intent is built into an activity by hand below.
        Intent next = started(main, ConvertFileActivity.class);

        ConvertFileActivity activity = Robolectric.buildActivity(ConvertFileActivity.class, next).setup().get();
        assertEquals(name, ((TextView) activity.findViewById(R.id.tvFileName)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.bannerContainer).getVisibility());
        activity.findViewById(R.id.btnConvert).performClick();
        // Either outcome ends the wait: success finishes the activity, and failure shows a toast.
        // After 500 rounds of about 20 ms it gives up and leaves the result to the assertions.
        idleUntil(() -> activity.isFinishing() || ShadowToast.getLatestToast() != null);
        return activity;
    }

    @Test
    public void convertsAnXpsAndPreviewsBothPages() throws Exception {
        byte[] xps;
        try (InputStream in = getClass().getResourceAsStream("/two-pages.xps")) {
            xps = in.readAllBytes();
        }
        ConvertFileActivity activity = convert("two-pages.xps", xps);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent preview = started(activity, PDFPreviewActivity.class);
        // The PDF keeps the document's base name, so two-pages.xps becomes two-pages.pdf in the
        // first external media folder.
        File pdf = new File(activity.getExternalMediaDirs()[0], "two-pages.pdf");
        assertEquals(pdf.getAbsolutePath(), preview.getStringExtra("SAVE_IMAGE_PATH"));
        // The preview sets up PDFBox's resources, which the text check below needs too.
        PDFPreviewActivity previewActivity = Robolectric.buildActivity(PDFPreviewActivity.class, preview).setup().get();
        try (PDDocument document = PDDocument.load(pdf)) {
            String text = new PDFTextStripper().getText(document);
            assertTrue(text, text.contains("Page one of the sample") && text.contains("Page two of the sample"));
        }
        // One child view per page, so the two-page sample gives two.
        assertEquals(2, previewActivity.getBinding().pagesLayout.getChildCount());
    }

    @Test
    public void aDocumentTheServiceRefusesEndsInTheFailureMessage() {
        // An XPS package is a ZIP archive, so these bytes are something the service refuses.
        ConvertFileActivity activity = convert("broken.xps", "not a zip".getBytes());
        assertEquals(activity.getString(R.string.convert_failed), ShadowToast.getTextOfLatestToast());
        // After a failure no preview is started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
