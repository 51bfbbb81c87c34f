/*
 * Displays a list of languages and highlights the one whose position matches the LANGUAGE_POS
 * value in the app's private shared preferences. onCreateViewHolder stores the parent's context
 * and loads the bold and regular fonts into fields, which onBindViewHolder then uses. The
 * RecyclerView creates a holder before binding it, so those fields are set before any bind reads
 * them. Row clicks go through LanguageClickListener, which receives the bound position.
 */
package app.ui.list;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.risingapps.xpsviewerandconverter.R;
import com.risingapps.xpsviewerandconverter.model.LanguageModel;

import databinding.LanguageItemBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.util.ArrayList;

public final class LanguageAdapter extends RecyclerView.Adapter {
    public ArrayList<LanguageModel> languages = new ArrayList<>();
    public LanguageSelectionListener listener;

    /**
     * Set by onCreateViewHolder; the selected row uses this font.
     */
    public Typeface boldTypeface;
    public Typeface regularTypeface;
    /**
     * Captured from the parent in onCreateViewHolder; used on bind for preferences, colours and
     * fonts.
     */
    public Context context;

    public interface LanguageSelectionListener {
        void onLanguageClick(LanguageModel item, int position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        this.context = context;

        // Both fonts are loaded again for every new holder. checkNotNull throws if the font cannot
        // be resolved.
        Typeface typeface = ResourcesCompat.getFont(context, R.font.inter_semibold);
        Intrinsics.checkNotNull(typeface);
        boldTypeface = typeface;
        if (context == null){
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        } else {
            regularTypeface = ResourcesCompat.getFont(context, R.font.inter_regular);
            Intrinsics.checkNotNull(regularTypeface);
        }

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.layout_language_item, parent, false);
        TextView languageView = (TextView) view.findViewById(R.id.tvLanguage);
        if (languageView == null) {
            String resourceName = view.getResources().getResourceName(R.id.tvLanguage);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        LanguageItemBinding binding = new LanguageItemBinding((LinearLayout) view, languageView);
        LanguageViewHolder viewHolder = new LanguageViewHolder(binding);
        return viewHolder;
    }

    @Override
    public final int getItemCount() {
        return languages.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LanguageViewHolder viewHolder = (LanguageViewHolder) holder;

        Ref.ObjectRef<LanguageModel> languageModel = new Ref.ObjectRef<>();
        Object obj = languages.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "languageList[position]");
        languageModel.element = (LanguageModel) obj;

        LanguageItemBinding binding = viewHolder.binding;

        binding.languageText.setText(languageModel.element.getName());

        // The position is fixed when the row is bound, so the click reports that index until the
        // row is bound again.
        LanguageClickListener listener = new LanguageClickListener(this, languageModel, position);
        viewHolder.itemView.setOnClickListener(listener);

        int color;
        Context context = this.context;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        } else {
            // The preference is read on every bind and defaults to 0 when absent, so with nothing
            // stored the first row is highlighted; with 2 stored, only the third row is.
            if (context.getSharedPreferences("com.risingapps.xpsviewerandconverter", Context.MODE_PRIVATE).getInt("LANGUAGE_POS", 0) == position) {
                TextView textView = binding.languageText;
                Typeface typeface = this.boldTypeface;
                if (typeface != null) {
                    // The selected row gets the bold font and the textColor colour resource; every
                    // other row is restyled in the other branch, so recycled rows lose any earlier
                    // highlight.
                    textView.setTypeface(typeface);
                    if (context != null) {
                        color = ContextCompat.getColor(context, R.color.textColor);
                        textView.setTextColor(color);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("boldTypeFace");
                    throw null;
                }
            } else {
                TextView textView = binding.languageText;
                // Rows that are not selected get the regular font and a fixed grey text colour.
                textView.setTypeface(regularTypeface);
                color = Color.parseColor("#BFBFBF");
                textView.setTextColor(color);
            }
        }
    }

    public static final class LanguageViewHolder extends RecyclerView.ViewHolder {
        public final LanguageItemBinding binding;

        public LanguageViewHolder(final LanguageItemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

}
