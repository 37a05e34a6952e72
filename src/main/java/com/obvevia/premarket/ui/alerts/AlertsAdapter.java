/*
 * Shows alerts in a RecyclerView, with each row labelled by product name and offering a row tap
 * and a remove button. The list is diffed off the main thread on the given executor: rows match by
 * product id and compare by equality. Each holder builds its view binding lazily through
 * AlertViewHolderBinder and sets both click listeners once, when the holder is created. At click
 * time it looks up the row's current position and reports either the alert or, for removal, its
 * product id to the listener passed in.
 */
package com.obvevia.premarket.ui.alerts;

import kotlin.reflect.KProperty;

import com.obvevia.premarket.databinding.ItemAlertBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.obvevia.premarket.models.serverModels.AlertsModel;

import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import java.util.concurrent.Executor;

public final class AlertsAdapter extends ListAdapter {

    private final AlertsAdapterListener listener;

    public final class AlertViewHolder extends RecyclerView.ViewHolder {

        /**
         * Property reference passed as the second argument when the binding is read from the
         * delegate.
         */
        static final KProperty[] viewBindingProperties = {Reflection.property1(new PropertyReference1Impl(AlertViewHolder.class, "alertsBinding", "getAlertsBinding()Lcom/obvevia/premarket/databinding/ItemAlertBinding;", 0))};
        private final ViewBindingProperty bindingDelegate;

        public AlertViewHolder(View view) {
            super(view);
            final AlertViewHolder alertViewHolder = this;
            // The binding is created on first access, which is the listener setup just below, so
            // the delegate must be assigned first.
            this.bindingDelegate = new LazyViewBindingProperty(new AlertViewHolderBinder());

            // Listeners are set once per holder, not in bind, and they read the position at click
            // time. A recycled holder therefore reports whichever alert it shows now.
            getBinding().frameLayout.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View p0) {
                    handleItemClick(alertViewHolder, AlertsAdapter.this, p0);
                }
            });
            getBinding().rightImageView.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view2) {
                    handleRemoveClick(alertViewHolder, AlertsAdapter.this, view2);
                }
            });
        }

        // Clicks on a holder without a valid position are ignored.
        private static final void handleItemClick(AlertViewHolder alertViewHolder, AlertsAdapter adapter, View view) {
            // getBindingAdapterPosition returns -1 (NO_POSITION) while the holder is being removed
            // or its update is pending, and -1 is out of range for getItem.
            if (alertViewHolder.getBindingAdapterPosition() >= 0) {
                adapter.listener.onAlertClicked(adapter.getAlertAt(alertViewHolder.getBindingAdapterPosition()));
            }
        }

        private static final void handleRemoveClick(AlertViewHolder alertViewHolder, AlertsAdapter adapter, View view) {
            if (alertViewHolder.getBindingAdapterPosition() >= 0) {
                // Sends only the product id, the same key used for stable ids and for item
                // identity in the diff.
                adapter.listener.onRemoveClicked(adapter.getAlertAt(alertViewHolder.getBindingAdapterPosition()).getProductId());
            }
        }

        private final ItemAlertBinding getBinding() {
            return (ItemAlertBinding) this.bindingDelegate.getValue(this, viewBindingProperties[0]);
        }

        public final void bind(AlertsModel model) {
            Intrinsics.checkNotNullParameter(model, "model");
            getBinding().labelView.setText(model.getProductName());
        }
    }

    public interface AlertsAdapterListener {
        void onAlertClicked(AlertsModel alert);

        void onRemoveClicked(int productID);
    }

    public final AlertsModel getAlertAt(int position) {
        return (AlertsModel) getItem(position);
    }

    @Override
    public long getItemId(int position) {
        // Stable ids come from the int product id, which matches the identity rule in
        // AlertDiffCallback.
        return ((AlertsModel) getItem(position)).getProductId();
    }

    public AlertsAdapter(Executor executor, AlertsAdapterListener listener) {
        super(new AsyncDifferConfig.Builder(new AlertDiffCallback()).setBackgroundThreadExecutor(executor).build());
        Intrinsics.checkNotNullParameter(executor, "executor");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
        // RecyclerView lets stable-id mode change only before any observer registers, so it is set
        // here in the constructor.
        setHasStableIds(true);
    }

    /**
     * Rows with the same product id count as the same item and are moved or updated in place. They
     * are rebound only when equals reports a change in content.
     */
    private static final class AlertDiffCallback extends DiffUtil.ItemCallback {
        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return areAlertsEqual((AlertsModel) oldItem, (AlertsModel) newItem);
        }

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return haveSameProductId((AlertsModel) oldItem, (AlertsModel) newItem);
        }

        public boolean areAlertsEqual(AlertsModel oldItem, AlertsModel newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }

        public boolean haveSameProductId(AlertsModel oldItem, AlertsModel newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return oldItem.getProductId() == newItem.getProductId();
        }
    }

    public void bindAlert(AlertViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.bind((AlertsModel) getItem(position));
    }

    @Override
    public AlertViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Passes parent only for layout params and sets attach to false, since RecyclerView adds
        // the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(2131492971, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
        return new AlertViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns an AlertViewHolder for every view
        // type.
        bindAlert((AlertViewHolder) holder, position);
    }
}
