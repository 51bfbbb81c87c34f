package app.deleteimage;

import com.risingapps.xpsviewerandconverter.activity.HistoryActivity;
import com.risingapps.xpsviewerandconverter.model.HistoryModel;

import app.eventloop.b0_2;
import v4.ConfirmDialog;

public final class ConvertDialogCallback implements ConfirmDialog.ConfirmDialogListener {
    public final i5.k_2<ConfirmDialog> dialogRef;
    public final HistoryActivity activity;
    public final HistoryModel creationModel;
    public ConvertDialogCallback(i5.k_2<ConfirmDialog> objectRef, HistoryActivity activity, HistoryModel model) {
        this.dialogRef = objectRef;
        this.activity = activity;
        this.creationModel = model;
    }

    @Override
    public final void onConfirm() {
        // The dialog is dismissed first, before the deletion work is started.
        dialogRef.a.dismiss();
        // Throws if activity is null, before any work is started.
        activity.getClass();
        kotlinx.coroutines.scheduling.c_2 c = b0_2.a;
        // The deletion is handed to HistoryDeleteFilesCoroutine with the activity and the chosen
        // item.
        k2.d.R(k2.d.e(kotlinx.coroutines.internal.k_2.a), new HistoryDeleteFilesCoroutine(activity, creationModel, null));
    }
}
