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
import kotlin.text.StringsKt;
import viewbinding.RatingDialogBinding;

/**
 * This class follows the same flow as MainFilePickerCallback and also launches
 * MainActivityImportJob. MainMenuListener registers this class on the rating bar.
 */
public final
class MainFilePickerCheckCallback implements ActivityResultCallback<ActivityResult>, rating.RatingBarView.RatingChangeListener {
    public final MainActivity activity;
    public MainFilePickerCheckCallback(MainActivity activity){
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



                    // The path travels inside an ObjectRef, so the import job receives the
                    // holder and not a copy of the string.
                    ObjectRef objectRef = new ObjectRef<>();

                    objectRef.element = this_.getPathFromUri( intent.getData());
                    if (((CharSequence) objectRef.element).length() == 0) {
                        isEmpty = true;
                    } else {
                        isEmpty = false;
                    }
                    if (isEmpty) {
                        // An empty path gets a name built from the current time in milliseconds,
                        // for example 123456789.xps. That name always passes the suffix test
                        // below.
                        objectRef.element = System.currentTimeMillis() + ".xps";
                    }
                    // The suffix test goes through StringsKt here, not String.endsWith.
                    if (StringsKt.endsWith( (String) objectRef.element, ".xps", false )) {
                        BuildersKt.launch( CoroutineScopeKt.CoroutineScope( Dispatchers.getMain() ), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MainActivityImportJob( this_, objectRef, result, null ) );
                        return;
                    }

                    MainActivity context = this_.context;
                    if (context == null) {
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
        // For example, 0.5 hides it.
        RatingDialogBinding dialogBinding = this_.binding;
        if (dialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException( "binding1" );
        }

        dialogBinding.container.setVisibility( rating >= 1.0f ? View.VISIBLE : View.GONE );

    }
}
