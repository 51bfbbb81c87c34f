/*
 * Routes a view click to one of three handlers picked by the action code given at construction,
 * and casts the untyped target and payload to the types that branch expects. Action 0 treats the
 * target as a MainActivity and the payload as its rating Dialog, and either opens the app's store
 * page or thanks the user, closing the dialog in both cases. Action 1 passes the HistoryModel held
 * in an ObjectRef payload to a HistoryAdapter's listener through onItemClick. Any other code
 * passes a MyCreationModel to a CreationAdapter's listener. A target or payload of the wrong type
 * for its action fails with ClassCastException at the first cast.
 */
package app.deleteimage;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.risingapps.xpsviewerandconverter.R;
import com.risingapps.xpsviewerandconverter.activity.MainActivity;
import com.risingapps.xpsviewerandconverter.model.HistoryModel;
import com.risingapps.xpsviewerandconverter.model.MyCreationModel;

import app.ui.list.CreationAdapter;
import app.ui.list.HistoryAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import viewbinding.RatingDialogBinding;

public final
class ItemClickListener implements View.OnClickListener {
    /**
     * The target is the object the handler acts on and the payload is its extra argument, and both
     * are read only inside the matching switch branch.
     */
    public final Object target, payload;
    public final int action;

    public ItemClickListener(Object target, int action, Object payload) {
        this.action = action;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0: { // rate now: open the store page for four stars or more
                MainActivity this_ = (MainActivity) target;
                Dialog dialog = (Dialog) payload;
                Intrinsics.checkNotNullParameter( this_, "this$0" );
                Intrinsics.checkNotNullParameter( dialog, "$dialog" );
                RatingDialogBinding dialogBinding = this_.binding;
                if (dialogBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException( "binding1" );
                }
                // The threshold is inclusive, so a rating of 4.0 opens the store page, while 3.5
                // takes the else branch and only shows the thanks toast.
                if (dialogBinding.ratingBar.getRating() >= 4.0f) {
                    StringBuilder sb = new StringBuilder( "market://details?id=" );
                    String packageName = this_.getPackageName();
                    sb.append( packageName );
                    Uri parse = Uri.parse( sb.toString() );
                    Intent intent = new Intent( "android.intent.action.VIEW", parse );
                    // If no app resolves the market: URI, the same page is opened through a web
                    // URL and a toast is shown, and a failure of that second startActivity is not
                    // caught.
                    try {
                        this_.startActivity( intent );
                    } catch (ActivityNotFoundException e) {
                        this_.startActivity( new Intent( "android.intent.action.VIEW", Uri.parse( "http://play.google.com/store/apps/details?id=" + this_.getPackageName() ) ) );
                        Toast.makeText( this_, " unable to find market app", Toast.LENGTH_LONG ).show();
                    }
                } else {
                    MainActivity context = this_.context;
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException( "context" );
                    } else {
                        Toast.makeText( context, this_.getResources().getString( R.string.thanks_for_feedback ), Toast.LENGTH_SHORT ).show();
                    }
                    // Dismissing here and returning means the dismiss after the if/else runs only
                    // on the store-page path.
                    dialog.dismiss();
                    return;
                }
                dialog.dismiss();
                return;
            }
            case 1: {
                HistoryAdapter this_ = (HistoryAdapter) target;
                ObjectRef objectRef = (ObjectRef) payload;
                Intrinsics.checkNotNullParameter( this_, "this$0" );
                Intrinsics.checkNotNullParameter( objectRef, "$creationModel" );
                HistoryAdapter.HistoryClickListener historyClickListener = this_.listener;
                // A null listener makes the click do nothing.
                if (historyClickListener != null) {
                    historyClickListener.onItemClick( (HistoryModel) objectRef.element);
                }

                break;
            }
            default: {
                CreationAdapter this_ = (CreationAdapter) target;
                ObjectRef objectRef = (ObjectRef) payload;
                Intrinsics.checkNotNullParameter( this_, "this$0" );
                Intrinsics.checkNotNullParameter( objectRef, "$creationModel" );
                // A null listener makes the click do nothing. Otherwise the wrapped
                // MyCreationModel is reported through onShareClick.
                if (this_.listener != null) {
                    this_.listener.onShareClick( (MyCreationModel) objectRef.element );
                }
                break;
            }
        }
    }
}
