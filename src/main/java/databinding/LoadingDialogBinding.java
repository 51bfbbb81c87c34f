/*
 * Inflates loading_dialog and keeps its root and message text, so a dialog can show the root and
 * change the text later.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.risingapps.xpsviewerandconverter.R;

/**
 * The views of loading_dialog.
 */
public final class LoadingDialogBinding {
    public final LinearLayout root;
    public final TextView loadingText;

    public LoadingDialogBinding(LinearLayout root, TextView loadingText) {
        this.root = root;
        this.loadingText = loadingText;
    }

    public static LoadingDialogBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the new root detached, ready to be passed
        // to setContentView.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.loading_dialog, null, false);
        return new LoadingDialogBinding(root, (TextView) root.findViewById(R.id.loadingText));
    }
}
