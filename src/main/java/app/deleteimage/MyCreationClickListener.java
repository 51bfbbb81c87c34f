/*
 * Handles two MyCreationActivity controls by action code: code 0 selects every creation or clears
 * the selection, and any other code acts as the back button.
 */
package app.deleteimage;

import android.view.View;

import com.risingapps.xpsviewerandconverter.activity.MyCreationActivity;

import app.ui.list.CreationAdapter;
import kotlin.jvm.internal.Intrinsics;

    // ====================================================================
    // CLICK LISTENERS
    // ====================================================================
public final
class MyCreationClickListener implements View.OnClickListener {
    public final MyCreationActivity activity;
public final int action;
    public MyCreationClickListener(MyCreationActivity activity,int action){
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0: { // select all, or clear the selection when everything is already selected
                MyCreationActivity this_ = activity;
                Intrinsics.checkNotNullParameter( this_, "this$0" );
                // The full-selection test compares against the activity's myCreationList, while
                // the refill below copies adapter.creations, so both lists must hold the same
                // items. With 3 items and 3 selected the selection clears, and with 2 of 3
                // selected it fills to 3. With no items at all, 0 equals 0 and the clear branch
                // runs.
                if (this_.getAdapter().selectedItems.size() == this_.myCreationList.size()) {
                    this_.getAdapter().selectedItems.clear();
                    CreationAdapter adapter = this_.getAdapter();
                    adapter.notifyDataSetChanged();
                    CreationAdapter.CreationListener creationListener = adapter.listener;
                    if (creationListener != null) {
                        // Both branches redraw first and then pass the unchanged selectionMode to
                        // the listener, if one is set.
                        creationListener.onSelectionModeChanged( adapter.selectionMode );
                    }
                } else {
                    // Clearing before addAll keeps an already selected item from being added a
                    // second time.
                    this_.getAdapter().selectedItems.clear();
                    CreationAdapter adapter = this_.getAdapter();
                    adapter.selectedItems.addAll( adapter.creations );
                    adapter.notifyDataSetChanged();
                    CreationAdapter.CreationListener creationListener = adapter.listener;
                    if (creationListener != null) {
                        creationListener.onSelectionModeChanged( adapter.selectionMode );
                    }
                }

                break;
            }
            default: {
                MyCreationActivity this_ = activity;
                Intrinsics.checkNotNullParameter( this_, "this$0" );
                this_.onBackPressed();
                break;

            }
        }
    }
}
