/*
 * Runs when the delete confirmation is accepted. It closes that dialog through the holder that
 * PreviewClickListener filled in, then starts DeleteImageCoroutine for the activity on the main
 * dispatcher.
 */
package app.deleteimage;

import com.risingapps.xpsviewerandconverter.activity.PDFPreviewActivity;

import dialog.ConfirmDialog;
import kotlin.jvm.internal.Ref;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class PreviewDeleteDialogCallback implements ConfirmDialog.ConfirmDialogListener {
    public final Ref.ObjectRef<ConfirmDialog> dialogRef;
    public final PDFPreviewActivity activity;

    public PreviewDeleteDialogCallback(Ref.ObjectRef<ConfirmDialog> ref, PDFPreviewActivity activity) {
        dialogRef = ref;
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        ConfirmDialog ref = dialogRef.element;
        // element is non-null here because PreviewClickListener stores the dialog in the holder
        // before calling show().
        ref.dismiss();
        // The new scope carries its own job and is not bound to the activity's lifecycle, so
        // leaving the screen does not cancel the delete.
        PDFPreviewActivity activity = this.activity;
        // Launch the delete job in a new coroutine scope
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteImageCoroutine(activity, null));
    }
}
