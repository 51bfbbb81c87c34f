/*
 * Closes the dialog it was constructed with whenever the view it is attached to is clicked, by
 * calling dismiss on that dialog from onClick.
 */
package common;

import android.app.Dialog;
import android.view.View;

/**
 * A click that dismisses the dialog.
 */
public final class DialogDismissClickListener implements View.OnClickListener {
    public final int action;
    public final Dialog dialog;

    public DialogDismissClickListener(int action, Dialog dialog) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
