/*
 * Forwards a click on a language row to the adapter's selection listener, passing the row's model
 * and the position captured at bind time. The listener is looked up when the click happens, not
 * when this object is built, so a listener set after binding is still used.
 */
package app.ui.list;

import android.view.View;

import com.risingapps.xpsviewerandconverter.model.LanguageModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class LanguageClickListener implements View.OnClickListener {
    /**
     * The adapter's shared reference to the row's model; it is read only when a click happens.
     */
    public final Ref.ObjectRef languageModel;
    public final LanguageAdapter adapter;
    /**
     * Index at bind time; it is passed on unchanged even if the list has shifted since.
     */
    public final int position;

    public LanguageClickListener(LanguageAdapter adapter, Ref.ObjectRef languageModel, int position) {
        this.adapter = adapter;
        this.languageModel = languageModel;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        LanguageAdapter languageAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(languageAdapter, "this$0");
        Ref.ObjectRef objectRef = this.languageModel;
        Intrinsics.checkNotNullParameter(objectRef, "$languageModel");
        // With no selection listener set, Intrinsics.throwUninitializedPropertyAccessException
        // throws, so the `throw null` after it is not reached.
        LanguageAdapter.LanguageSelectionListener languageSelectionListener = languageAdapter.listener;
        // When a listener is set, the method returns right after the callback.
        if (languageSelectionListener != null) {
            LanguageModel languageModel = (LanguageModel) objectRef.element;
            int position = this.position;
            languageSelectionListener.onLanguageClick(languageModel, position);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("onLanguageClick");
        throw null;
    }
}
