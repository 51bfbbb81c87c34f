/*
 * Handles the entries of MainActivity's popup menu, with the action code fixed at construction
 * choosing the entry. Code 0 opens the document picker through imagePicker when read permission is
 * held and otherwise requests it with code 100. Code 1 opens MyCreationActivity, code 2 shares a
 * text link to the app's store page, and any other code opens PrivacyPolicyActivity. Code 2 and
 * any higher code dismiss the popup after starting their activity, while codes 0 and 1 leave it
 * open.
 */
package app.deleteimage;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;

import com.ironsource.sdk.mediation.R;
import com.risingapps.xpsviewerandconverter.activity.MainActivity;
import com.risingapps.xpsviewerandconverter.activity.MyCreationActivity;
import com.risingapps.xpsviewerandconverter.activity.PrivacyPolicyActivity;

import kotlin.jvm.internal.Intrinsics;
import permission.PermissionUtils;

    // ====================================================================
    // CLICK LISTENERS
    // ====================================================================
public final
class MainPopupListener implements View.OnClickListener {
    public final int action;
    public final MainActivity activity;
    public MainPopupListener(MainActivity activity,int action){
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0: {
                MainActivity this_ = activity;
                Intrinsics.checkNotNullParameter( this_, "this$0" );
                if (this_.context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException( "context" );
                    break;
                }
                // READ_MEDIA_IMAGES is checked on API 33 and up and READ_EXTERNAL_STORAGE below
                // that, and the request in the else branch picks the same name.
                if (PermissionUtils.hasPermissions( this_.context, new String[]{ Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? "android.permission.READ_MEDIA_IMAGES" : "android.permission.READ_EXTERNAL_STORAGE" } )) {
                    Intent intent = new Intent( "android.intent.action.GET_CONTENT" );
                    intent.setType( "application/*" );
                    intent.addCategory( "android.intent.category.OPENABLE" );
                    this_.imagePicker.launch( intent );
                    break;
                } else {
                    PermissionUtils.requestPermissions( this_, 100, Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? "android.permission.READ_MEDIA_IMAGES" : "android.permission.READ_EXTERNAL_STORAGE" );
                    break;
                }
            }
            case 1: {
                MainActivity this_ = activity;
                Intrinsics.checkNotNullParameter( this_, "this$0" );
                if (this_.context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException( "context" );
                    break;
                }
                this_.startActivity( new Intent( this_.context, MyCreationActivity.class ) );
                break;
            }
            case 2: {
                MainActivity this_ = activity;
                Intrinsics.checkNotNullParameter( this_, "this$0" );
                Intent intent = new Intent( "android.intent.action.SEND" );
                intent.setType( "text/plain" );
                Resources resources = this_.getResources();
                String packageName = this_.getPackageName();
                // The text is built from the app_name resource of the imported R class and the
                // running package name, so the shared store URL always names the installed
                // package.
                intent.putExtra( "android.intent.extra.TEXT", "Try this awesome application " + resources.getString( R.string.app_name ) + " .click the link to download now http://play.google.com/store/apps/details?id=" + packageName );
                // The send intent is started directly without a chooser, so if no app can handle
                // it, startActivity throws and the popup stays open.
                this_.startActivity( intent );
                if (this_.popup == null) {
                    Intrinsics.throwUninitializedPropertyAccessException( "popup" );
                } else {
                    this_.popup.dismiss();
                }
                break;
            }
            default: {
                MainActivity this_ = activity;
                Intrinsics.checkNotNullParameter( this_, "this$0" );
                if (this_.context == null) {
                    // With an unset context this throws, so neither the activity start nor the
                    // popup dismissal happens.
                    Intrinsics.throwUninitializedPropertyAccessException( "context" );
                }else {
                    this_.startActivity( new Intent( this_.context, PrivacyPolicyActivity.class ) );
                    if (this_.popup == null) {
                        Intrinsics.throwUninitializedPropertyAccessException( "popup" );
                    }
                    PopupWindow popup = this_.popup;
                    popup.dismiss();
                }
            break;
            }
        }
    }
}
