/*
 * Shows FX and metal rates as RecyclerView rows, updated by diffing each new list against the
 * current one; binding and taps both index that list by adapter position.
 */
package app.market.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.util.PreciousMetal
import com.obvevia.premarket.R
import com.obvevia.premarket.databinding.ItemFxBinding
import com.obvevia.premarket.models.serverModels.FxModel
import formatting.PriceFormatter

/**
 * Rows of the FX and precious metal rates: name (with the metal's icon), title, last rate in the
 * product's precision and the change, coloured by its sign. A tap hands the row's model to
 * [listener].
 */
class FxAdapter(private val listener: (FxModel) -> Unit) : RecyclerView.Adapter<FxAdapter.ViewHolder>() {

    private var items: List<FxModel> = emptyList()

    /** Replaces the rows; rows are matched by id, so live updates redraw only what changed. */
    fun setItems(newItems: List<FxModel>) {
        val old = items
        // The diff is computed synchronously on the calling thread, before items is replaced, so
        // the callback compares the captured old list with the new one.
        val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size
            override fun getNewListSize() = newItems.size
            override fun areItemsTheSame(oldPosition: Int, newPosition: Int) = old[oldPosition].id == newItems[newPosition].id
            override fun areContentsTheSame(oldPosition: Int, newPosition: Int) = sameContent(old[oldPosition], newItems[newPosition])
        })
        // Assigned before dispatching, because the adapter must already report the new list when
        // RecyclerView is notified.
        items = newItems
        diff.dispatchUpdatesTo(this)
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_fx, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(items[position])

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = ItemFxBinding.bind(itemView)

        init {
            itemView.setOnClickListener {
                // NO_POSITION while a row is being removed or not yet laid out; skipping it avoids
                // indexing a stale position.
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) listener(items[position])
            }
        }

        fun bind(item: FxModel) {
            binding.fxName.text = item.name ?: item.ticker
            val metal = PreciousMetal.values().firstOrNull { it.symbol.equals(item.ticker, ignoreCase = true) }
            // A ticker that matches no metal symbol gives 0, which removes any icon left from a
            // recycled row.
            binding.fxName.setCompoundDrawablesRelativeWithIntrinsicBounds(metal?.iconRes ?: 0, 0, 0, 0)
            binding.fxTitle.text = item.title
            binding.fxLastTraded.text = item.lastTraded?.let { PriceFormatter.formatPrice(it, item.precision) }
            binding.fxChange.text = PriceFormatter.formatChange(item.priceChangePct, itemView.resources)
            // The sign is taken after scaling by 100 and rounding to two decimals: 0.00004 becomes
            // 0.004, then 0.0, giving the secondary colour; -0.0003 becomes -0.03 and the negative
            // colour.
            val rounded = PriceFormatter.round(item.priceChangePct * 100, 2)
            val color = when {
                rounded > 0.0 -> R.color.positive
                rounded < 0.0 -> R.color.negative
                else -> R.color.text_secondary
            }
            binding.fxChange.setTextColor(ContextCompat.getColor(itemView.context, color))
        }
    }

    /**
     * Covers each field that bind reads; a field added to bind but not here would not be redrawn
     * on update.
     */
    private fun sameContent(a: FxModel, b: FxModel) =
        a.name == b.name && a.ticker == b.ticker && a.title == b.title && a.lastTraded == b.lastTraded &&
            a.priceChangePct == b.priceChangePct && a.precision == b.precision
}
