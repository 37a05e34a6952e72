/*
 * Shows IndexModel rows in a RecyclerView, diffing each new list on the given executor and keying
 * rows by id. submitList records the highest and lowest change fractions of the new list before
 * diffing. bindColors later reads those values to scale each row's alpha, so they must be set
 * before rows bind. A click goes through the holder, which looks up the item by its adapter
 * position and passes it to the listener. bind decides for each item whether its row accepts
 * clicks.
 */
package com.obvevia.premarket.ui.markets.indices

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.obvevia.premarket.R
import com.obvevia.premarket.databinding.ItemMarketIndexBinding
import com.obvevia.premarket.models.serverModels.IndexModel
import app.util.DateTimeHelper
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty as ViewBindingDelegate
import by.kirich1409.viewbindingdelegate.ViewBindingProperty
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.Executor
import kotlin.math.abs
import formatting.PriceFormatter

/**
 * backgroundExecutor is handed to AsyncDifferConfig, so it runs only the diff computation.
 */
class IndexListAdapter(
    backgroundExecutor: Executor,
    private val listener: OnIndexClickListener,
) : ListAdapter<IndexModel, IndexListAdapter.IndexViewHolder>(
    AsyncDifferConfig.Builder(IndexDiffCallback())
        .setBackgroundThreadExecutor(backgroundExecutor)
        .build()
) {

    /**
     * Both formatters use Locale.ENGLISH and the device's default time zone, and they format the
     * epoch milliseconds built in bind.
     */
    private val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
    private val timeFormat = SimpleDateFormat("HH:mm", Locale.ENGLISH)

    /**
     * Defines the highest and the lowest index change percentages.
     * This data is used to calculate intensity of index colors.
     */
    private var maxChangePct: Double = 0.0
    private var minChangePct: Double = 0.0

    init {
        // Stable ids come from getItemId, so each IndexModel id must be unique within a list;
        // areItemsTheSame compares the same key.
        setHasStableIds(true)
    }

    interface OnIndexClickListener {
        fun onIndexClick(indexModel: IndexModel)
    }

    override fun submitList(list: List<IndexModel>?) {
        // The extremes are taken from the raw change fraction over the whole new list, and a null
        // or empty list leaves both at 0.0; with rows at 0.03 and -0.02, max is 0.03 and min is
        // -0.02.
        maxChangePct = list?.maxByOrNull { it.priceChangePct }?.priceChangePct ?: 0.0
        minChangePct = list?.minByOrNull { it.priceChangePct }?.priceChangePct ?: 0.0
        super.submitList(list)
    }

    override fun onBindViewHolder(holder: IndexViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        IndexViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_market_index, parent, false))

    override fun getItemId(position: Int): Long {
        val item = getItem(position)
        // The Int id widens to Long without changing value.
        return item.id.toLong()
    }

    private class IndexDiffCallback : DiffUtil.ItemCallback<IndexModel>() {
        override fun areItemsTheSame(oldItem: IndexModel, newItem: IndexModel): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: IndexModel, newItem: IndexModel): Boolean {
            // This relies on IndexModel's equals, so any field difference rebinds the row.
            return oldItem == newItem
        }
    }

    inner class IndexViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val bindingDelegate: ViewBindingProperty<RecyclerView.ViewHolder, ItemMarketIndexBinding> =
            ViewBindingDelegate { viewHolder: RecyclerView.ViewHolder ->
                ItemMarketIndexBinding.bind(viewHolder.itemView)
            }
        private val itemBinding: ItemMarketIndexBinding by bindingDelegate

        init {
            itemView.setOnClickListener {
                // adapterPosition is negative (NO_POSITION) while the row is being removed or its
                // position is pending, and getItem would fail for it.
                if (adapterPosition >= 0) {
                    val clickedItem = getItem(adapterPosition)
                    listener.onIndexClick(clickedItem)
                }
            }
        }

        fun bind(item: IndexModel) {
            // This runs after the init listener, so it decides the result: rows whose hasDetails
            // is null or false take no clicks, even though setOnClickListener made the view
            // clickable.
            itemView.isClickable = item.hasDetails == true
            // timeText gets the formatted change fraction, changeText the markets title, and
            // statusText the last traded price formatted with 2; a null lastTraded sets null text,
            // which shows nothing.
            itemBinding.timeText.text = PriceFormatter.formatChange(
                priceChange = item.priceChangePct,
                resources = itemView.resources
            )
            bindColors(item)
            itemBinding.changeText.text = item.marketsTitle
            itemBinding.statusText.text = item.lastTraded?.let {
                PriceFormatter.format(it, 2)
            }
            if (DateTimeHelper.INSTANCE.isTradingAllowed(item.ticker, item.date)) {
                // date holds epoch seconds and is scaled to milliseconds for SimpleDateFormat, so
                // 1700000000 becomes 1700000000000; a null date leaves both views visible but
                // empty.
                val date: Long? = item.date?.times(1000)
                itemBinding.txtDate.text = date?.let(dateFormat::format) ?: ""
                itemBinding.txtDate.visibility = View.VISIBLE
                itemBinding.txtTime.text = date?.let(timeFormat::format) ?: ""
                itemBinding.txtTime.visibility = View.VISIBLE
            } else {
                itemBinding.txtDate.visibility = View.GONE
                itemBinding.txtTime.visibility = View.GONE
            }
        }

        private fun bindColors(model: IndexModel) {
            // The sign is tested on the rounded percent (fraction times 100), while alpha uses the
            // raw fraction.
            val percentage = PriceFormatter.round(model.priceChangePct * 100, 2)
            val backgroundDrawable =
                (itemBinding.contentContainer.background as GradientDrawable).mutate() as GradientDrawable
            val context = itemView.context
            // Every branch sets the alpha and all five text colours, because a recycled holder
            // keeps whatever the previous item set.
            when {
                percentage > 0.0 -> {
                    backgroundDrawable.setColor(ContextCompat.getColor(context, R.color.positive))
                    itemBinding.contentContainer.alpha =
                        (0.6 + abs(model.priceChangePct / maxChangePct) * 0.4).toFloat()
                    val whiteColor = ContextCompat.getColor(context, R.color.text)
                    itemBinding.statusText.setTextColor(whiteColor)
                    itemBinding.changeText.setTextColor(whiteColor)
                    itemBinding.timeText.setTextColor(whiteColor)
                    itemBinding.txtDate.setTextColor(whiteColor)
                    itemBinding.txtTime.setTextColor(whiteColor)
                }
                percentage < 0.0 -> {
                    backgroundDrawable.setColor(ContextCompat.getColor(context, R.color.negative))
                    itemBinding.contentContainer.alpha =
                        (0.6 + abs(model.priceChangePct / minChangePct) * 0.4).toFloat()
                    val whiteColor = ContextCompat.getColor(context, R.color.text)
                    itemBinding.statusText.setTextColor(whiteColor)
                    itemBinding.changeText.setTextColor(whiteColor)
                    itemBinding.timeText.setTextColor(whiteColor)
                    itemBinding.txtDate.setTextColor(whiteColor)
                    itemBinding.txtTime.setTextColor(whiteColor)
                }
                else -> {
                    ContextCompat.getColor(context, R.color.neutral).let(backgroundDrawable::setColor)
                    // A row whose rounded percent is zero keeps full opacity, and only here does
                    // txtTime get a separate secondary colour.
                    itemBinding.contentContainer.alpha = 1f
                    val colorOnNeutral = ContextCompat.getColor(context, R.color.text_neutral)
                    itemBinding.statusText.setTextColor(colorOnNeutral)
                    itemBinding.changeText.setTextColor(colorOnNeutral)
                    itemBinding.timeText.setTextColor(colorOnNeutral)
                    itemBinding.txtDate.setTextColor(colorOnNeutral)
                    itemBinding.txtTime.setTextColor(ContextCompat.getColor(context, R.color.text_secondary))
                }
            }
        }
    }
}
