/*
 * Lists history entries from historyList through a HistoryAdapter that holds that same list
 * object. loadHistoryFiles fills the list in a coroutine on the main dispatcher, started at the
 * end of onCreate. refreshViews then switches between the list and the empty text. Row events go
 * to HistoryItemListener. Ad events go to HistoryAdListener, with one instance for the banner and
 * another for the interstitial.
 */
package com.risingapps.xpsviewerandconverter.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ironsource.mediationsdk.IronSource;
import com.risingapps.xpsviewerandconverter.R;
import com.risingapps.xpsviewerandconverter.model.HistoryModel;

import java.util.ArrayList;

import app.deleteimage.HistoryAdListener;
import app.deleteimage.HistoryItemListener;
import app.ui.list.HistoryAdapter;
import dialog.LoadingDialog;
import dialogs.ActionSheetDialog;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * The imported XPS files (the .xps files of filesDir): a tap converts one again, its icon deletes
 * it. The loading dialog stays up while the interstitial loads.
 */
public class HistoryActivity extends AppCompatActivity {
    public final ArrayList<HistoryModel> historyList = new ArrayList<>();
    public HistoryAdapter historyAdapter;
    public HistoryActivity activity;
    private LoadingDialog loadingDialog;
    private RecyclerView list;
    private View emptyText;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ActionSheetDialog.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        activity = this;
        list = findViewById(R.id.rvHistory);
        emptyText = findViewById(R.id.tvEmpty);
        historyAdapter = new HistoryAdapter();
        // The adapter gets the list object itself, so whatever loadHistoryFiles puts into
        // historyList is what the adapter reads.
        historyAdapter.historyItems = historyList;
        historyAdapter.listener = new HistoryItemListener(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(historyAdapter);
        findViewById(R.id.btnBack).setOnClickListener(view -> onBackPressed());

        // The loading dialog is shown before the ads and the list load. Others reach it through
        // getLoadingDialog, and onDestroy dismisses it at the latest.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        IronSource.loadBanner(new HistoryAdListener(this));
        // The interstitial listener is set before loadInterstitial so that the load's outcome
        // reaches it.
        IronSource.setInterstitialListener(new HistoryAdListener(this));
        IronSource.loadInterstitial();

        // Runs loadHistoryFiles in a new scope on the main dispatcher, after the views and adapter
        // exist.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, new HistoryActivityLoadJob(this, null));
    }

    @Override
    protected void onDestroy() {
        loadingDialog.dismiss();
        super.onDestroy();
    }

    /** Shows the list, or the empty text when there is nothing in it. */
    public void refreshViews() {
        // Reads historyList at call time. For example, an empty list shows tvEmpty and hides
        // rvHistory.
        boolean empty = historyList.isEmpty();
        emptyText.setVisibility(empty ? View.VISIBLE : View.GONE);
        list.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    /**
     * Returns the activity itself, as a Context, for code outside the class.
     */
    public Context getContext() {
        return this;
    }

    public LoadingDialog getLoadingDialog() {
        return loadingDialog;
    }
}
