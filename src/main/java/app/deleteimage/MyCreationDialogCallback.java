package app.deleteimage;

import com.risingapps.xpsviewerandconverter.activity.MyCreationActivity;

import app.eventloop.Dispatchers;
import runtime.ObjectRef;
import async.Coroutines;
import dialogs.ConfirmDialog;

/**
 * The dialog is read from the ObjectRef at confirm time, so its element must be set before the
 * user confirms.
 */
public final
class MyCreationDialogCallback implements ConfirmDialog.ConfirmDialogListener {
    public final ObjectRef<ConfirmDialog> dialog;
    public final MyCreationActivity activity;
    public MyCreationDialogCallback(ObjectRef<ConfirmDialog> objectRef, MyCreationActivity myCreationActivity){
        this.dialog = objectRef;
        this.activity = myCreationActivity;
    }

    @Override
    public void onConfirm() {
        this.dialog.element.dismiss();
        MyCreationActivity this_ = activity;

        int i = MyCreationActivity.REQUEST_ID;
        kotlinx.coroutines.scheduling.c_2 dispatcher = Dispatchers.Default;
        // The refresh is launched only after the dialog is dismissed, and onConfirm returns
        // without waiting for it.
        Coroutines.launch( Coroutines.scope( kotlinx.coroutines.internal.k_2.a ), new MyCreationRefreshAction(this_, null) );
    }
}
