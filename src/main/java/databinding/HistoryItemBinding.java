/*
 * Keeps the six views of one history row in public final fields for whoever fills the row: the row
 * root, three images and two texts.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The views of one layout_history_item row.
 */
public final class HistoryItemBinding {
    public final LinearLayout root;
    public final ImageView icon;
    public final ImageView select;
    public final ImageView actionIcon;
    public final TextView fileNameText;
    public final TextView fileSizeText;

    /**
     * Only assigns the arguments, so callers must pass the found views in this exact order.
     */
    public HistoryItemBinding(LinearLayout root, ImageView icon, ImageView select, ImageView actionIcon,
                              TextView fileNameText, TextView fileSizeText) {
        this.root = root;
        this.icon = icon;
        this.select = select;
        this.actionIcon = actionIcon;
        this.fileNameText = fileNameText;
        this.fileSizeText = fileSizeText;
    }
}
