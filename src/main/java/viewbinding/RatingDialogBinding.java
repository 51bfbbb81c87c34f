/*
 * Inflates rating_dialog and keeps its star bar, container, remind-me text and rate-now view in
 * public final fields. inflate finds each view once by id and passes them to the constructor in
 * field order.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.risingapps.xpsviewerandconverter.R;
import com.willy.ratingbar.ScaleRatingBar;

/**
 * The views of rating_dialog.
 */
public final class RatingDialogBinding {
    public final RelativeLayout root;
    public final ScaleRatingBar ratingBar;
    public final LinearLayout container;
    public final TextView remindMe;
    public final View rateNow;

    /**
     * Only stores the views and sets no listeners, so the code that uses this binding wires the
     * clicks.
     */
    public RatingDialogBinding(RelativeLayout root, ScaleRatingBar ratingBar, LinearLayout container,
                               TextView remindMe, View rateNow) {
        this.root = root;
        this.ratingBar = ratingBar;
        this.container = container;
        this.remindMe = remindMe;
        this.rateNow = rateNow;
    }

    public static RatingDialogBinding inflate(LayoutInflater inflater) {
        // The layout's root must be a RelativeLayout, or this cast throws.
        RelativeLayout root = (RelativeLayout) inflater.inflate(R.layout.rating_dialog, null, false);
        return new RatingDialogBinding(root, (ScaleRatingBar) root.findViewById(R.id.ratingBar),
                (LinearLayout) root.findViewById(R.id.container), (TextView) root.findViewById(R.id.remindMe),
                root.findViewById(R.id.rateNow));
    }
}
