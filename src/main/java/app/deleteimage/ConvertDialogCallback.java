/*
 * Runs when the user confirms the dialog opened from a history entry. It closes that dialog, then
 * starts a coroutine on the main dispatcher that is handed the history activity and the chosen
 * entry.
 */
package app.deleteimage;

import com.risingapps.xpsviewerandconverter.activity.HistoryActivity;
import com.risingapps.xpsviewerandconverter.model.HistoryModel;

import dialog.ConfirmDialog;
import kotlin.jvm.internal.Ref;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ConvertDialogCallback implements ConfirmDialog.ConfirmDialogListener {
    /**
     * Wrapped in a reference because the dialog is created and stored there before this callback
     * is attached, so the callback can close the same instance.
     */
    public final Ref.ObjectRef<ConfirmDialog> dialogRef;
    public final HistoryActivity activity;
    public final HistoryModel creationModel;
    public ConvertDialogCallback(Ref.ObjectRef<ConfirmDialog> objectRef, HistoryActivity activity, HistoryModel model) {
        this.dialogRef = objectRef;
        this.activity = activity;
        this.creationModel = model;
    }

    @Override
    public final void onConfirm() {
        // The dialog is closed before the coroutine starts, so it cannot be confirmed a second
        // time while the work runs.
        dialogRef.element.dismiss();
        activity.getClass();
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HistoryDeleteFilesCoroutine(activity, creationModel, null));
    }
}
