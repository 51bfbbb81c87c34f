/*
 * Inflates my_creation and gathers its back button, select-all text, list, empty text, bottom bar,
 * delete button and banner container into public final fields. The static inflate method finds
 * each view once by id, and the constructor only stores what it receives. A screen can therefore
 * build the binding first and then attach listeners and an adapter to these fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.risingapps.xpsviewerandconverter.R;

/**
 * The views of my_creation.
 */
public final class MyCreationBinding {
    public final LinearLayout root;
    public final View back;
    public final TextView selectAll;
    public final RecyclerView creationList;
    public final TextView emptyText;
    public final View bottomBar;
    public final View delete;
    public final FrameLayout bannerContainer;

    public MyCreationBinding(LinearLayout root, View back, TextView selectAll, RecyclerView creationList,
                             TextView emptyText, View bottomBar, View delete, FrameLayout bannerContainer) {
        this.root = root;
        this.back = back;
        this.selectAll = selectAll;
        this.creationList = creationList;
        this.emptyText = emptyText;
        this.bottomBar = bottomBar;
        this.delete = delete;
        this.bannerContainer = bannerContainer;
    }

    public static MyCreationBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the caller decides where the root is attached.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.my_creation, null, false);
        // Each cast throws ClassCastException if the layout declares a different view type for
        // that id.
        return new MyCreationBinding(root, root.findViewById(R.id.btnBack), (TextView) root.findViewById(R.id.selectAll),
                (RecyclerView) root.findViewById(R.id.rvCreation), (TextView) root.findViewById(R.id.tvEmpty),
                root.findViewById(R.id.bottomBar), root.findViewById(R.id.btnDelete),
                (FrameLayout) root.findViewById(R.id.bannerContainer));
    }
}
