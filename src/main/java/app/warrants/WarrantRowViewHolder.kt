package app.warrants

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.news.WarrantSelectionListener
import com.obvevia.premarket.R
import com.obvevia.premarket.databinding.ItemWarrantBinding
import com.obvevia.premarket.models.serverModels.WarrantModel
import formatting.PriceFormatter

/**
 * A row of the warrants lists (the top warrants and a company's filtered warrants). A tap hands
 * the row's warrant to the listener.
 */
class WarrantRowViewHolder private constructor(private val binding: ItemWarrantBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(warrant: WarrantModel?, listener: WarrantSelectionListener) {
        binding.warrantTitle.text = warrant?.title
        binding.warrantType.text = warrant?.strikeType
        val change = warrant?.priceChangePct
        binding.warrantChange.text = change?.let { PriceFormatter.formatPercent(it, itemView.resources) }
        // Coloured by the change rounded to 2 places of a percent, like the other lists.
        val rounded = change?.let { PriceFormatter.round(it * 100, 2) } ?: 0.0
        binding.warrantChange.setTextColor(
            ContextCompat.getColor(
                itemView.context,
                if (rounded < 0) R.color.change_negative else if (rounded > 0) R.color.change_positive else R.color.change_neutral
            )
        )
        binding.warrantMaturity.text = warrant?.exerciseDate?.let { PriceFormatter.formatDate(it, "dd/MM/yyyy") }
        binding.warrantStrike.text = warrant?.strikeLevel?.let { PriceFormatter.formatNumber(it, 2) }
        binding.warrantVolume.text = warrant?.tradedVolume?.toString()
        binding.warrantBidAsk.text = warrant?.let {
            itemView.context.getString(
                R.string.bid_ask_format,
                PriceFormatter.formatNumber(it.priceBid, 2),
                PriceFormatter.formatNumber(it.priceAsk, 2)
            )
        }
        itemView.setOnClickListener(warrant?.let { { _ -> listener.onWarrantSelected(it) } })
    }

    companion object {
        fun create(parent: ViewGroup) =
            WarrantRowViewHolder(ItemWarrantBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.item_warrant, parent, false)))

        /** Rows are the same warrant when their ids match, and unchanged when their models are equal. */
        val DIFF = object : DiffUtil.ItemCallback<WarrantModel>() {
            override fun areItemsTheSame(oldItem: WarrantModel, newItem: WarrantModel) = oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: WarrantModel, newItem: WarrantModel) = oldItem == newItem
        }
    }
}
