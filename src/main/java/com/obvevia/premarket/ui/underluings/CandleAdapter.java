/*
 * Shows a scrolling list of candle rows, each with a title, a price currency, a signed percentage
 * change whose text color depends on the sign, a last traded price and a chart drawn for the
 * current filter index and order. submitItems is the one way to replace the list: it diffs the old
 * list against the new one by product id, stores the new list and filter, and then dispatches the
 * updates. A row is either bound in full or, when it carries a TRUE payload, has only its chart
 * redrawn. A click hands the item at the holder's current position to the listener. Product ids
 * also serve as the stable item ids.
 */
package com.obvevia.premarket.ui.underluings;

import app.ui.binding.ChartBinding;

import kotlin.collections.CollectionsKt;

import formatting.PriceFormatter;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.obvevia.premarket.models.serverModels.CandleStickModel;

import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.List;

public final class CandleAdapter extends RecyclerView.Adapter {
    /**
     * Passed to each row's divider during a full bind; it starts at 50, and because the setter
     * does not notify, a new value only reaches rows when they are next fully bound.
     */
    private int selectedPosition;
    /**
     * filterOrder and filterIndex hold the filter of the current list; bindHighlight reads them
     * when it draws a chart, and submitItems compares them with the incoming filter to decide
     * whether equal items must still be redrawn.
     */
    private int filterOrder;
    private int filterIndex;
    /**
     * Starts empty, so getItemCount returns 0 before the first submitItems; it is replaced as a
     * whole and never modified in place here.
     */
    private List items;
    private final CandleAdapterListener listener;

    public CandleAdapter(CandleAdapterListener listener) {
        super();
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
        selectedPosition = 50;
        items = CollectionsKt.emptyList();
        // Stable ids only work if getItemId is distinct per row, so two rows sharing a product id
        // would confuse RecyclerView's item tracking.
        setHasStableIds(true);
    }

    public final List getItems() {
        return items;
    }

    public final int getFilterOrder() {
        return filterOrder;
    }

    public final int getFilterIndex() {
        return filterIndex;
    }

    public final int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public long getItemId(int position) {
        // Uses the same key as areItemsTheSame, so the stable ids and the diff agree on which rows
        // are the same item.
        return ((CandleStickModel) items.get(position)).getProductId();
    }

    public void bindItem(CandleAdapter.CandleViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.bind((CandleStickModel) items.get(position));
    }

    public void bindItemWithPayloads(CandleAdapter.CandleViewHolder holder, int position, List payloads) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // Only the first payload is checked, and TRUE comes only from getChangePayload; any other
        // case goes to the base implementation, which calls the two-argument onBindViewHolder and
        // so performs a full bindItem.
        if (!payloads.isEmpty() && Intrinsics.areEqual(payloads.get(0), true)) {
            holder.bindHighlight((CandleStickModel) items.get(position));
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    @Override
    public CandleAdapter.CandleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflates without attaching to the parent (false), because RecyclerView adds the row view
        // itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(2131492974, parent, false);
        Intrinsics.checkNotNullExpressionValue(v, "inflate(...)");
        return new CandleAdapter.CandleViewHolder(v);
    }

    public final void setSelectedPosition(int selectedPosition) {
        // Does not notify the adapter; callers must trigger a rebind for visible rows to see the
        // new position.
        this.selectedPosition = selectedPosition;
    }

