/*
 * Holds the views of one creation row in public final fields, so code that fills the row reads
 * them directly instead of searching the view tree each time.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The views of one layout_creation_item row.
 */
public final class CreationItemBinding {
    public final LinearLayout root;
    public final ImageView selectIcon;
    public final ImageView shareIcon;
    public final TextView fileNameText;
    public final TextView fileSizeText;

    /**
     * Stores the views exactly as given, with no lookup and no null checks.
     */
    public CreationItemBinding(LinearLayout root, ImageView selectIcon, ImageView shareIcon,
                               TextView fileNameText, TextView fileSizeText) {
        this.root = root;
        this.selectIcon = selectIcon;
        this.shareIcon = shareIcon;
        this.fileNameText = fileNameText;
        this.fileSizeText = fileSizeText;
    }
}
