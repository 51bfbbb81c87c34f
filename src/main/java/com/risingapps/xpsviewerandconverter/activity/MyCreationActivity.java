/*
 * Keeps the converted files in myCreationList, which the CreationAdapter holds as its creations.
 * loadMyCreationFiles refills the list in a coroutine on the main dispatcher, started by
 * loadFiles. loadFiles runs in onCreate, and again whenever the preview launched through
 * pdfLauncher returns RESULT_OK. Row actions go to MyCreationActionHandler and the back and
 * select-all buttons to MyCreationClickListener. The delete button opens a ConfirmDialog, and
 * MyCreationDialogCallback handles its answer. refreshViews switches between the list and the
 * empty text.
 */
package com.risingapps.xpsviewerandconverter.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ironsource.mediationsdk.IronSource;
import com.risingapps.xpsviewerandconverter.model.MyCreationModel;

import java.util.ArrayList;

import app.deleteimage.MyCreationActionHandler;
import app.deleteimage.MyCreationBannerListener;
import app.deleteimage.MyCreationClickListener;
import app.deleteimage.MyCreationDialogCallback;
import app.ui.list.CreationAdapter;
import databinding.MyCreationBinding;
import dialog.ConfirmDialog;
import dialogs.ActionSheetDialog;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * The converted PDFs (the files of the first external media directory): a tap opens one in the
 * preview, a long press starts selecting, and the selection can be deleted.
 */
public class MyCreationActivity extends AppCompatActivity {
    public final ArrayList<MyCreationModel> myCreationList = new ArrayList<>();
    public CreationAdapter myCreationAdapter;
    public Uri fileUri;
    public ActivityResultLauncher<Intent> pdfLauncher;
    public MyCreationActivity activity;
    private MyCreationBinding binding;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ActionSheetDialog.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MyCreationBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        activity = this;
        myCreationAdapter = new CreationAdapter();
        // The adapter holds the same list object, so the loaded files reach it without a copy.
        myCreationAdapter.creations = myCreationList;
        myCreationAdapter.listener = new MyCreationActionHandler(this);
        binding.creationList.setLayoutManager(new LinearLayoutManager(this));
        binding.creationList.setAdapter(myCreationAdapter);
        // Number 1 is the back action and 0 is select all.
        binding.back.setOnClickListener(new MyCreationClickListener(this, 1));
        binding.selectAll.setOnClickListener(new MyCreationClickListener(this, 0));
        binding.delete.setOnClickListener(view -> confirmDelete());
        // the preview answers RESULT_OK when it deleted its file
        pdfLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK) {
                loadFiles();
            }
        });
        IronSource.loadBanner(new MyCreationBannerListener(this));
        // The first load starts once the adapter is attached and the launcher is registered.
        loadFiles();
    }

    private void loadFiles() {
        // Each call starts a new coroutine that runs loadMyCreationFiles on the main dispatcher.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, new MyCreationActivityLoadJob(this, null));
    }

    /** Asks before deleting the selected files. */
    private void confirmDelete() {
        // The dialog is kept in a Ref holder that is given to the callback, so the callback can
        // reach this same dialog. The element is set before show.
        Ref.ObjectRef<ConfirmDialog> dialog = new Ref.ObjectRef<>();
        dialog.element = new ConfirmDialog(this);
        dialog.element.listener = new MyCreationDialogCallback(dialog, this);
        dialog.element.show();
    }

    /** Shows the list, or the empty text when there is nothing in it. */
    public void refreshViews() {
        // Reads myCreationList at call time. For example, once the list is empty, the empty text
        // shows and the list hides.
        boolean empty = myCreationList.isEmpty();
        binding.emptyText.setVisibility(empty ? View.VISIBLE : View.GONE);
        binding.creationList.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    /**
     * The accessors give code outside the class the adapter, the binding and the activity as a
     * Context.
     */
    public CreationAdapter getAdapter() {
        return myCreationAdapter;
    }

    public MyCreationBinding getBinding() {
        return binding;
    }

    public Context getAppContext() {
        return this;
    }
}
