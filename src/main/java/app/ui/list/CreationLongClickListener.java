package app.ui.list;

import android.view.View;

import com.risingapps.xpsviewerandconverter.model.MyCreationModel;

import i5.k_2;

import java.util.ArrayList;

/**
 * Long press enters selection mode, with the pressed item already selected.
 */
public final class CreationLongClickListener implements View.OnLongClickListener {
    public final k_2 creationModel;
    public final CreationAdapter adapter;

    public CreationLongClickListener(CreationAdapter adapter, k_2 creationModel) {
        this.adapter = adapter;
        this.creationModel = creationModel;
    }

    @Override
    public final boolean onLongClick(View view) {
        CreationAdapter creationAdapter = this.adapter;
        i5.e_2.f(creationAdapter, "this$0");
        k_2 objectRef = this.creationModel;
        i5.e_2.f(objectRef, "$creationModel");
        // Only the first long press acts. Once in selection mode, a long press is consumed without
        // any change.
        if (!creationAdapter.selectionMode) {
            creationAdapter.selectionMode = true;
            ArrayList arrayList = creationAdapter.selectedItems;
            MyCreationModel myCreationModel = (MyCreationModel) objectRef.a;
            arrayList.add(myCreationModel);
            creationAdapter.c();
            CreationAdapter.CreationListener creationListener = creationAdapter.listener;
            // The listener is optional and is told only when set.
            if (creationListener != null) {
                creationListener.onSelectionModeChanged(creationAdapter.selectionMode);
            }
        }
        // Returning true consumes the long press, so no click is delivered after it.
        return true;
    }
}