    public final void submitItems(List newItems, int filterIndex, int filterOrder) {
        Intrinsics.checkNotNullParameter(newItems, "newItems");
        // Example: with the filter unchanged and an item equal, its contents count as the same and
        // it is not rebound; with filterIndex changing from 0 to 1 and the item equal, its
        // contents differ and the payload is TRUE, so only the chart is redrawn; with the item
        // changed, the payload is null and the row is fully rebound.
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(
                new ItemDiffCallback(items, newItems, this.filterIndex == filterIndex && this.filterOrder == filterOrder));
        Intrinsics.checkNotNullExpressionValue(diff, "calculateDiff(...)");
        // The list and the filter must be stored before dispatchUpdatesTo, because the binds it
        // triggers read items, filterIndex and filterOrder.
        items = newItems;
        this.filterOrder = filterOrder;
        this.filterIndex = filterIndex;
        diff.dispatchUpdatesTo(this);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((CandleAdapter.CandleViewHolder) holder, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        bindItemWithPayloads((CandleAdapter.CandleViewHolder) holder, position, payloads);
    }

    public final class CandleViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the property reference that the delegate's getValue requires.
         */
        static final KProperty[] itemBindingProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(CandleAdapter.CandleViewHolder.class, "itemBinding", "getItemBinding()Lcom/obvevia/premarket/databinding/ItemMarketCandleBinding;", 0))};
        /**
         * Creates the row binding through CandleBindingFactory on first access and reuses it for
         * later binds of this holder.
         */
        private final ViewBindingProperty bindingDelegate = new LazyViewBindingProperty(new CandleBindingFactory());

        public CandleViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            CandleAdapter.CandleViewHolder holder = this;
            // The listener is set once per holder and looks up the position at click time, so a
            // recycled holder reports the row it currently shows.
            itemView.setOnClickListener(view -> handleItemClick(holder, CandleAdapter.this, view));
        }

        private static final void handleItemClick(CandleAdapter.CandleViewHolder holder, CandleAdapter adapter, View view) {
            // -1: the holder is no longer bound to an adapter position
            if (holder.getBindingAdapterPosition() != -1) {
                // The item comes from the adapter's current list, not from the one the row was
                // last bound with.
                adapter.listener.onItemClick((CandleStickModel) adapter.getItems().get(holder.getBindingAdapterPosition()));
            }
        }

        private final ChartBinding binding() {
            return (ChartBinding) this.bindingDelegate.getValue(this, itemBindingProperties[0]);
        }

        public final void bind(CandleStickModel item) {
            Intrinsics.checkNotNullParameter(item, "item");
            binding().divider.setSelectedPos(selectedPosition);
            binding().labelFour.setText(item.getTitle());
            binding().labelOne.setText(item.getPriceCurrency());
            TextView changeView = binding().labelTwo;
            double priceChangePct = item.getPriceChangePct();
            Resources resources = itemView.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
            changeView.setText(PriceFormatter.formatPercent(priceChangePct, resources, false));
            // Picks the color by the sign of the change: for example, -1.2 takes the second id,
            // 0.5 the third, and 0.0 keeps the first; NaN fails both comparisons and also keeps
            // the first.
            int color = 2131034229;
            if (item.getPriceChangePct() < 0.0D) {
                color = 2131035076;
            } else if (item.getPriceChangePct() > 0.0D) {
                color = 2131034148;
            }

            binding().labelTwo.setTextColor(ContextCompat.getColor(itemView.getContext(), color));
            // Formats the last traded price with the value 2 passed as the second argument.
            binding().labelThree.setText(PriceFormatter.formatPrice(item.getLastTraded(), Integer.valueOf(2), false));
            // A full bind ends by drawing the chart, so both bind paths draw it with the same
            // filter.
            this.bindHighlight(item);
        }

        public final void bindHighlight(CandleStickModel item) {
            Intrinsics.checkNotNullParameter(item, "item");
            // Reads the outer adapter's filter fields at bind time, which is why submitItems
            // assigns them before dispatching.
            binding().chart.setData(item, filterIndex, filterOrder);
        }
    }

    /**
     * Compares the old and new lists for submitItems, using sameFilter to force a content change
     * whenever the filter differs.
     */
    private static final class ItemDiffCallback extends DiffUtil.Callback {
        private final List oldItems;
        private final List newItems;
        private final boolean sameFilter;

        public ItemDiffCallback(List items, List newItems, boolean sameFilter) {
            super();
            Intrinsics.checkNotNullParameter(items, "items");
            Intrinsics.checkNotNullParameter(newItems, "newItems");
            this.oldItems = items;
            this.newItems = newItems;
            this.sameFilter = sameFilter;
        }

        @Override
        public int getOldListSize() {
            return oldItems.size();
        }

        @Override
        public int getNewListSize() {
            return newItems.size();
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            // When the filter changed, every matched item reports changed contents, even if it is
            // equal, so its chart is redrawn.
            return this.sameFilter && Intrinsics.areEqual(oldItems.get(oldItemPosition), newItems.get(newItemPosition));
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            // Treats two rows as the same item when their product ids match, whatever their other
            // fields.
            return ((CandleStickModel) oldItems.get(oldItemPosition)).getProductId() == ((CandleStickModel) newItems.get(newItemPosition)).getProductId();
        }

        // A TRUE payload makes the adapter rebind only the chart
        @Override
        public Object getChangePayload(int oldItemPosition, int newItemPosition) {
            // An item can be equal yet have changed contents only when sameFilter is false, so
            // TRUE marks a filter-only change; unequal items get null and a full bind.
            return Intrinsics.areEqual(oldItems.get(oldItemPosition), newItems.get(newItemPosition)) ? Boolean.TRUE : null;
        }
    }

    /**
     * Receives the tapped item; CandleViewHolder calls it only for holders with a valid position.
     */
    public interface CandleAdapterListener {
        void onItemClick(CandleStickModel item);
    }
}
