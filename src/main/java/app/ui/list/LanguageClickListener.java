package app.ui.list;

import android.view.View;

import com.risingapps.xpsviewerandconverter.model.LanguageModel;

import i5.k_2;

/**
 * Click handler for one language row. The position is the one the row had when it was bound.
 */
public final class LanguageClickListener implements View.OnClickListener {
    public final k_2 languageModel;
    public final LanguageAdapter adapter;
    public final int position;

    public LanguageClickListener(LanguageAdapter adapter, k_2 languageModel, int position) {
        this.adapter = adapter;
        this.languageModel = languageModel;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        LanguageAdapter languageAdapter = this.adapter;
        i5.e_2.f(languageAdapter, "this$0");
        k_2 objectRef = this.languageModel;
        i5.e_2.f(objectRef, "$languageModel");
        // With no selection listener set, i5.e_2.k is called, and if it returns, `throw null`
        // raises a NullPointerException.
        LanguageAdapter.LanguageSelectionListener languageSelectionListener = languageAdapter.listener;
        if (languageSelectionListener != null) {
            LanguageModel languageModel = (LanguageModel) objectRef.a;
            int position = this.position;
            languageSelectionListener.onLanguageClick(languageModel, position);
            return;
        }
        i5.e_2.k("onLanguageClick");
        throw null;
    }
}
