/*
 * Shows a list of WarrantModel rows in a RecyclerView. The ListAdapter diffs each submitted list
 * on the given executor with WarrantDiffCallback, creates WarrantViewHolder rows from
 * item_most_active, and binds each row's title, one-based rank, traded volume and optional company
 * name. Row identity is the model id, used both for stable ids and for the diff. A tap on a row
 * passes that row's current WarrantModel to the listener.
 */
package app.mostactive.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.ListAdapter;

import app.ui.binding.ConstraintCardBinding;

import com.obvevia.premarket.R;
import com.obvevia.premarket.models.serverModels.WarrantModel;

import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.reflect.KProperty;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;

import java.util.List;
import java.util.concurrent.Executor;

public final class WarrantListAdapter extends ListAdapter {

    private final Function1 listener;

    public WarrantListAdapter(Executor executor, Function1 listener) {
        // Diffing runs on the supplied executor rather than the default background one;
        // AsyncListDiffer still applies the results on the main thread.
        super(new AsyncDifferConfig.Builder(new WarrantDiffCallback()).setBackgroundThreadExecutor(executor).build());
        Intrinsics.checkNotNullParameter(executor, "executor");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
        // Stable ids require getItemId to give each row in a list a distinct id, so two models
        // sharing an id break RecyclerView's item tracking.
        setHasStableIds(true);
    }

    public void bindHolder(WarrantViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        holder.bind((WarrantModel) item);
    }

    @Override
    public WarrantViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_most_active, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
        return new WarrantViewHolder(view);
    }

    @Override
    public long getItemId(int position) {
        // Uses the same id that itemsMatch compares, so the diff and the stable ids agree on which
        // rows are the same.
        return ((WarrantModel) getItem(position)).getId();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((WarrantViewHolder) holder, position);
    }

    @Override
    public void onCurrentListChanged(List previousList, List currentList) {
        // The rank shown is the row's position, which the diff does not compare, so a row that
        // only moved is rebound too.
        notifyItemRangeChanged(0, currentList.size());
    }

    public final class WarrantViewHolder extends RecyclerView.ViewHolder {

        private final ViewBindingProperty bindingDelegate;
        /**
         * Property reference required by the ViewBindingProperty getValue call in getBinding.
         */
        static final KProperty[] bindingProperties = {Reflection.property1(new PropertyReference1Impl(WarrantViewHolder.class, "itemBinding", "getItemBinding()Lcom/obvevia/premarket/databinding/ItemMostActiveBinding;", 0))};

        public WarrantViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
            // The binding is created on the first getBinding call through ItemBindingFactory and
            // then reused for this holder.
            this.bindingDelegate = new LazyViewBindingProperty(new ItemBindingFactory());
            view.setOnClickListener(clicked -> onItemClick(this, WarrantListAdapter.this, clicked));
        }

        private static final void onItemClick(WarrantViewHolder warrantViewHolder, WarrantListAdapter warrantListAdapter, View view) {
            // Position is read at click time. A negative value, such as RecyclerView.NO_POSITION
            // while the row is being removed or rebound, is ignored, so getItem is not called out
            // of range.
            if (warrantViewHolder.getBindingAdapterPosition() >= 0) {
                Function1 function1 = warrantListAdapter.listener;
                Object item = warrantListAdapter.getItem(warrantViewHolder.getBindingAdapterPosition());
                Intrinsics.checkNotNullExpressionValue(item, "access$getItem(...)");
                function1.invoke((WarrantModel) item);
            }
        }

        private ConstraintCardBinding getBinding() {
            return (ConstraintCardBinding) this.bindingDelegate.getValue(this, bindingProperties[0]);
        }

        public final void bind(WarrantModel warrantModel) {
            Intrinsics.checkNotNullParameter(warrantModel, "item");
            getBinding().status.setText(warrantModel.getTitle());
            // Rank is the adapter position plus one, so position 0 shows 1.
            getBinding().date.setText(String.valueOf(getBindingAdapterPosition() + 1));
            Long tradedVolume = warrantModel.getTradedVolume();
            // A null traded volume shows empty text instead of "null".
            getBinding().subtitle.setText(tradedVolume != null ? tradedVolume.toString() : "");
            View view = getBinding().title;
            Intrinsics.checkNotNullExpressionValue(view, "companyName");
            boolean hasCompanyName = false;
            CharSequence companyName = warrantModel.getCompanyName();
            // A null or empty company name hides the view with GONE (8); otherwise the text is set
            // and the view is VISIBLE (0).
            if (companyName != null && companyName.length() != 0) {
                hasCompanyName = true;
            }
            if (hasCompanyName) {
                getBinding().title.setText(warrantModel.getCompanyName());
            }
            view.setVisibility(hasCompanyName ? 0 : 8);
        }
    }

    private static final class WarrantDiffCallback extends DiffUtil.ItemCallback {
        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return contentsMatch((WarrantModel) oldItem, (WarrantModel) newItem);
        }

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return itemsMatch((WarrantModel) oldItem, (WarrantModel) newItem);
        }

        public boolean contentsMatch(WarrantModel oldItem, WarrantModel newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Content equality relies on WarrantModel.equals, so any field it compares, not only
            // the displayed ones, triggers a rebind.
            return Intrinsics.areEqual(oldItem, newItem);
        }

        public boolean itemsMatch(WarrantModel oldItem, WarrantModel newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Rows with equal ids are treated as the same item, so a change in other fields
            // becomes a content change, not a remove and insert.
            return oldItem.getId() == newItem.getId();
        }
    }
}
