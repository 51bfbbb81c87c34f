/*
 * Pairs a language row's root with the text view that shows the language name, both set once in
 * the constructor.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The views of one layout_language_item row.
 */
public final class LanguageItemBinding {
    public final LinearLayout root;
    public final TextView languageText;

    public LanguageItemBinding(LinearLayout root, TextView languageText) {
        this.root = root;
        this.languageText = languageText;
    }
}
