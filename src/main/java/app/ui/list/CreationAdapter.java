package app.ui.list;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.risingapps.xpsviewerandconverter.R;
import com.risingapps.xpsviewerandconverter.model.MyCreationModel;

import databinding.CreationItemBinding;
import app.deleteimage.ItemClickListener;
import app.deleteimage.MultiActionClickListener;

import i5.k_2;

import java.util.ArrayList;

/**
 * List of creations with a multi-select mode. selectedItems holds the chosen models and is matched
 * with contains, which uses their equals.
 */
public final class CreationAdapter extends RecyclerView.d {
    public ArrayList<MyCreationModel> creations = new ArrayList<>();
    public CreationListener listener;
    public boolean selectionMode;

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
    public final int a() {
        return this.creations.size();
    }

    /**
     * Same required-view check as the history list. `id` tracks the current lookup so the
     * exception names the first missing view.
     */
    @Override
    public final RecyclerView.z_2 e(RecyclerView parent) {
        i5.e_2.f(parent, "parent");
        i5.e_2.e(parent.getContext(), "parent.context");
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        View inflate = from.inflate(R.layout.layout_creation_item, parent, false);
        int id = R.id.ivIcon;
        ImageView imageView = (ImageView) k2.d.C(inflate, R.id.ivIcon);
        if (imageView != null) {
            id = R.id.ivSelectAll;
            ImageView imageView2 = (ImageView) k2.d.C(inflate, R.id.ivSelectAll);
            if (imageView2 != null) {
                id = R.id.ivShare;
                ImageView imageView3 = (ImageView) k2.d.C(inflate, R.id.ivShare);
                if (imageView3 != null) {
                    id = R.id.tvFileName;
                    TextView textView = (TextView) k2.d.C(inflate, R.id.tvFileName);
                    if (textView != null) {
                        id = R.id.tvFileSize;
                        TextView textView2 = (TextView) k2.d.C(inflate, R.id.tvFileSize);
                        if (textView2 != null) {
                            CreationItemBinding binding = new CreationItemBinding((LinearLayout) inflate, imageView2, imageView3, textView, textView2);
                            return new CreationViewHolder(binding);
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void d(RecyclerView.z_2 holder, int position) {
        CreationViewHolder creationViewHolder = (CreationViewHolder) holder;
        k_2 objectRef = new k_2();
        Object obj = this.creations.get(position);
        i5.e_2.e(obj, "myList[position]");
        objectRef.a = (MyCreationModel) obj;
        // Each bind sets both icons, so a recycled row never keeps the other mode's icons.
        // Selection mode hides share and shows the select icon.
        if (this.selectionMode) {
            CreationItemBinding binding = creationViewHolder.binding;
            binding.shareIcon.setVisibility(View.GONE);
            binding.selectIcon.setVisibility(View.VISIBLE);
        } else {
            CreationItemBinding binding2 = creationViewHolder.binding;
            binding2.shareIcon.setVisibility(View.VISIBLE);
            binding2.selectIcon.setVisibility(View.GONE);
        }
        // Selected state follows membership in selectedItems.
        creationViewHolder.binding.selectIcon.setSelected(this.selectedItems.contains((MyCreationModel) objectRef.a));
        creationViewHolder.binding.fileNameText.setText(((MyCreationModel) objectRef.a).getFile().getName());
        creationViewHolder.binding.fileSizeText.setText(((MyCreationModel) objectRef.a).getSize());
        // The row click, share click and long click all share one holder object, so they act on
        // this row's item.
        creationViewHolder.a.setOnClickListener(new MultiActionClickListener(this, 2, objectRef));
        creationViewHolder.binding.shareIcon.setOnClickListener(new ItemClickListener(this, 2, objectRef));
        creationViewHolder.a.setOnLongClickListener(new CreationLongClickListener(this, objectRef));
    }

    public static final class CreationViewHolder extends RecyclerView.z_2 {
        public final CreationItemBinding binding;

        public CreationViewHolder(CreationItemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
}
