/*
 * Checks MainActivity's own screen: the menu popup, the two file pickers and their permission
 * requests, the rating dialog, sharing, the privacy page and the choice of language. The
 * controller and activity are field initialisers, and JUnit makes a new instance for every test,
 * so each test gets a freshly set-up activity. Outgoing intents are read from Robolectric's queues
 * of started activities rather than launched.
 */
package com.risingapps.xpsviewerandconverter.activity;

import static com.risingapps.xpsviewerandconverter.activity.AppTestSupport.context;
import static com.risingapps.xpsviewerandconverter.activity.AppTestSupport.idle;
import static com.risingapps.xpsviewerandconverter.activity.AppTestSupport.laidOut;
import static com.risingapps.xpsviewerandconverter.activity.AppTestSupport.pick;
import static com.risingapps.xpsviewerandconverter.activity.AppTestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The controller is kept so that the language test can recreate this same activity.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity activity = controller.get();

    private void popupClick(int id) {
        // The menu button toggles the popup, so it is clicked only when the popup is hidden;
        // clicking while it shows would close it.
        if (!activity.popup.isShowing()) {
            activity.findViewById(R.id.btnMenu).performClick();
        }
        // The popup's items exist only inside its content view, not in the activity's layout.
        activity.popup.getContentView().findViewById(id).performClick();
    }

    @Test
    public void startsWithTheFailedBannerHidden() {
        assertEquals(View.GONE, activity.findViewById(R.id.bannerContainer).getVisibility());
        // The first click shows the popup and the second hides it.
        activity.findViewById(R.id.btnMenu).performClick();
        assertTrue(activity.popup.isShowing());
        activity.findViewById(R.id.btnMenu).performClick();
        assertFalse(activity.popup.isShowing());
    }

    @Test
    public void theMenuPickerAsksForPermissionThenImportsAnXps() throws Exception {
        ShadowActivity shadow = shadowOf(activity);
        activity.findViewById(R.id.btnSelectFile).performClick();
        // Without the permission, the button asks for it under request code 200.
        assertEquals(200, shadow.getLastRequestedPermission().requestCode);
        // Code 200 also appears as a started-for-result entry. Taking it off the queue here makes
        // the picker the next entry.
        assertEquals(200, shadow.getNextStartedActivityForResult().requestCode);

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // Grant result 0 is PackageManager.PERMISSION_GRANTED, matching the permission just
        // granted to the shadow application.
        activity.onRequestPermissionsResult(200, new String[]{Manifest.permission.READ_MEDIA_IMAGES}, new int[]{0});
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());

        pick(activity, picker, "report.xps", "xps bytes".getBytes());
        // The pick is copied into the files directory under its display name, and the converter
        // gets the path of that copy.
        File copied = new File(started(activity, ConvertFileActivity.class).getStringExtra("SELECTED_FILE"));
        assertEquals(new File(activity.getFilesDir(), "report.xps"), copied);
        assertEquals("xps bytes", new String(Files.readAllBytes(copied.toPath())));
    }

    @Test
    public void thePopupPickerRefusesAnythingButXps() {
        ShadowActivity shadow = shadowOf(activity);
        popupClick(R.id.popupSelectFile);
        // The popup's picker asks under request code 100, the button's under 200.
        assertEquals(100, shadow.getLastRequestedPermission().requestCode);
        // Discards the entry from this first, ungranted attempt.
        shadow.getNextStartedActivityForResult();

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        popupClick(R.id.popupSelectFile);
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        pick(activity, picker, "photo.png", "png".getBytes());
        idle();
        // A name that is not .xps gets the select_xps_file toast, and nothing is copied.
        assertEquals(activity.getString(R.string.select_xps_file), ShadowToast.getTextOfLatestToast());
        assertFalse(new File(activity.getFilesDir(), "photo.png").exists());
    }

    @Test
    public void rateShowsTheContainerFromOneStarAndSendsFourToTheStore() {
        popupClick(R.id.popupRate);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Choosing rate closes the popup as the dialog opens.
        assertFalse(activity.popup.isShowing());
        assertEquals(View.GONE, activity.binding.container.getVisibility());
        activity.binding.ratingBar.setRating(0.5f);
        // Half a star keeps the container hidden, and three stars show it.
        assertEquals(View.GONE, activity.binding.container.getVisibility());
        activity.binding.ratingBar.setRating(3);
        assertEquals(View.VISIBLE, activity.binding.container.getVisibility());
        activity.binding.rateNow.performClick();
        // Below four stars, rate now only thanks the user and closes the dialog.
        assertEquals(activity.getString(R.string.thanks_for_feedback), ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());

        popupClick(R.id.popupRate);
        activity.binding.ratingBar.setRating(4);
        activity.binding.rateNow.performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        // At four stars, it opens the store through a market URI for this package.
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());

        popupClick(R.id.popupRate);
        dialog = ShadowDialog.getLatestDialog();
        activity.binding.remindMe.performClick();
        // Remind me closes the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void sharesTheAppAndOpensThePrivacyPolicy() {
        popupClick(R.id.popupShare);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text ends with the store details link for this package.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + activity.getPackageName()));
        assertFalse(activity.popup.isShowing());

        popupClick(R.id.popupPrivacy);
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class, privacy).setup().get();
        // The privacy page loads exactly the url that the activity holds.
        assertEquals(policy.url, shadowOf((android.webkit.WebView) policy.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void theChosenLanguageIsStoredHighlightedAndApplied() {
        popupClick(R.id.popupLanguage);
        // The dialog's list must be laid out before its rows exist; two rows mean two languages.
        RecyclerView list = laidOut(ShadowDialog.getLatestDialog().findViewById(R.id.rvLanguage));
        assertEquals(2, list.getChildCount());
        TextView english = list.getChildAt(0).findViewById(R.id.tvLanguage);
        assertEquals("English", english.getText().toString());
        // The current language is drawn in textColor. With nothing stored, getInt's default of 0
        // makes that English.
        assertEquals(context().getColor(R.color.textColor), english.getCurrentTextColor());

        list.getChildAt(1).performClick();
        // The choice is stored as position 1 under LANGUAGE_POS in the preferences named after the
        // package.
        assertEquals(1, context().getSharedPreferences("com.risingapps.xpsviewerandconverter", 0).getInt("LANGUAGE_POS", 0));
        // Recreating applies the stored locale. The label differing from the English text shows a
        // translation was loaded.
        MainActivity french = controller.recreate().get();
        String selectFrench = ((TextView) french.findViewById(R.id.btnSelectFile)).getText().toString();
        assertEquals(french.getString(R.string.select_xps_file), selectFrench);
        assertFalse("Select an XPS file".equals(selectFrench));

        // A brand-new activity reads the stored position, so the language survives a fresh start.
        MainActivity nextStart = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(selectFrench, ((TextView) nextStart.findViewById(R.id.btnSelectFile)).getText().toString());
        nextStart.findViewById(R.id.btnMenu).performClick();
        // Clicked directly, because popupClick works only on the field activity.
        nextStart.popup.getContentView().findViewById(R.id.popupLanguage).performClick();
        RecyclerView again = laidOut(ShadowDialog.getLatestDialog().findViewById(R.id.rvLanguage));
        TextView chosen = again.getChildAt(1).findViewById(R.id.tvLanguage);
        // The stored choice, now the second row, is the one drawn in textColor.
        assertEquals(context().getColor(R.color.textColor), chosen.getCurrentTextColor());
    }
}
