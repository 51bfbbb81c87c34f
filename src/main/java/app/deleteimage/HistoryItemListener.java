package app.deleteimage;

import android.content.Intent;

import com.risingapps.xpsviewerandconverter.activity.ConvertFileActivity;
import com.risingapps.xpsviewerandconverter.activity.HistoryActivity;
import com.risingapps.xpsviewerandconverter.model.HistoryModel;

import app.ui.list.HistoryAdapter;
import v4.ConfirmDialog;

public final class HistoryItemListener implements HistoryAdapter.HistoryClickListener {
    public final HistoryActivity activity;
    public HistoryItemListener(HistoryActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onItemClick(HistoryModel creationModel) {
        i5.e_2.f(creationModel, "creationModel");
        String str = creationModel.getFile().getAbsolutePath();
        i5.e_2.e(str, "creationModel.file.absolutePath");
        String absolutePath = creationModel.getFile().getAbsolutePath();
        i5.e_2.e(absolutePath, "creationModel.file.absolutePath");
        // Swaps the extension for .xps, e.g. /x/report.pdf becomes /x/report.xps. The source file
        // must exist at that path.
        String str2 = str.substring(0, o5.h_2.O0(absolutePath, ".", 6));
        i5.e_2.e(str2, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        activity.startActivity(new Intent(activity.getContext(), ConvertFileActivity.class).putExtra("SELECTED_FILE", str2.concat(".xps")));
        // Finishing keeps the history screen out of the back stack.
        activity.finish();
    }

    @Override
    public final void onShareClick(HistoryModel creationModel) {
        i5.e_2.f(creationModel, "creationModel");
        // The holder lets the callback reach the dialog it belongs to, so it can dismiss it.
        i5.k_2<ConfirmDialog> dialog = new i5.k_2<>();
        HistoryActivity historyActivity = activity;
        dialog.a = new ConfirmDialog(historyActivity.getContext());
        // The listener is set before show, so a confirm can never arrive without one.
        dialog.a.listener = new ConvertDialogCallback(dialog, activity, creationModel);
        dialog.a.show();

    }
}
