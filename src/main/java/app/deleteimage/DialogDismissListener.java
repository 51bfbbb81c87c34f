package app.deleteimage;

import com.risingapps.xpsviewerandconverter.activity.PDFPreviewActivity;

import dialog.ConfirmDialog;
import kotlin.jvm.internal.Ref;
import app.eventloop.b0_2;

/**
 * Handles a confirmed delete from the preview screen's ConfirmDialog.
 */
public final class DialogDismissListener implements ConfirmDialog.ConfirmDialogListener {
    public final Ref.ObjectRef<ConfirmDialog> dialogRef;
    public final PDFPreviewActivity activity;

    public DialogDismissListener(Ref.ObjectRef<ConfirmDialog> ref, PDFPreviewActivity activity) {
        dialogRef = ref;
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        ConfirmDialog ref = dialogRef.element;
        // dialogRef.element must hold the dialog before confirm; it is set before show().
        ref.dismiss();
        int i = PDFPreviewActivity.ID;
        PDFPreviewActivity activity = this.activity;
        kotlinx.coroutines.scheduling.c_2 defaultDispatcher = b0_2.a;
        // Launch the delete job in a new coroutine scope
        k2.d.R(k2.d.e(kotlinx.coroutines.internal.k_2.a), new DeleteImageCoroutine(activity, null));
    }
}
