/*
 * Handles a long press on a creation row by switching the adapter into selection mode with the
 * pressed item already selected. It does this only if selection mode is off: it sets the flag,
 * adds the item, rebinds every row, then tells the adapter's listener about the new mode. It
 * always returns true, so the long press is consumed.
 */
package app.ui.list;

import android.view.View;

import com.risingapps.xpsviewerandconverter.model.MyCreationModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.util.ArrayList;

public final class CreationLongClickListener implements View.OnLongClickListener {
    public final Ref.ObjectRef creationModel;
    public final CreationAdapter adapter;

    public CreationLongClickListener(CreationAdapter adapter, Ref.ObjectRef creationModel) {
        this.adapter = adapter;
        this.creationModel = creationModel;
    }

    @Override
    public final boolean onLongClick(View view) {
        CreationAdapter creationAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(creationAdapter, "this$0");
        Ref.ObjectRef objectRef = this.creationModel;
        Intrinsics.checkNotNullParameter(objectRef, "$creationModel");
        // A long press while already in selection mode changes nothing, so it never adds a second
        // or duplicate item.
        if (!creationAdapter.selectionMode) {
            creationAdapter.selectionMode = true;
            ArrayList arrayList = creationAdapter.selectedItems;
            MyCreationModel myCreationModel = (MyCreationModel) objectRef.element;
            arrayList.add(myCreationModel);
            // This runs after the flag and the list are updated, so each rebind shows select
            // icons, with this item marked selected.
            creationAdapter.notifyDataSetChanged();
            CreationAdapter.CreationListener creationListener = creationAdapter.listener;
            // The listener is optional; with none set, the mode still changes.
            if (creationListener != null) {
                creationListener.onSelectionModeChanged(creationAdapter.selectionMode);
            }
        }
        return true;
    }
}
