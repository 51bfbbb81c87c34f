package app.ui.list;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.m;
import androidx.recyclerview.widget.RecyclerView;

import com.risingapps.xpsviewerandconverter.R;
import com.risingapps.xpsviewerandconverter.model.LanguageModel;

import i5.k_2;

import java.util.ArrayList;

/**
 * Adapter over the language list. The row whose position matches the stored preference is drawn
 * bold in the text colour.
 */
public final class LanguageAdapter extends RecyclerView.d {
    public ArrayList<LanguageModel> languages = new ArrayList<>();
    public LanguageSelectionListener listener;

    public Typeface boldTypeface;
    public Context context;

    public interface LanguageSelectionListener {
        void onLanguageClick(LanguageModel item, int position);
    }

    @Override
    public final RecyclerView.z_2 e(RecyclerView parent) {
        i5.e_2.f(parent, "parent");
        Context context = parent.getContext();
        i5.e_2.e(context, "parent.context");
        // Saved here and required by bind, so binding before any view holder has been created ends
        // in a `throw null`.
        this.context = context;

        // The bold font is loaded for each created holder and reused by every bind.
        Typeface typeface = a0.f_2.b(context, R.font.inter_semibold);
        i5.e_2.c(typeface);
        boldTypeface = typeface;
        Context context1 = this.context;
        if (context1 == null){
            i5.e_2.k("context");
            throw null;
        } else {
            i5.e_2.c(a0.f_2.b(context1, R.font.inter_regular));
        }

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.layout_language_item, parent, false);
        TextView languageView = (TextView) k2.d.C(view, R.id.tvLanguage);
        if (languageView == null) {
            String resourceName = view.getResources().getResourceName(R.id.tvLanguage);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        m binding = new m((LinearLayout) view, languageView);
        LanguageViewHolder viewHolder = new LanguageViewHolder(binding);
        return viewHolder;
    }

    @Override
    public final int a() {
        return languages.size();
    }

    @Override
    public final void d(RecyclerView.z_2 holder, int position) {
        LanguageViewHolder viewHolder = (LanguageViewHolder) holder;

        k_2<LanguageModel> languageModel = new k_2<>();
        Object obj = languages.get(position);
        i5.e_2.e(obj, "languageList[position]");
        languageModel.a = (LanguageModel) obj;

        m binding = viewHolder.binding;

        ((TextView) binding.b).setText(languageModel.a.getName());

        LanguageClickListener listener = new LanguageClickListener(this, languageModel, position);
        viewHolder.a.setOnClickListener(listener);

        int color;
        Context context = this.context;
        if (context == null) {
            i5.e_2.k("context");
            throw null;
        } else {
            // Rows are matched by position against "LANGUAGE_POS", which defaults to 0. With
            // nothing stored, the first entry is highlighted, so the list order must match the
            // stored indices.
            if (context.getSharedPreferences("com.risingapps.xpsviewerandconverter", 0).getInt("LANGUAGE_POS", 0) == position) {
                TextView textView = (TextView) binding.b;
                Typeface typeface = this.boldTypeface;
                if (typeface != null) {
                    textView.setTypeface(typeface);
                    Context context2 = this.context;
                    if (context2 != null) {
                        color = z.a_2.b(context2, R.color.textColor);
                        textView.setTextColor(color);
                    } else {
                        i5.e_2.k("context");
                        throw null;
                    }
                } else {
                    i5.e_2.k("boldTypeFace");
                    throw null;
                }
            } else {
                TextView textView2 = (TextView) binding.b;
                // Rows that are not selected get a fixed grey text colour.
                color = Color.parseColor("#BFBFBF");
                textView2.setTextColor(color);
            }
        }
    }

    public static final class LanguageViewHolder extends RecyclerView.z_2 {
        public final m binding;

        public LanguageViewHolder(final m binding) {
            super((LinearLayout) binding.a);
            this.binding = binding;
        }
    }

}
