/*
 * Builds a titleless dialog from LoadingDialogBinding on a transparent window and turns off user
 * cancellation, so code has to dismiss it.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import databinding.LoadingDialogBinding;

/**
 * A progress wheel with a text, which the user cannot cancel.
 */
public final class LoadingDialog extends Dialog {
    public final LoadingDialogBinding binding;

    public LoadingDialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The binding stays public so callers can change loadingText after construction.
        binding = LoadingDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(false);
    }
}
