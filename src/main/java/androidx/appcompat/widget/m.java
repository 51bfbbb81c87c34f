package androidx.appcompat.widget;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The views of one layout_language_item row: a is the root, b the language name.
 */
public final class m {
    public final LinearLayout a;
    public final TextView b;

    public m(LinearLayout a, TextView b) {
        this.a = a;
        this.b = b;
    }
}
