/*
 * Displays a list of MyCreationModel files, each row showing the file name and size, with a
 * selection mode that swaps each row's share icon for a select icon. onCreateViewHolder inflates
 * the row layout and wraps its child views in a binding, and onBindViewHolder fills a row and
 * attaches three listeners that share one ObjectRef to that row's model. The creations,
 * selectionMode and selectedItems fields are read on every bind and changed from outside the
 * adapter. CreationLongClickListener turns selection mode on and then calls notifyDataSetChanged,
 * so every row is rebound with the new icon state.
 */
package app.ui.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.risingapps.xpsviewerandconverter.R;
import com.risingapps.xpsviewerandconverter.model.MyCreationModel;

import databinding.CreationItemBinding;
import app.deleteimage.ItemClickListener;
import app.deleteimage.MultiActionClickListener;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.util.ArrayList;

public final class CreationAdapter extends RecyclerView.Adapter {
    /**
     * Backing list for getItemCount and onBindViewHolder; replacing or editing it is not shown on
     * screen until the RecyclerView is notified.
     */
    public ArrayList<MyCreationModel> creations = new ArrayList<>();
    public CreationListener listener;
    /**
     * When true, rows show the select icon and hide the share icon; CreationLongClickListener sets
     * it to true.
     */
    public boolean selectionMode;

    /**
     * Items picked in selection mode. Rows test membership with contains, so whether a row shows
     * as selected depends on MyCreationModel's equals.
     */
    public final ArrayList<MyCreationModel> selectedItems;

    public interface CreationListener {
        void onItemClick(MyCreationModel creation);
        void onShareClick(MyCreationModel creation);
        void onSelectionModeChanged(boolean isSelectionMode);
    }

    public CreationAdapter() {
        this.selectedItems = new ArrayList<>();
    }

    @Override
    public final int getItemCount() {
        return this.creations.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullExpressionValue(parent.getContext(), "parent.context");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.layout_creation_item, parent, false);
        // The id holds the view currently being looked up, so a failed lookup names the right
        // resource; for example, if ivShare is absent the loop stops with id equal to
        // R.id.ivShare.
        int id = R.id.ivIcon;
        ImageView iconView = (ImageView) view.findViewById(R.id.ivIcon);
        if (iconView != null) {
            id = R.id.ivSelectAll;
            ImageView selectView = (ImageView) view.findViewById(R.id.ivSelectAll);
            if (selectView != null) {
                id = R.id.ivShare;
                ImageView shareView = (ImageView) view.findViewById(R.id.ivShare);
                if (shareView != null) {
                    id = R.id.tvFileName;
                    TextView fileNameView = (TextView) view.findViewById(R.id.tvFileName);
                    if (fileNameView != null) {
                        id = R.id.tvFileSize;
                        TextView fileSizeView = (TextView) view.findViewById(R.id.tvFileSize);
                        if (fileSizeView != null) {
                            // The root is cast to LinearLayout, so a layout with any other root
                            // type fails here with a ClassCastException.
                            CreationItemBinding binding = new CreationItemBinding((LinearLayout) view, selectView, shareView, fileNameView, fileSizeView);
                            return new CreationViewHolder(binding);
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CreationViewHolder creationViewHolder = (CreationViewHolder) holder;
        // A single holder object is shared by the three listeners created below, so all of them
        // act on this position's model.
        Ref.ObjectRef objectRef = new Ref.ObjectRef();
        Object obj = this.creations.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "myList[position]");
        objectRef.element = (MyCreationModel) obj;
        // Both branches set both icons, so a recycled holder never keeps the icon state of the row
        // it showed before.
        if (this.selectionMode) {
            CreationItemBinding binding = creationViewHolder.binding;
            binding.shareIcon.setVisibility(View.GONE);
            binding.selectIcon.setVisibility(View.VISIBLE);
        } else {
            CreationItemBinding binding = creationViewHolder.binding;
            binding.shareIcon.setVisibility(View.VISIBLE);
            binding.selectIcon.setVisibility(View.GONE);
        }
        // Selected state is reset on every bind for the same reason: without it, a recycled row
        // could keep the previous item's selection mark.
        creationViewHolder.binding.selectIcon.setSelected(this.selectedItems.contains((MyCreationModel) objectRef.element));
        creationViewHolder.binding.fileNameText.setText(((MyCreationModel) objectRef.element).getFile().getName());
        creationViewHolder.binding.fileSizeText.setText(((MyCreationModel) objectRef.element).getSize());
        // New listeners are created on every bind and replace the ones from this holder's earlier
        // bind; each gets the adapter, the code 2 and the shared model reference.
        creationViewHolder.itemView.setOnClickListener(new MultiActionClickListener(this, 2, objectRef));
        creationViewHolder.binding.shareIcon.setOnClickListener(new ItemClickListener(this, 2, objectRef));
        creationViewHolder.itemView.setOnLongClickListener(new CreationLongClickListener(this, objectRef));
    }

    public static final class CreationViewHolder extends RecyclerView.ViewHolder {
        public final CreationItemBinding binding;

        public CreationViewHolder(CreationItemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
}
