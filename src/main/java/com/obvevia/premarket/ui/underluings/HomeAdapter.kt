/*
 * Shows UnderlyingModel tiles in a RecyclerView, colouring each green, red or neutral by its price
 * change and fading its opacity relative to the largest change in the list. submitItems is the
 * entry point for new data: it diffs the old and new lists with UnderlyingDiffCallback, stores the
 * new list and range limits, then dispatches the updates. The view holder reads items and both
 * range fields straight from the adapter, so every bind uses the values last submitted. When only
 * the range limits change, kept tiles are rebound with a payload that redraws their colours alone.
 */
package com.obvevia.premarket.ui.underluings

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.obvevia.premarket.R
import com.obvevia.premarket.databinding.ItemMarketSquareBinding
import com.obvevia.premarket.models.serverModels.UnderlyingModel
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty as ViewBindingDelegate
import formatting.PriceFormatter
import kotlin.math.abs

class HomeAdapter(
    private val listener: HomeAdapterListener
) : RecyclerView.Adapter<HomeAdapter.UnderlyingViewHolder>() {
    /**
     * The caller supplies the largest positive change, and green tile opacity scales against it;
     * the next field does the same for red tiles.
     */
    var maxPositiveChangePct = 0.0; private set
    var maxNegativeChangePct = 0.0; private set
    var items: List<UnderlyingModel> = emptyList(); private set

    /**
     * Stable ids come from getItemId and let RecyclerView match views to items across updates, so
     * each item's id must be unique in the list.
     */
    init { setHasStableIds(true) }

    fun submitItems(newItems: List<UnderlyingModel>, maxNegativeChange: Double, maxPositiveChange: Double) {
        // The diff is computed against the previous list and ranges, so it has to run before the
        // fields below are overwritten; the third argument is true only when both range limits are
        // unchanged.
        val diffResult = DiffUtil.calculateDiff(
            UnderlyingDiffCallback(
                items,
                newItems,
                maxNegativeChangePct == maxNegativeChange && maxPositiveChangePct == maxPositiveChange
            )
        )
        // The new list and ranges are stored before dispatching, because the binds triggered by
        // the dispatched notifications read them from the adapter.
        maxNegativeChangePct = maxNegativeChange
        maxPositiveChangePct = maxPositiveChange
        items = newItems
        diffResult.dispatchUpdatesTo(this)
    }

    override fun getItemCount() = items.size

    override fun getItemId(position: Int) = items[position].id.toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UnderlyingViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_market_square, parent, false)
        return UnderlyingViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: UnderlyingViewHolder, position: Int) {
        holder.bind(items[position])
    }

    // A true payload means only the colour ranges changed, so only the colours are updated
    override fun onBindViewHolder(holder: UnderlyingViewHolder, position: Int, payloads: MutableList<Any>) {
        // Any other payload, or none, goes to the base method, which falls back to the full bind.
        if (payloads.isNotEmpty() && payloads[0] == true) holder.updateColors(items[position]) else super.onBindViewHolder(
            holder,
            position,
            payloads
        )
    }

    interface HomeAdapterListener {
        fun onItemClick(item: UnderlyingModel)
    }

    /**
     * Identity is the item id; contents count as the same only when the range limits did not
     * change, so a range change marks every kept tile as changed.
     */
    private class UnderlyingDiffCallback(
        private val oldItems: List<UnderlyingModel>,
        private val newItems: List<UnderlyingModel>,
        private val sameRanges: Boolean
    ) : DiffUtil.Callback() {
        override fun getOldListSize() = oldItems.size

        override fun getNewListSize() = newItems.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldItems[oldItemPosition].id == newItems[newItemPosition].id

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            sameRanges && oldItems[oldItemPosition] == newItems[newItemPosition]

        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
            // Only equal items (the ranges changed) get the colour-only payload; an item whose
            // data changed gets null and a full bind.
            if (oldItems[oldItemPosition] == newItems[newItemPosition]) return true
            return null
        }
    }

    inner class UnderlyingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val itemBinding by ViewBindingDelegate { ItemMarketSquareBinding.bind(itemView) }
        /**
         * bindingAdapterPosition is negative while the holder has no adapter position, for example
         * during removal, so such clicks are ignored.
         */
        init { itemView.setOnClickListener { if (bindingAdapterPosition >= 0) listener.onItemClick(items[bindingAdapterPosition]) } }

        fun bind(item: UnderlyingModel) {
            updateColors(item)
            itemBinding.bottomLeftText.text = item.title
            itemBinding.bottomRightText.text = PriceFormatter.formatChange(item.priceChangePct, itemView.resources, false)
            // A missing last traded price sets the text to null, which clears the field.
            itemBinding.topLeftText.text = item.lastTraded?.let { PriceFormatter.formatPrice(it, showUnit = false) }
            itemBinding.topRightText.text = item.priceCurrency
        }

        fun updateColors(item: UnderlyingModel) {
            // The sign test uses the change scaled by 100 and passed through PriceFormatter.round,
            // so a change that rounds to zero there takes the neutral branch even if
            // priceChangePct is not zero.
            val roundedChange = PriceFormatter.round(item.priceChangePct * 100, 2)
            ((itemBinding.container.background as GradientDrawable).mutate() as GradientDrawable).apply {
                // The background was mutated just above, so setColor changes this tile only and
                // not other views sharing the drawable's state.
                if (roundedChange > 0.toDouble()) {
                    setColor(ContextCompat.getColor(itemView.context, R.color.green))
                    // Opacity runs from 0.6 up to 1.0 as the change nears the list maximum; for
                    // example, a change of 0.02 with a maximum of 0.04 gives 0.5 × 0.4 + 0.6 =
                    // 0.8.
                    itemBinding.container.alpha = (abs(item.priceChangePct / maxPositiveChangePct) * 0.4 + 0.6).toFloat()
                    itemBinding.topLeftText.setTextColor(ContextCompat.getColor(itemView.context, R.color.white))
                    itemBinding.topRightText.setTextColor(ContextCompat.getColor(itemView.context, R.color.white))
                    itemBinding.bottomLeftText.setTextColor(ContextCompat.getColor(itemView.context, R.color.white))
                    itemBinding.bottomRightText.setTextColor(ContextCompat.getColor(itemView.context, R.color.white))
                } else if (roundedChange < 0.toDouble()) {
                    setColor(ContextCompat.getColor(itemView.context, R.color.red))
                    // Red tiles use the same scale against the largest negative change; abs keeps
                    // the ratio positive whichever sign the limit has.
                    itemBinding.container.alpha = (abs(item.priceChangePct / maxNegativeChangePct) * 0.4 + 0.6).toFloat()
                    itemBinding.topLeftText.setTextColor(ContextCompat.getColor(itemView.context, R.color.white))
                    itemBinding.topRightText.setTextColor(ContextCompat.getColor(itemView.context, R.color.white))
                    itemBinding.bottomLeftText.setTextColor(ContextCompat.getColor(itemView.context, R.color.white))
                    itemBinding.bottomRightText.setTextColor(ContextCompat.getColor(itemView.context, R.color.white))
                } else {
                    // Neutral tiles reset opacity and text colours, since a recycled holder may
                    // still carry green or red styling.
                    setColor(ContextCompat.getColor(itemView.context, R.color.backgroundColor))
                    itemBinding.container.alpha = 1f
                    itemBinding.topLeftText.setTextColor(ContextCompat.getColor(itemView.context, R.color.fontColor))
                    itemBinding.topRightText.setTextColor(ContextCompat.getColor(itemView.context, R.color.fontColor))
                    itemBinding.bottomLeftText.setTextColor(ContextCompat.getColor(itemView.context, R.color.fontColor))
                    itemBinding.bottomRightText.setTextColor(ContextCompat.getColor(itemView.context, R.color.fontColor))
                }
            }
        }
    }
}
