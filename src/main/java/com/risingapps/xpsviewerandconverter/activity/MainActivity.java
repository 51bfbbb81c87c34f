package com.risingapps.xpsviewerandconverter.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.ironsource.mediationsdk.IronSource;
import com.risingapps.xpsviewerandconverter.R;

import app.deleteimage.MainBannerListener;
import app.deleteimage.MainFilePickerCallback;
import app.deleteimage.MainFilePickerCheckCallback;
import app.deleteimage.MainMenuListener;
import app.deleteimage.MainPopupListener;
import dialogs.ActionSheetDialog;
import viewbinding.RatingDialogBinding;

/**
 * The start screen: pick an XPS file to convert, the history, and a menu popup (pick, my
 * creations, rate, language, share, privacy policy).
 */
public class MainActivity extends AppCompatActivity {
    public RatingDialogBinding binding;
    public MainActivity context;
    public PopupWindow popup;
    /**
     * Used for request code 200, and its result goes to MainFilePickerCallback.
     */
    public ActivityResultLauncher<Intent> xpsPicker;
    /**
     * Used for request code 100, and its result goes to MainFilePickerCheckCallback.
     */
    public ActivityResultLauncher<Intent> imagePicker;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ActionSheetDialog.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        context = this;
        // The launchers are registered in onCreate, before the activity starts, as the activity
        // result API requires.
        xpsPicker = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MainFilePickerCallback(this));
        imagePicker = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MainFilePickerCheckCallback(this));

        // Inflated without a parent, so the root layout attributes of popup_main are not applied,
        // and the PopupWindow wraps the view's content.
        View popupView = getLayoutInflater().inflate(R.layout.popup_main, null);
        popup = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The same number means a different action in each listener class. For example, 3 is rate
        // in MainMenuListener and privacy in MainPopupListener.
        popupView.findViewById(R.id.popupSelectFile).setOnClickListener(new MainPopupListener(this, 0));
        popupView.findViewById(R.id.popupMyCreations).setOnClickListener(new MainPopupListener(this, 1));
        popupView.findViewById(R.id.popupRate).setOnClickListener(new MainMenuListener(this, 3));
        popupView.findViewById(R.id.popupLanguage).setOnClickListener(new MainMenuListener(this, 4));
        popupView.findViewById(R.id.popupShare).setOnClickListener(new MainPopupListener(this, 2));
        popupView.findViewById(R.id.popupPrivacy).setOnClickListener(new MainPopupListener(this, 3));

        // MainMenuListener numbers 0 to 2 serve the screen's own buttons, and 3 and 4 serve the
        // popup.
        findViewById(R.id.btnMenu).setOnClickListener(new MainMenuListener(this, 0));
        findViewById(R.id.btnSelectFile).setOnClickListener(new MainMenuListener(this, 1));
        findViewById(R.id.btnHistory).setOnClickListener(new MainMenuListener(this, 2));

        // The SDK is initialized with the app key before the banner is requested.
        IronSource.init(this, getString(R.string.ironsource_app_key));
        IronSource.loadBanner(new MainBannerListener(this));
    }

    @Override
    protected void onDestroy() {
        popup.dismiss();
        super.onDestroy();
    }

    /** When the read permission is granted, goes on to the picker that asked for it. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked. An empty result, which is what an interrupted request
        // gives, ends here without opening a picker.
        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("application/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // Code 200 leads to xpsPicker and 100 to imagePicker. Any other code opens nothing.
        if (requestCode == 200) {
            xpsPicker.launch(intent);
        } else if (requestCode == 100) {
            imagePicker.launch(intent);
        }
    }

    /** The display name of the picked document, or "" when it has none. */
    public String getPathFromUri(Uri uri) {
        String name = "";
        // Queries only the DISPLAY_NAME column. A null cursor, an empty cursor or a null name all
        // leave the initial empty name.
        Cursor cursor = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                name = cursor.getString(0);
            }
            cursor.close();
        }
        return name;
    }
}
