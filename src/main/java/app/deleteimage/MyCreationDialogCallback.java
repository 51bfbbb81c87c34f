/*
 * Reacts to confirmation in a ConfirmDialog by closing the dialog and then launching
 * MyCreationDeleteFilesCoroutine for the activity on the main dispatcher in a new scope.
 */
package app.deleteimage;

import com.risingapps.xpsviewerandconverter.activity.MyCreationActivity;

import kotlin.jvm.internal.Ref.ObjectRef;
import dialog.ConfirmDialog;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final
class MyCreationDialogCallback implements ConfirmDialog.ConfirmDialogListener {
    /**
     * The dialog sits in an ObjectRef that is read only when onConfirm runs, so it may be filled
     * after this callback is built but must be non-null by then.
     */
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
        BuildersKt.launch( CoroutineScopeKt.CoroutineScope( Dispatchers.getMain() ), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MyCreationDeleteFilesCoroutine(this_, null) );
    }
}
