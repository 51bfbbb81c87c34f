/*
 * Shows confirm_dialog without a title bar on a transparent window. The no button dismisses the
 * dialog, while the yes button calls the public listener if one is set.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import com.risingapps.xpsviewerandconverter.R;

import common.DialogDismissClickListener;

/**
 * Asks to confirm a delete: yes tells the listener, no dismisses.
 */
public final class ConfirmDialog extends Dialog {
    /**
     * May stay null, in which case tapping yes does nothing.
     */
    public ConfirmDialogListener listener;

    public interface ConfirmDialogListener {
        void onConfirm();
    }

    public ConfirmDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.confirm_dialog);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        findViewById(R.id.btnNo).setOnClickListener(new DialogDismissClickListener(0, this));
        findViewById(R.id.btnYes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Yes does not dismiss the dialog here, so the listener must close it if that is
                // wanted.
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
    }
}
