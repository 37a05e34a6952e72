package app.mostactive.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.c_2;
import androidx.recyclerview.widget.n_2;

import app.ui.binding.ConstraintCardBinding;

import com.obvevia.premarket.R;
import com.obvevia.premarket.models.serverModels.WarrantModel;

import d6.l_2;

import e6.H_2;
import e6.s_2;
import e6.z_2;

import java.util.concurrent.Executor;

/**
 * List adapter for WarrantModel rows. Rows are diffed by WarrantDiffCallback on the given
 * executor, and a click hands the row's model to the listener.
 */
public final class WarrantListAdapter extends n_2 {

    private final l_2 listener;

    public WarrantListAdapter(Executor executor, l_2 listener) {
        // super(...) must be the first statement, so the diff setup receives executor before the
        // s_2.h calls below run.
        super(new c_2.a_2(new WarrantDiffCallback()).b(executor).a());
        s_2.h(executor, "executor");
        s_2.h(listener, "listener");
        this.listener = listener;
        C(true);
    }

    public void bindHolder(WarrantViewHolder holder, int position) {
        s_2.h(holder, "holder");
        Object item = F(position);
        s_2.g(item, "getItem(...)");
        holder.bind((WarrantModel) item);
    }

    @Override
    public WarrantViewHolder v(ViewGroup parent, int viewType) {
        s_2.h(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_most_active, parent, false);
        s_2.g(view, "inflate(...)");
        return new WarrantViewHolder(view);
    }

    @Override
    public long h(int position) {
        // Row id is the model id, the same value itemsMatch compares, so both agree on which rows
        // are the same row.
        return ((WarrantModel) F(position)).getId();
    }

    @Override
    public void t(RecyclerView.G_2 holder, int position) {
        bindHolder((WarrantViewHolder) holder, position);
    }

    public final class WarrantViewHolder extends RecyclerView.G_2 {

        private final d1.j_2 bindingDelegate;
        static final l6.h_2[] bindingProperties = {H_2.e(new z_2(WarrantViewHolder.class, "itemBinding", "getItemBinding()Lcom/obvevia/premarket/databinding/ItemMostActiveBinding;", 0))};

        public WarrantViewHolder(View view) {
            super(view);
            s_2.h(view, "itemView");
            this.bindingDelegate = new d1.g_2(new ItemBindingFactory());
            view.setOnClickListener(clicked -> onItemClick(this, WarrantListAdapter.this, clicked));
        }

        private static final void onItemClick(WarrantViewHolder warrantViewHolder, WarrantListAdapter warrantListAdapter, View view) {
            // Clicks are dropped when k() is negative. Otherwise the same k() value picks the item
            // that is passed on.
            if (warrantViewHolder.k() >= 0) {
                l_2 function1 = warrantListAdapter.listener;
                Object item = warrantListAdapter.F(warrantViewHolder.k());
                s_2.g(item, "access$getItem(...)");
                function1.k((WarrantModel) item);
            }
        }

        private ConstraintCardBinding getBinding() {
            return (ConstraintCardBinding) this.bindingDelegate.a(this, bindingProperties[0]);
        }

        public final void bind(WarrantModel warrantModel) {
            s_2.h(warrantModel, "item");
            getBinding().status.setText(warrantModel.getTitle());
            // The rank shown is k() + 1, so k() of 0 displays "1".
            getBinding().date.setText(String.valueOf(k() + 1));
            Long tradedVolume = warrantModel.getTradedVolume();
            // A null traded volume shows an empty string instead of "null".
            getBinding().subtitle.setText(tradedVolume != null ? tradedVolume.toString() : "");
            View view = getBinding().title;
            s_2.g(view, "companyName");
            boolean hasCompanyName = false;
            CharSequence companyName = warrantModel.getCompanyName();
            // A null or empty company name counts as absent.
            if (companyName != null && companyName.length() != 0) {
                hasCompanyName = true;
            }
            // Text is set only when a name exists. A hidden title keeps the previous bind's text,
            // which cannot be seen while the view is GONE.
            if (hasCompanyName) {
                getBinding().title.setText(warrantModel.getCompanyName());
            }
            // 0 is View.VISIBLE and 8 is View.GONE, so a missing name frees the title's layout
            // space.
            view.setVisibility(hasCompanyName ? 0 : 8);
        }
    }

    private static final class WarrantDiffCallback extends androidx.recyclerview.widget.h_2.f_2 {
        @Override
        public boolean a(Object oldItem, Object newItem) {
            return contentsMatch((WarrantModel) oldItem, (WarrantModel) newItem);
        }

        @Override
        public boolean b(Object oldItem, Object newItem) {
            return itemsMatch((WarrantModel) oldItem, (WarrantModel) newItem);
        }

        public boolean contentsMatch(WarrantModel oldItem, WarrantModel newItem) {
            s_2.h(oldItem, "oldItem");
            s_2.h(newItem, "newItem");
            // Content equality uses s_2.c on whole models. Identity uses ids only.
            return s_2.c(oldItem, newItem);
        }

        public boolean itemsMatch(WarrantModel oldItem, WarrantModel newItem) {
            s_2.h(oldItem, "oldItem");
            s_2.h(newItem, "newItem");
            return oldItem.getId() == newItem.getId();
        }
    }
}
