/*
 * Displays history entries as rows showing a file name and size. onCreateViewHolder inflates the
 * history row layout and checks each required child view in turn, throwing with the missing view's
 * resource name. onBindViewHolder fills the texts and attaches two shared listener classes, each
 * given this adapter, the code 1 and a reference to the row's model. Unlike the creations list,
 * this adapter has no selection state.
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
import com.risingapps.xpsviewerandconverter.model.HistoryModel;

import databinding.HistoryItemBinding;
import app.deleteimage.ItemClickListener;
import app.deleteimage.MultiActionClickListener;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.util.ArrayList;

public final class HistoryAdapter extends RecyclerView.Adapter {
    public HistoryClickListener listener;
    /**
     * Read by position on every bind and count request, so changes appear only after the
     * RecyclerView is notified.
     */
    public ArrayList<HistoryModel> historyItems = new ArrayList<>();

    public interface HistoryClickListener {
        void onItemClick(HistoryModel item);
        void onShareClick(HistoryModel item);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullExpressionValue(parent.getContext(), "parent.context");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.layout_history_item, parent, false);
        // The id follows the lookup in progress, so the thrown message names the first view that
        // is missing.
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
                            // All five child views go into the binding; the root must be a
                            // LinearLayout or the cast throws.
                            HistoryItemBinding binding = new HistoryItemBinding((LinearLayout) view,
                                    iconView, selectView, shareView, fileNameView, fileSizeView);
                            HistoryViewHolder viewHolder = new HistoryViewHolder(binding);
                            return viewHolder;
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final int getItemCount() {
        return historyItems.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HistoryViewHolder viewHolder = (HistoryViewHolder) holder;

        // The reference is shared by both listeners below, so each acts on this row's model.
        Ref.ObjectRef<HistoryModel> historyModel = new Ref.ObjectRef<>();
        Object obj = historyItems.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "myList[position]");
        historyModel.element = (HistoryModel) obj;

        HistoryItemBinding binding = viewHolder.binding;
        binding.fileNameText.setText(historyModel.element.getFile().getName());

        // Whole-row clicks and action-icon clicks use different listener classes with the same
        // code, 1.
        viewHolder.itemView.setOnClickListener(new ItemClickListener(this, 1, historyModel));
        binding.actionIcon.setOnClickListener(new MultiActionClickListener(this, 1, historyModel));
        // Both texts are set on every bind, so a recycled holder shows only the current item.
        binding.fileSizeText.setText(historyModel.element.getSize());
    }

    public static final class HistoryViewHolder extends RecyclerView.ViewHolder {
        public final HistoryItemBinding binding;

        public HistoryViewHolder(final HistoryItemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

}
