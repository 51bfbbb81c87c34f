/*
 * Handles the taps from the creations list for MyCreationActivity: it shares a file, switches the
 * selection-mode bars on and off, and opens a file in PDFPreviewActivity. Every callback reads or
 * writes state held on the activity (fileUri, the view binding, the adapter, myCreationList,
 * pdfLauncher). The activity's binding and adapter must therefore exist before the list calls
 * back.
 */
package app.deleteimage;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.ironsource.sdk.mediation.R;
import com.risingapps.xpsviewerandconverter.activity.MyCreationActivity;
import com.risingapps.xpsviewerandconverter.activity.PDFPreviewActivity;
import com.risingapps.xpsviewerandconverter.model.MyCreationModel;

import databinding.MyCreationBinding;
import kotlin.jvm.internal.Intrinsics;
import app.ui.list.CreationAdapter.CreationListener;

public final class MyCreationActionHandler implements CreationListener {
    public final MyCreationActivity activity;

    public MyCreationActionHandler(MyCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onShareClick(MyCreationModel creationModel) {
        MyCreationActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(creationModel, "creationModel");
        Context context = activity.getAppContext();
        String packageName = activity.getPackageName();

        // The authority is the package name plus ".provider", so it must match the FileProvider
        // authority declared for the app. getUriForFile throws IllegalArgumentException for a file
        // outside the provider's configured paths.
        Uri uri = FileProvider.getUriForFile(context, packageName + ".provider", creationModel.getFile());
        Intrinsics.checkNotNullExpressionValue(uri, "getUriForFile(context, \"\u2026der\", creationModel.file)");
        activity.fileUri = uri;

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, activity.getResources().getString(R.string.app_name) +
                "\nCheck out the App at: https://play.google.com/store/apps/details?id=" +
                activity.getPackageName());

        // The wildcard application type offers the chooser to any app that accepts application
        // content, whatever the file's real format.
        intent.setType("application/*");
        // The URI is read back from the activity field rather than from the local, so the attached
        // stream is whatever activity.fileUri holds at this point.
        Uri fileUri = activity.fileUri;
        if (fileUri != null) {
            intent.putExtra(Intent.EXTRA_STREAM, fileUri);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("uri");
            throw null;
        }

        activity.startActivity(Intent.createChooser(intent, "Send File:"));
    }

    @Override
    public final void onSelectionModeChanged(boolean isSelectionMode) {
        MyCreationActivity activity = this.activity;
        if (isSelectionMode) {
            activity.getBinding().bottomBar.setVisibility(View.VISIBLE);
            activity.getBinding().selectAll.setVisibility(View.VISIBLE);
            MyCreationBinding binding = activity.getBinding();
            // Select-all shows as selected only when the selected count equals the list size. For
            // example, 3 of 3 selected marks it, and 2 of 3 clears it.
            binding.selectAll.setSelected(activity.getAdapter().selectedItems.size() ==
                    activity.myCreationList.size());
        } else {
            activity.getBinding().bottomBar.setVisibility(View.GONE);
            activity.getBinding().selectAll.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onItemClick(MyCreationModel creationModel) {
        MyCreationActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(creationModel, "creationModel");
        Intent intent = new Intent(activity.getAppContext(), PDFPreviewActivity.class);
        intent.putExtra("SAVE_IMAGE_PATH", creationModel.getFile().getAbsolutePath());
        // The key of this boolean extra comes from a string resource and its value is always true,
        // which flags that the preview was opened from this list.
        intent.putExtra(activity.getResources().getString(
                com.risingapps.xpsviewerandconverter.R.string.from_my_creation), true);
        // The preview is started through pdfLauncher, so its result returns to whatever callback
        // the activity registered with that launcher.
        activity.pdfLauncher.launch(intent);
    }
}
