/*
 * Handles clicks on MainActivity's menu controls, with the action code fixed at construction
 * choosing the behaviour. Code 0 toggles the activity's popup, and code 1 opens the system
 * document picker when read permission is held. Code 2 opens HistoryActivity, code 3 builds and
 * shows the rating dialog, and any other code closes the popup and shows an ActionSheetDialog.
 * Each branch reads the activity's popup or context, which must already be set, or the branch
 * throws UninitializedPropertyAccessException.
 */
package app.deleteimage;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.risingapps.xpsviewerandconverter.activity.HistoryActivity;
import com.risingapps.xpsviewerandconverter.activity.MainActivity;

import kotlin.jvm.internal.Intrinsics;
import common.DialogDismissClickListener;
import viewbinding.RatingDialogBinding;
import dialogs.ActionSheetDialog;
import permission.PermissionUtils;

    // ====================================================================
    // CLICK LISTENERS
    // ====================================================================
public final
class MainMenuListener implements View.OnClickListener {
    public final int action;
    public final MainActivity activity;
    public MainMenuListener(MainActivity activity, int action){
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0: {
                MainActivity this_ = activity;
                Intrinsics.checkNotNullParameter( this_, "this$0" );
                if (this_.popup == null) {
                    Intrinsics.throwUninitializedPropertyAccessException( "popup" );
                }
                boolean isShowing = this_.popup.isShowing();
                PopupWindow popupWindow = this_.popup;

                if (isShowing) {
                    popupWindow.dismiss();
                } else {
                    // The popup opens anchored below the clicked view, so a second tap on the same
                    // control dismisses it.
                    popupWindow.showAsDropDown( view );
                }
                break;
            }
            case 1: {
                MainActivity this_ = activity;
                Intrinsics.checkNotNullParameter( this_, "this$0" );
                if (this_.context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException( "context" );
                    break;
                }
                // From API 33 (TIRAMISU) the check uses READ_MEDIA_IMAGES and below that
                // READ_EXTERNAL_STORAGE, and the request below repeats the same choice.
                if (PermissionUtils.hasPermissions( this_.context, new String[]{ Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? "android.permission.READ_MEDIA_IMAGES" : "android.permission.READ_EXTERNAL_STORAGE" } )) {
                    Intent intent = new Intent( "android.intent.action.GET_CONTENT" );
                    intent.setType( "application/*" );
                    intent.addCategory( "android.intent.category.OPENABLE" );
                    this_.xpsPicker.launch( intent );
                    return;
                }
                // Without the permission no picker is shown, and this click only issues the
                // request with code 200.
                PermissionUtils.requestPermissions( this_, 200, Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? "android.permission.READ_MEDIA_IMAGES" : "android.permission.READ_EXTERNAL_STORAGE" );
                return;
            }

            case 2: {
                MainActivity this_ = activity;
                Intrinsics.checkNotNullParameter( this_, "this$0" );
                MainActivity context = this_.context;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException( "context" );
                }
                this_.startActivity( new Intent( context, HistoryActivity.class ) );
                break;
            }

            case 3: {
                MainActivity this_ = activity;
                Intrinsics.checkNotNullParameter( this_, "this$0" );
                Dialog dialog = new Dialog( this_ );
                // The feature has to be requested before setContentView further down.
                dialog.requestWindowFeature( Window.FEATURE_NO_TITLE );
                Window window = dialog.getWindow();
                Intrinsics.checkNotNull( window );
                window.setBackgroundDrawableResource( android.R.color.transparent );
                // The new binding is stored on the activity before any listener is attached,
                // because the rate-now handler and the rating-bar callback read it back through
                // this_.binding instead of holding their own reference.
                this_.binding = RatingDialogBinding.inflate( this_.getLayoutInflater() );
                RatingDialogBinding dialogBinding = this_.binding;


                TextView remindme = dialogBinding.remindMe;
                Intrinsics.checkNotNullExpressionValue( remindme, "binding1.remindme" );

                View ratenow = dialogBinding.rateNow;
                Intrinsics.checkNotNullExpressionValue( ratenow, "binding1.rateNow" );
                // Remind-me gets a DialogDismissClickListener with code 3. Rate-now gets a
                // MultiActionClickListener with action 0 and the dialog as payload, which
                // dismisses the dialog after acting.
                remindme.setOnClickListener( new DialogDismissClickListener( 3, dialog ) );
                ratenow.setOnClickListener( new MultiActionClickListener( this_,0, dialog ) );
                dialogBinding.ratingBar.setOnRatingChangeListener( new MainFilePickerCheckCallback( this_ ) );
                dialog.setContentView( dialogBinding.root );
                dialog.show();
                if (this_.popup == null) {
                    Intrinsics.throwUninitializedPropertyAccessException( "popup" );
                }
                PopupWindow popupWindow = this_.popup;
                // The popup is dismissed only after the dialog is shown, so an unset popup throws
                // while the dialog is already on screen.
                popupWindow.dismiss();
                break;
            }

            default: {
            MainActivity this_ = activity;
            Intrinsics.checkNotNullParameter( this_, "this$0" );
            if (this_.popup == null) {
                Intrinsics.throwUninitializedPropertyAccessException( "popup" );
            }
            // The popup closes before the sheet opens, and a null context throws before any sheet
            // is built.
            this_.popup.dismiss();
            MainActivity context = this_.context;
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException( "context" );
            } else {
                new ActionSheetDialog( this_.context ).show();
            }
            break;
            }
        }
    }
}
