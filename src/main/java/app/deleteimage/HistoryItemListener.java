/*
 * Handles taps in the history list. Tapping an item reopens the convert screen for the matching
 * XPS file and closes the history screen. The share action opens a confirm dialog whose callback
 * gets the entry and the activity.
 */
package app.deleteimage;

import android.content.Intent;

import com.risingapps.xpsviewerandconverter.activity.ConvertFileActivity;
import com.risingapps.xpsviewerandconverter.activity.HistoryActivity;
import com.risingapps.xpsviewerandconverter.model.HistoryModel;

import app.ui.list.HistoryAdapter;
import dialog.ConfirmDialog;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class HistoryItemListener implements HistoryAdapter.HistoryClickListener {
    public final HistoryActivity activity;
    public HistoryItemListener(HistoryActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onItemClick(HistoryModel creationModel) {
        Intrinsics.checkNotNullParameter(creationModel, "creationModel");
        String absolutePath = creationModel.getFile().getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(absolutePath, "creationModel.file.absolutePath");
        // The last extension is swapped for ".xps": "/docs/report.pdf" becomes "/docs/report.xps".
        // This expects the source file to sit beside the history file under the same base name,
        // and the path must contain a dot.
        String pathWithoutExtension = absolutePath.substring(0, absolutePath.lastIndexOf("."));
        Intrinsics.checkNotNullExpressionValue(pathWithoutExtension, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        // The history screen is finished after the start call, so going back from the convert
        // screen does not return to it.
        activity.startActivity(new Intent(activity.getContext(), ConvertFileActivity.class).putExtra("SELECTED_FILE", pathWithoutExtension.concat(".xps")));
        activity.finish();
    }

    @Override
    public final void onShareClick(HistoryModel creationModel) {
        Intrinsics.checkNotNullParameter(creationModel, "creationModel");
        // The reference is created first so the callback can hold it and later dismiss this exact
        // dialog.
        Ref.ObjectRef<ConfirmDialog> dialog = new Ref.ObjectRef<>();
        dialog.element = new ConfirmDialog(activity.getContext());
        // The listener is attached before show, so a confirm that comes in right away is not lost.
        dialog.element.listener = new ConvertDialogCallback(dialog, activity, creationModel);
        dialog.element.show();

    }
}
