/*
 * Shows the language list at the bottom of the screen at full width and stores the tapped row's
 * position under LANGUAGE_POS in private preferences. The stored number is an index into
 * languages(), so that list's order must stay stable for saved choices to keep their meaning. wrap
 * reads the index back and falls back to the first language when it is out of range. It then
 * returns a context configured for that language's locale.
 */
package dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.risingapps.xpsviewerandconverter.R;
import com.risingapps.xpsviewerandconverter.model.LanguageModel;

import java.util.ArrayList;
import java.util.Locale;

import app.ui.list.LanguageAdapter;
import common.DialogDismissClickListener;

/**
 * The language chooser, shown at the bottom of the screen. A tap stores the language's position
 * as LANGUAGE_POS and recreates the activity, whose attachBaseContext then applies it.
 */
public final class ActionSheetDialog extends Dialog implements LanguageAdapter.LanguageSelectionListener {
    /**
     * Preferences file shared by onLanguageClick, which writes it, and wrap, which reads it; both
     * must use this same name.
     */
    public static final String PREFS = "com.risingapps.xpsviewerandconverter";
    public static final String LANGUAGE_POS = "LANGUAGE_POS";

    public final Context context;

    public ActionSheetDialog(Context context) {
        super(context);
        this.context = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.action_sheet_dialog);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);

        LanguageAdapter adapter = new LanguageAdapter();
        // languages() builds a new list on each call, so the adapter gets its own copy.
        adapter.languages = languages();
        adapter.listener = this;
        RecyclerView list = findViewById(R.id.rvLanguage);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        findViewById(R.id.btnClose).setOnClickListener(new DialogDismissClickListener(0, this));
    }

    /** The languages offered, in the order of their stored positions. */
    public static ArrayList<LanguageModel> languages() {
        ArrayList<LanguageModel> languages = new ArrayList<>();
        languages.add(new LanguageModel("English", "en"));
        languages.add(new LanguageModel("Français", "fr"));
        return languages;
    }

    @Override
    public void onLanguageClick(LanguageModel item, int position) {
        // apply writes to disk asynchronously, but the in-memory preferences already hold the new
        // value by the time recreate leads to wrap.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt(LANGUAGE_POS, position).apply();
        dismiss();
        // Only an Activity can be recreated; with any other context the choice is stored and
        // applies the next time wrap runs.
        if (context instanceof Activity) {
            ((Activity) context).recreate();
        }
    }

    /** The base context of an activity, in the stored language. */
    public static Context wrap(Context base) {
        ArrayList<LanguageModel> languages = languages();
        int position = base.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(LANGUAGE_POS, 0);
        // An index outside the list is reset to 0: with two languages, a stored 5 becomes English.
        if (position < 0 || position >= languages.size()) {
            position = 0;
        }
        Locale locale = new Locale(languages.get(position).getCode());
        // Also changes the process-wide default locale, which affects formatting done outside this
        // context.
        Locale.setDefault(locale);
        // Copies the current configuration so that only the locale differs and the base resources
        // stay untouched.
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.setLocale(locale);
        return base.createConfigurationContext(configuration);
    }
}
