/*
 * Serves three buttons of PDFPreviewActivity from one listener class, choosing by the action code
 * given at construction. Code 0 goes back, 1 prints the file at activity.filePath, and any other
 * value opens a confirmation dialog whose confirm leads to deletion. The activity's printManager
 * must be set before action 1 runs, or the click throws.
 */
package app.deleteimage;

import android.print.PrintManager;
import android.view.View;

import com.ironsource.sdk.mediation.R;
import com.risingapps.xpsviewerandconverter.activity.PDFPreviewActivity;

import dialog.ConfirmDialog;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import app.ui.list.FilePrintAdapter;

public final class PreviewClickListener implements View.OnClickListener {
    public final PDFPreviewActivity activity;
    public final int action;

    public PreviewClickListener(PDFPreviewActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Any code other than 0 or 1, negative values included, falls through to the delete
        // branch.
        switch (action) {
            case 0: {
                PDFPreviewActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.onBackPressed();
                break;
            }
            case 1: {
                PDFPreviewActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");

                // The job name is the app name followed by " Document". For example, an app named
                // Viewer produces "Viewer Document".
                String jobName = activity.getString(R.string.app_name) + " Document";

                PrintManager printManager = activity.printManager;
                if (printManager != null) {
                    // The adapter receives only the file path. Passing null print attributes lets
                    // the system print dialog start from its defaults.
                    printManager.print(jobName, new FilePrintAdapter(activity.filePath), null);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("printManager");
                    throw null;
                }
                break;
            }
            default: {
                PDFPreviewActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");

                // The holder lets PreviewDeleteDialogCallback reach this dialog and dismiss it on
                // confirm.
                Ref.ObjectRef<ConfirmDialog> objectRef = new Ref.ObjectRef<>();
                ConfirmDialog confirmDialog = new ConfirmDialog(activity.getPreviewContext());
                objectRef.element = confirmDialog;
                // The listener is attached before show() so that a confirm can never arrive
                // without a callback in place.
                confirmDialog.listener = new PreviewDeleteDialogCallback(objectRef, activity);
                confirmDialog.show();
                break;
            }
        }
    }
}
