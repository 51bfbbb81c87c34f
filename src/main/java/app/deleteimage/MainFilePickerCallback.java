/*
 * Handles the result of a file pick for a MainActivity by turning a successful pick into a path.
 * Only a name ending in .xps is handed to a MainActivityImportJob launched on the main dispatcher,
 * and any other name shows the select_xps_file toast. The path is kept in an ObjectRef that is
 * passed to that job. The class also listens for rating changes and shows or hides the rating
 * dialog's container through the binding the activity holds, which must be set before any rating
 * change arrives.
 */
package app.deleteimage;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.risingapps.xpsviewerandconverter.R;
import com.risingapps.xpsviewerandconverter.activity.MainActivity;
import com.risingapps.xpsviewerandconverter.activity.MainActivityImportJob;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Ref.ObjectRef;
import viewbinding.RatingDialogBinding;

public final
class MainFilePickerCallback implements ActivityResultCallback<ActivityResult>, rating.RatingBarView.RatingChangeListener {
    public final MainActivity activity;
    public MainFilePickerCallback(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        boolean isEmpty;
        MainActivity this_ = activity;
        Intrinsics.checkNotNullParameter( this_, "this$0" );
        // A cancelled pick, a null intent or a null data URI all fall through and do nothing.
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent intent = result.getData();
            if (intent != null) {


                if (intent.getData() != null) {
                    ObjectRef objectRef = new ObjectRef<>();
                    // getPathFromUri may give an empty string, and that case is replaced below by
                    // the current time in milliseconds plus .xps, so it always passes the suffix
                    // test and is imported.
                    objectRef.element = this_.getPathFromUri( intent.getData());
                    if (((CharSequence) objectRef.element).length() == 0) {
                        isEmpty = true;
                    } else {
                        isEmpty = false;
                    }
                    if (isEmpty) {
                        objectRef.element = System.currentTimeMillis() + ".xps";
                    }
                    Object fileName = objectRef.element;
                    Intrinsics.checkNotNull( fileName );
                    // The test is case-sensitive, so report.xps is imported, while report.XPS or
                    // report.pdf gets the toast.
                    if (((String) fileName).endsWith( ".xps" )) {
                        // The coroutine starts in a fresh scope on the main dispatcher, and this
                        // callback returns without waiting for it.
                        BuildersKt.launch( CoroutineScopeKt.CoroutineScope( Dispatchers.getMain() ), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MainActivityImportJob( this_, objectRef, result, null ) );
                        return;
                    }

                    MainActivity context = this_.context;
                    if (context == null) {
                        // An unset context throws here instead of showing the toast.
                        Intrinsics.throwUninitializedPropertyAccessException( "context" );
                    } else {
                        Toast.makeText( context, this_.getResources().getString( R.string.select_xps_file ), Toast.LENGTH_SHORT ).show();
                    }
                    return;
                }
            }
        }
    }

    @Override
    public void onRatingChanged(float rating) {
        MainActivity this_ = activity;
        Intrinsics.checkNotNullParameter( this_, "this$0" );
        // The container is VISIBLE when the rating is 1.0 or more and GONE otherwise.
        // For example, 0.5 hides it and 1.0 shows it.
        RatingDialogBinding dialogBinding = this_.binding;
        if (dialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException( "binding1" );
        }
        dialogBinding.container.setVisibility( rating >= 1.0f ? View.VISIBLE : View.GONE );

    }
}
