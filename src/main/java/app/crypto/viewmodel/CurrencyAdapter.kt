/*
 * Shows a list of CryptoModel rows as price cards. Each card is coloured by the sign of its change
 * and has a bar whose weight is relative to the largest absolute change in the list. submitList
 * diffs the old list against the new one through DiffCallback, then swaps in the new items and
 * maximum, then dispatches the updates. A payload of true from getChangePayload routes a row to
 * bindPriceChange; any other case gets a full bind. ViewHolder reads the adapter's items and
 * maxAbsChangePct while binding, and clicks pass the row's current item to listener.
 */
package app.crypto.viewmodel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.util.CryptoCurrency
import com.obvevia.premarket.R
import com.obvevia.premarket.models.serverModels.CryptoModel
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty as g_2
import com.obvevia.premarket.databinding.ItemCurrencyBinding
import formatting.PriceFormatter
import kotlin.math.abs
import kotlin.math.absoluteValue

internal class CurrencyAdapter(
    val listener: (CryptoModel) -> Unit
) : RecyclerView.Adapter<CurrencyAdapter.ViewHolder>() {

    init {
        // Stable ids come from CryptoModel.id, so ids must be unique within a submitted list.
        setHasStableIds(true)
    }

    private var items: List<CryptoModel> = emptyList()
    /**
     * Largest absolute priceChangePct of the last non-empty list. It stays unchanged when an empty
     * list arrives, and while it is 0.0 every bar weight is 0.
     */
    private var maxAbsChangePct = 0.0

    override fun getItemId(position: Int): Long {
        return items[position].id.toLong()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val quote = LayoutInflater.from(parent.context).inflate(R.layout.item_currency, parent, false)
        return ViewHolder(quote)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        // Only the first payload is checked, and only a literal true selects the partial rebind.
        // Anything else falls through to super, which calls the full bind.
        if (payloads.isNotEmpty() && payloads[0] == true) {
            holder.bindPriceChange(items[position])
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    fun submitList(newItems: List<CryptoModel>) {
        // For changes 0.05, -0.12 and 0.03, maxByOrNull picks -0.12 and absoluteValue gives 0.12.
        // An empty list yields null.
        val newMaxAbs = newItems.maxByOrNull { abs(it.priceChangePct) }?.priceChangePct?.absoluteValue
        // Bar weights are relative to the largest change, so a new maximum forces every row to rebind
        val equality = newMaxAbs == null || maxAbsChangePct == newMaxAbs
        // The diff runs before items is replaced, so DiffCallback compares the previous list
        // against the new one.
        val diffResult = DiffUtil.calculateDiff(DiffCallback(items, newItems, equality))
        items = newItems
        if (newMaxAbs != null) {
            // This is set before dispatchUpdatesTo, so the rebinds it triggers compute weights
            // against the new maximum.
            maxAbsChangePct = newMaxAbs
        }
        diffResult.dispatchUpdatesTo(this)
    }

    internal inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val itemBinding by g_2 { viewHolder: RecyclerView.ViewHolder ->
            ItemCurrencyBinding.bind(viewHolder.itemView)
        }

        init {
            itemView.setOnClickListener {
                // adapterPosition is negative when the holder has no current position, for example
                // during removal. The check keeps items from being indexed with it.
                if (adapterPosition >= 0) {
                    listener.invoke(items[adapterPosition])
                }
            }
        }

        fun bind(item: CryptoModel) {
            itemBinding.subtitleText.text = item.title
            // Tickers match case-insensitively. A ticker with no CryptoCurrency entry clears the
            // drawable.
            val iconRes = CryptoCurrency.values().find { item.ticker.equals(it.symbol, ignoreCase = true) }?.iconRes ?: 0
            itemBinding.subtitleText.setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes, 0, 0, 0)
            bindPriceChange(item)
        }

        fun bindPriceChange(item: CryptoModel) {
            // A missing lastTraded is shown as a price of 0.0.
            itemBinding.titleText.text = PriceFormatter.formatPrice(item.lastTraded ?: 0.0, item.precision)

            // priceChangePct is scaled by 100 and rounded to 2 places only for the sign test, so a
            // change that rounds to zero takes the neutral branch.
            val rounded = PriceFormatter.roundValue(item.priceChangePct * 100, 2)
            when {
                rounded > 0.0 -> {
                    // Price grew
                    itemBinding.cardView.setCardBackgroundColor(ContextCompat.getColor(itemView.context, R.color.green))
                    itemBinding.titleText.setTextColor(ContextCompat.getColor(itemView.context, R.color.white))
                    itemBinding.positivePercent.text = PriceFormatter.formatChange(item.priceChangePct, itemView.resources)
                    setPercentVisibility(true, false)
                    itemBinding.footerDivider.layoutParams = (itemBinding.footerDivider.layoutParams as LinearLayout.LayoutParams).apply {
                        // With a change of 0.03 and a maximum of 0.12, the weight is 0.25; the row
                        // holding the maximum gets 1.
                        weight = if (maxAbsChangePct > 0.0) ((item.priceChangePct) / maxAbsChangePct).toFloat() else 0f
                    }
                }
                rounded < 0.0 -> {
                    itemBinding.cardView.setCardBackgroundColor(ContextCompat.getColor(itemView.context, R.color.red))
                    itemBinding.titleText.setTextColor(ContextCompat.getColor(itemView.context, R.color.white))
                    itemBinding.negativePercent.text = PriceFormatter.formatChange(item.priceChangePct, itemView.resources)
                    setPercentVisibility(false, true)
                    itemBinding.divider.layoutParams = (itemBinding.divider.layoutParams as LinearLayout.LayoutParams).apply {
                        // abs turns the negative change into a positive weight; with a change of
                        // -0.12 and a maximum of 0.12, the weight is 1.
                        weight = if (maxAbsChangePct > 0.0) (abs(item.priceChangePct) / maxAbsChangePct).toFloat() else 0f
                    }
                }
                else -> {
                    // Neutral rows use the container background and default text colour, and they
                    // hide both percent labels and lines.
                    itemBinding.cardView.setCardBackgroundColor(ContextCompat.getColor(itemView.context, R.color.container))
                    itemBinding.titleText.setTextColor(ContextCompat.getColor(itemView.context, R.color.textColor))
                    setPercentVisibility(false, false)
                }
            }
        }

        /**
         * Both labels and their lines are set on every call, since recycled holders may keep a
         * previous row's visibility.
         */
        private fun setPercentVisibility(positive: Boolean, negative: Boolean) {
            itemBinding.positivePercent.visibility = if (positive) View.VISIBLE else View.GONE
            itemBinding.positivePercentLine.visibility = if (positive) View.VISIBLE else View.GONE
            itemBinding.negativePercent.visibility = if (negative) View.VISIBLE else View.GONE
            itemBinding.negativePercentLine.visibility = if (negative) View.VISIBLE else View.GONE
        }
    }

    private class DiffCallback(
        private val oldItems: List<CryptoModel>,
        private val newItems: List<CryptoModel>,
        private val checkEquality: Boolean
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int {
            return oldItems.size
        }

        override fun getNewListSize(): Int {
            return newItems.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Rows are matched by id, so a changed title or price at the same id counts as an
            // update rather than a move.
            return oldItems[oldItemPosition].id == newItems[newItemPosition].id
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // When the maximum changed, every matched row reports changed contents. Each row then
            // rebinds and its bar weight is recomputed.
            return if (!checkEquality) {
                false
            } else {
                return oldItems[oldItemPosition] == newItems[newItemPosition]
            }
        }

        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
            val old = oldItems[oldItemPosition]
            val new = newItems[newItemPosition]

            // true is returned only when title and ticker are unchanged, so the subtitle and icon
            // can stay, and the price or change differs. null requests a full bind instead.
            return if (old.title == new.title && old.ticker == new.ticker &&
                (old.lastTraded != new.lastTraded || old.priceChangePct != new.priceChangePct)) {
                true
            } else {
                null
            }
        }
    }
}
