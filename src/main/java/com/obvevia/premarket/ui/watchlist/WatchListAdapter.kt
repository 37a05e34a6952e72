/*
 * Shows a watchlist of grouped products in a RecyclerView by flattening the list of groups into
 * one row sequence, where each non-empty group gives a header row followed by its item rows. A
 * group's index picks its pair of view types from sectionViewTypes, and onCreateViewHolder turns
 * those types into header or item holders. getItemAt maps a row back to its item and returns null
 * for headers. updateGroups replaces the shared groups list and refreshes every row, while
 * updateItem and cancelSwipe find a row by product id and send a payload so only prices or click
 * handling change. Item holders share the swipe-aware click handling in BaseWatchViewHolder and
 * report taps through WatchListListener.
 */
package com.obvevia.premarket.ui.watchlist

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty as ViewBindingDelegate
import app.color.toColor
import app.util.PreciousMetal
import formatting.format
import formatting.formatChange
import com.daimajia.swipe.SwipeLayout
import com.obvevia.premarket.R
import com.obvevia.premarket.databinding.ItemWatchlistBinding
import com.obvevia.premarket.databinding.ItemWatchlistHeaderBidAskBinding
import com.obvevia.premarket.databinding.ItemWatchlistHeaderBinding

/**
 * The listener receives the item behind a row when its panel, remove image or action icon is
 * tapped.
 */
class WatchListAdapter(val listener: WatchListListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Indexed by group position: group i's header uses sectionViewTypes[i] and its items that
         * value plus one, so group 0 gives 10 and 11 and group 2 gives 60 and 61. The order of the
         * groups passed to updateGroups therefore decides which title and item holder each group
         * gets, and only nine groups have an entry here.
         */
        private val sectionViewTypes = listOf(10, 20, 60, 30, 40, 50, 90, 80, 70)
    }

    /**
     * Read by every position lookup. Empty groups stay in the list so that indexes line up with
     * sectionViewTypes, but they take no rows.
     */
    private var groups = listOf<List<WatchlistItem>>()

    /**
     * Walks the groups, adding one row for each non-empty group's header before its items. With
     * [[a, b], [], [c]], a is row 1, b is row 2 and the third group's header is row 3, so c
     * resolves to 4. Returns -1 when no item has the id, and only the first match counts.
     */
    private fun findPositionById(productId: Int): Int {
        var counter = 0
        groups.forEach { items ->
            if (items.isEmpty()) return@forEach
            counter++
            val pos = items.indexOfFirst { it.id == productId }
            if (pos >= 0) return counter + pos
            counter += items.size
        }
        return -1
    }

    /**
     * Uses the same row arithmetic as findPositionById, so a header row falls outside every item
     * range and yields null, as does a position past the end. For [[a, b], [c]], row 3 is the
     * second header and row 4 returns c.
     */
    private fun getItemAt(pos: Int): WatchlistItem? {
        var counter = 0
        groups.forEach { items ->
            if (items.isEmpty()) return@forEach
            counter++
            if (pos >= counter && pos < counter + items.size) {
                return items[pos - counter]
            }
            counter += items.size
        }
        return null
    }

    /**
     * The payload bind gives the holder its normal panel click back and then fully rebinds the
     * row. An unknown id does nothing.
     */
    fun cancelSwipe(productId: Int) {
        val pos = findPositionById(productId)
        if (pos != -1) notifyItemChanged(pos, PayloadType.CANCEL_SWIPE)
    }

    /**
     * The holder refreshes only prices and price change, leaving the name, type label and icons as
     * they are.
     */
    fun updateItem(productId: Int) {
        val pos = findPositionById(productId)
        if (pos != -1) notifyItemChanged(pos, PayloadType.UPDATE)
    }

    /**
     * Groups may be empty. The crypto group is emptied before the full refresh rather than dropped,
     * so every other group keeps its index and with it its view type.
     */
    fun updateGroups(groupsUpd: List<List<WatchlistItem>>) {
        // Only the first item is checked, so a group counts as crypto by its leading item.
        // notifyDataSetChanged is used because the rows of every later group can shift.
        groups = groupsUpd.map { if (it.firstOrNull() is WatchlistItem.CryptoItem) emptyList() else it }
        notifyDataSetChanged()
    }

    /**
     * Rows are all items plus one header per non-empty group, so [[a, b], [], [c]] gives 3 + 2 =
     * 5.
     */
    override fun getItemCount(): Int = groups.sumBy { items ->
        items.size
    } + groups.count {
        it.isNotEmpty()
    }

    /**
     * chars holds the row of the current group's header. That row gets the group's base type, and
     * the next items.size rows get the base plus one. For [[a, b], [c]], rows 0 to 2 give 10, 11,
     * 11 and rows 3 to 4 give 20, 21.
     */
    override fun getItemViewType(position: Int): Int {
        var chars = 0
        groups.forEachIndexed { index, items ->
            if (items.isEmpty()) return@forEachIndexed
            if(position == chars) {
                return sectionViewTypes[index]
            } else if(position > chars && position <= chars+items.size) {
                return sectionViewTypes[index]+1
            }
            chars += items.size + 1
        }
        // Reached only for a position beyond all groups. The position itself is returned, and
        // onCreateViewHolder throws for any value it does not list.
        return position
    }

    /**
     * Full bind. Header holders match no branch and keep the title set at creation.
     * CurrencyFxViewHolder is an FxViewHolder, so it goes through that branch and its overriding
     * bind adds the metal icon. Crypto rows are only logged here and get their values through the
     * UPDATE payload. The casts require every item of a group to be the type its view type's
     * holder expects.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is UnderlyingViewHolder -> holder.bind(getItemAt(position) as WatchlistItem.UnderlyingItem)
            is EtfViewHolder -> holder.bind(getItemAt(position) as WatchlistItem.EtfItem)
            is MutualFundsViewHolder -> holder.bind(getItemAt(position) as WatchlistItem.MutualFundItem)
            is IndexViewHolder -> holder.bind(getItemAt(position) as WatchlistItem.IndexItem)
            is WarrantViewHolder -> holder.bind(getItemAt(position) as WatchlistItem.WarrantItem)
            is QuanoVanViewHolder -> holder.bind(getItemAt(position) as WatchlistItem.QuanoVanItem)
            is FxViewHolder -> holder.bind(getItemAt(position) as WatchlistItem.FxItem)
            is CryptoViewHolder -> Log.w("Illegal type", "Illegal type")
        }
    }

    /**
     * Only the first payload is looked at. UPDATE returns after a price-only bind, except crypto
     * rows, which get their whole bind here. CANCEL_SWIPE restores the panel click and then falls
     * through to the full bind below.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty()) when (payloads[0]) {
            // Non-null only for item holders; headers have no click handling.
            PayloadType.CANCEL_SWIPE -> (holder as? BaseWatchViewHolder)?.resetClick()
            // CurrencyFxViewHolder falls under FxViewHolder and bindPrices is not overridden, so
            // the metal icon stays as the last full bind left it.
            PayloadType.UPDATE -> when (holder) {
                is UnderlyingViewHolder -> return holder.bindPrices(getItemAt(position) as WatchlistItem.UnderlyingItem)
                is EtfViewHolder -> return holder.bindPrices(getItemAt(position) as WatchlistItem.EtfItem)
                is MutualFundsViewHolder -> return holder.bindPrices(getItemAt(position) as WatchlistItem.MutualFundItem)
                is IndexViewHolder -> return holder.bindPrices(getItemAt(position) as WatchlistItem.IndexItem)
                is WarrantViewHolder -> return holder.bindPrices(getItemAt(position) as WatchlistItem.WarrantItem)
                is QuanoVanViewHolder -> return holder.bindPrices(getItemAt(position) as WatchlistItem.QuanoVanItem)
                is FxViewHolder -> return holder.bindPrices(getItemAt(position) as WatchlistItem.FxItem)
                is CryptoViewHolder -> return holder.bind(getItemAt(position) as WatchlistItem.CryptoItem)
            }
        }
        // Cancelled swipes, other payloads and unhandled holders fall back to a full bind
        super.onBindViewHolder(holder, position, payloads)
    }

    /**
     * Header types are multiples of ten and item types end in one, matching sectionViewTypes.
     * BidAskHeaderViewHolder keeps whatever bid and ask labels its layout has, while
     * BidAskSectionViewHolder overwrites them with the bid and ask strings. HeaderViewHolder, used
     * for indexes, binds no bid or ask views.
     */
    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        return when (type) {
            10 -> BidAskHeaderViewHolder(layoutInflater.inflate(R.layout.view_watchlist_asset_title, parent, false), R.string.title_underlying_list)
            20 -> BidAskHeaderViewHolder(layoutInflater.inflate(R.layout.view_watchlist_asset_title, parent, false), R.string.title_warrant_list)
            // This header has its own title layout, and its items are created as
            // QuanoVanViewHolder under type 61.
            60 -> BidAskHeaderViewHolder(layoutInflater.inflate(R.layout.view_watchlist_asset_title_mini, parent, false), R.string.title_mini_futures_list)
            70 -> BidAskHeaderViewHolder(layoutInflater.inflate(R.layout.view_watchlist_asset_title, parent, false), R.string.title_etf_list)
            80 -> BidAskHeaderViewHolder(layoutInflater.inflate(R.layout.view_watchlist_asset_title, parent, false), R.string.title_public_investm_fund_list)

            30 -> HeaderViewHolder(layoutInflater.inflate(R.layout.view_watchlist_asset_title_index, parent, false), R.string.title_index_list)

            40 -> BidAskSectionViewHolder(layoutInflater.inflate(R.layout.view_watchlist_asset_title, parent, false), R.string.title_fx_forex_list)
            50 -> BidAskSectionViewHolder(layoutInflater.inflate(R.layout.view_watchlist_asset_title, parent, false), R.string.title_metals_list)
            90 -> BidAskSectionViewHolder(layoutInflater.inflate(R.layout.view_watchlist_asset_title, parent, false), R.string.title_crypto_list)

            11 -> UnderlyingViewHolder(layoutInflater.inflate(R.layout.view_watchlist_asset_item, parent, false))
            21 -> WarrantViewHolder(layoutInflater.inflate(R.layout.view_watchlist_asset_item, parent, false))

            61 -> QuanoVanViewHolder(layoutInflater.inflate(R.layout.view_watchlist_asset_item, parent, false))
            71 -> EtfViewHolder(layoutInflater.inflate(R.layout.view_watchlist_asset_item, parent, false))
            81 -> MutualFundsViewHolder(layoutInflater.inflate(R.layout.view_watchlist_asset_item, parent, false))

            31 -> IndexViewHolder(layoutInflater.inflate(R.layout.view_watchlist_asset_item, parent, false))

            41 -> FxViewHolder(layoutInflater.inflate(R.layout.view_watchlist_asset_item, parent, false))
            // Type 51 belongs to the group at index 5 and adds the metal icon on top of the FX
            // binding.
            51 -> CurrencyFxViewHolder(layoutInflater.inflate(R.layout.view_watchlist_asset_item, parent, false))
            91 -> CryptoViewHolder(layoutInflater.inflate(R.layout.view_watchlist_asset_item, parent, false))

            else -> throw IllegalStateException("Unknown viewType $type")
        }
    }

    /**
     * Passed to notifyItemChanged and read back from payloads[0] in the payload bind.
     */
    private enum class PayloadType {
        UPDATE, CANCEL_SWIPE
    }

    /**
     * Sets the section title once, at creation, because the full bind skips headers. The binding
     * is read in init, so it is created right away.
     */
    open inner class HeaderViewHolder(itemView: View, messageId: Int) : RecyclerView.ViewHolder(itemView) {
        private val binding: ItemWatchlistHeaderBinding by ViewBindingDelegate {
            ItemWatchlistHeaderBinding.bind(it.itemView)
        }

        init {
            binding.labelText.setText(messageId)
        }
    }

    /**
     * Binds a second binding over the same itemView to reach the bid and ask column labels. These
     * fields are read after HeaderViewHolder's init has already set the title.
     */
    open inner class BidAskHeaderViewHolder(itemView: View, messageId: Int) : HeaderViewHolder(itemView, messageId) {
        private val binding2: ItemWatchlistHeaderBidAskBinding by ViewBindingDelegate {
            ItemWatchlistHeaderBidAskBinding.bind(it.itemView)
        }

        protected val bidView: TextView = binding2.bid
        protected val askView: TextView = binding2.ask
    }

    /**
     * This init runs after the parent's fields are set, so bidView and askView are ready to
     * relabel.
     */
    private inner class BidAskSectionViewHolder(itemView: View, messageId: Int) : BidAskHeaderViewHolder(itemView, messageId) {
        init {
            bidView.setText(R.string.name_bid)
            askView.setText(R.string.name_ask)
        }
    }

    /**
     * While the row is closed, a panel tap reports onItemClick. Once the row is swiped open, a
     * panel tap closes it, the left image reports onItemRemove and the icon reports onItemAction.
     */
    abstract inner class BaseWatchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val bindingDelegate: ItemWatchlistBinding by ViewBindingDelegate {
            ItemWatchlistBinding.bind(it.itemView)
        }

        protected val notificationIcon: ImageView = bindingDelegate.isNotification
        protected val nameView: TextView = bindingDelegate.watchItemName

        private val priceChangeView: TextView = bindingDelegate.watchItemPriceChange

        protected val bidView: TextView = bindingDelegate.watchItemBid
        protected val askView: TextView = bindingDelegate.watchItemAsk
        protected val priceView: TextView = bindingDelegate.watchItemPrice

        /**
         * Ties the left drag edge to the view with id scanFingerImage, looked up from the swipe
         * layout's root view.
         */
        private val swipeLayout = bindingDelegate.swipe.apply {
            addDrag(SwipeLayout.DragEdge.Left, rootView.findViewById(R.id.scanFingerImage))
        }

        init {
            bindingDelegate.panel.setOnClickListener { dispatchClick() }
            swipeLayout.addSwipeListener(object : SwipeLayout.SwipeListener {
                // Closing puts the normal panel click back, replacing the close-on-tap handler set
                // in onOpen.
                override fun onClose(layout: SwipeLayout) {
                    attachPrimaryClick()
                }
                override fun onHandRelease(layout: SwipeLayout, xvel: Float, yvel: Float) {}
                override fun onUpdate(layout: SwipeLayout, leftOffset: Int, topOffset: Int) {}
                override fun onStartOpen(layout: SwipeLayout) {}
                override fun onStartClose(layout: SwipeLayout) {}
                // While the row is open, a panel tap only closes it. The remove and action
                // listeners set here stay on their views after closing.
                override fun onOpen(layout: SwipeLayout) {
                    bindingDelegate.panel.setOnClickListener {
                        swipeLayout.close()
                    }
                    bindingDelegate.leftImage.setOnClickListener {
                        if (adapterPosition >= 0) {
                            clickedItem()?.let(listener::onItemRemove)
                            // The panel's normal click is restored right after the removal is
                            // reported, without waiting for onClose.
                            rebindAfterSwipe()
                        }
                    }
                    bindingDelegate.icon.setOnClickListener {
                        if (adapterPosition >= 0) clickedItem()?.let(listener::onItemAction)
                    }
                }
            })
            // The notification icon is tinted once here; bind sets its visibility per item.
            notificationIcon.setColorFilter(ContextCompat.getColor(itemView.context, R.color.green))
        }

        /**
         * Null for header rows and positions past the end, and the ?.let calls then skip the
         * callback.
         */
        private fun clickedItem() = getItemAt(adapterPosition)
        private fun dispatchClick() {
            // adapterPosition is checked first because it is -1 (RecyclerView.NO_POSITION) while
            // the row has no bound position, for example during removal.
            if (adapterPosition >= 0) clickedItem()?.let(listener::onItemClick)
        }

        /**
         * Does the same as dispatchClick, set as a new listener so it replaces the close-on-tap
         * one from onOpen.
         */
        private fun attachPrimaryClick() {
            bindingDelegate.panel.setOnClickListener { if (adapterPosition >= 0) clickedItem()?.let(listener::onItemClick) }
        }

        fun rebindAfterSwipe() = attachPrimaryClick()

        /**
         * Called for the CANCEL_SWIPE payload. It only swaps the panel listener and does not move
         * the swipe layout itself.
         */
        fun resetClick() = attachPrimaryClick()

        /**
         * toColor gives a colour resource id for the value, which ContextCompat resolves against
         * the row's context.
         */
        protected fun bindPriceChange(priceChangePct: Double) {
            priceChangeView.text = priceChangePct.formatChange(itemView.resources)
            priceChangeView.setTextColor(ContextCompat.getColor(itemView.context, priceChangePct.toColor()))
        }
    }

    /**
     * Reached only through the UPDATE payload, since the full bind just logs crypto rows, so name
     * and notification icon are never set. The bid column shows maxLastTraded and the ask column
     * minLastTraded, each formatted with the product's precision. A null value leaves the text
     * empty.
     */
    private inner class CryptoViewHolder(itemView: View) : BaseWatchViewHolder(itemView) {

        fun bind(item: WatchlistItem.CryptoItem) {
            bidView.text = item.product.maxLastTraded?.let { it.format(item.product.precision) }
            askView.text = item.product.minLastTraded?.let { it.format(item.product.precision) }
            priceView.text = item.product.lastTraded?.let { it.format(item.product.precision) }

            bindPriceChange(item.product.priceChangePct)
        }
    }

    /**
     * Keeps its own binding over the same itemView because the base class binding is private; it
     * is used only for the type label.
     */
    inner class UnderlyingViewHolder(itemView: View) : BaseWatchViewHolder(itemView) {
        private val bindingDelegate: ItemWatchlistBinding by ViewBindingDelegate {
            ItemWatchlistBinding.bind(it.itemView)
        }

        fun bind(item: WatchlistItem.UnderlyingItem) {
            // notified is compared with true, so a null value hides the icon.
            notificationIcon.visibility = if (item.notified == true) View.VISIBLE else View.GONE
            nameView.text = item.name

            bindingDelegate.watchItemType.text = item.product.priceCurrency
            bindingDelegate.watchItemType.visibility = View.VISIBLE

            bindPrices(item)
        }

        /**
         * Ask and bid are shown with two decimals; a null lastTraded leaves the price text empty.
         */
        fun bindPrices(item: WatchlistItem.UnderlyingItem) {
            askView.text = item.product.priceAsk.format(2)
            bidView.text = item.product.priceBid.format(2)
            priceView.text = item.product.lastTraded?.format(2)
            bindPriceChange(item.product.priceChangePct)
        }
    }

    inner class QuanoVanViewHolder(itemView: View) : BaseWatchViewHolder(itemView) {
        private val bindingDelegate: ItemWatchlistBinding by ViewBindingDelegate {
            ItemWatchlistBinding.bind(it.itemView)
        }

        fun bind(item: WatchlistItem.QuanoVanItem) {
            notificationIcon.visibility = if (item.notified == true) View.VISIBLE else View.GONE
            nameView.text = item.name

            // A null or empty strike type hides the label. The else branch matters because a
            // reused holder may still show the previous row's label.
            if (!item.product.strikeType.isNullOrEmpty()) {
                bindingDelegate.watchItemType.text = item.product.strikeType
                bindingDelegate.watchItemType.visibility = View.VISIBLE
            } else {
                bindingDelegate.watchItemType.visibility = View.GONE
            }

            bindPrices(item)
        }

        fun bindPrices(item: WatchlistItem.QuanoVanItem) {
            askView.text = item.product.priceAsk.format(2)
            bidView.text = item.product.priceBid.format(2)
            priceView.text = item.product.lastTraded?.format(2)
            bindPriceChange(item.product.priceChangePct)
        }
    }

    /**
     * Binds exactly like QuanoVanViewHolder: the strike type label is shown only when present, and
     * prices use two decimals.
     */
    inner class WarrantViewHolder(itemView: View) : BaseWatchViewHolder(itemView) {
        private val bindingDelegate: ItemWatchlistBinding by ViewBindingDelegate {
            ItemWatchlistBinding.bind(it.itemView)
        }

        fun bind(item: WatchlistItem.WarrantItem) {
            notificationIcon.visibility = if (item.notified == true) View.VISIBLE else View.GONE
            nameView.text = item.name

            if (!item.product.strikeType.isNullOrEmpty()) {
                bindingDelegate.watchItemType.text = item.product.strikeType
                bindingDelegate.watchItemType.visibility = View.VISIBLE
            } else {
                bindingDelegate.watchItemType.visibility = View.GONE
            }

            bindPrices(item)
        }

        fun bindPrices(item: WatchlistItem.WarrantItem) {
            askView.text = item.product.priceAsk.format(2)
            bidView.text = item.product.priceBid.format(2)
            priceView.text = item.product.lastTraded?.format(2)
            bindPriceChange(item.product.priceChangePct)
        }
    }

    /**
     * Its bind and bindPrices match UnderlyingViewHolder line for line, so a change to one row
     * type does not carry over to the other.
     */
    inner class EtfViewHolder(itemView: View) : BaseWatchViewHolder(itemView) {
        private val bindingDelegate: ItemWatchlistBinding by ViewBindingDelegate {
            ItemWatchlistBinding.bind(it.itemView)
        }

        fun bind(item: WatchlistItem.EtfItem) {
            notificationIcon.visibility = if (item.notified == true) View.VISIBLE else View.GONE
            nameView.text = item.name

            bindingDelegate.watchItemType.text = item.product.priceCurrency
            bindingDelegate.watchItemType.visibility = View.VISIBLE

            bindPrices(item)
        }

        fun bindPrices(item: WatchlistItem.EtfItem) {
            askView.text = item.product.priceAsk.format(2)
            bidView.text = item.product.priceBid.format(2)
            priceView.text = item.product.lastTraded?.format(2)
            bindPriceChange(item.product.priceChangePct)
        }
    }

    /**
     * Also shows the price currency as the type label, with prices at two decimals like
     * underlyings.
     */
    inner class MutualFundsViewHolder(itemView: View) : BaseWatchViewHolder(itemView) {
        private val bindingDelegate: ItemWatchlistBinding by ViewBindingDelegate {
            ItemWatchlistBinding.bind(it.itemView)
        }

        fun bind(item: WatchlistItem.MutualFundItem) {
            notificationIcon.visibility = if (item.notified == true) View.VISIBLE else View.GONE
            nameView.text = item.name

            bindingDelegate.watchItemType.text = item.product.priceCurrency
            bindingDelegate.watchItemType.visibility = View.VISIBLE

            bindPrices(item)
        }

        fun bindPrices(item: WatchlistItem.MutualFundItem) {
            askView.text = item.product.priceAsk.format(2)
            bidView.text = item.product.priceBid.format(2)
            priceView.text = item.product.lastTraded?.format(2)
            bindPriceChange(item.product.priceChangePct)
        }
    }

    /**
     * Sets only the last price and change. Bid, ask and the type label are never set here, so they
     * keep what the layout gives them.
     */
    private inner class IndexViewHolder(itemView: View) : BaseWatchViewHolder(itemView) {

        fun bind(item: WatchlistItem.IndexItem) {
            notificationIcon.visibility = if (item.notified == true) View.VISIBLE else View.GONE
            nameView.text = item.name

            bindPrices(item)
        }

        fun bindPrices(item: WatchlistItem.IndexItem) {
            priceView.text = item.product.lastTraded?.format(2)
            bindPriceChange(item.product.priceChangePct)
        }
    }

    /**
     * Open so that CurrencyFxViewHolder can add the metal icon. bindPrices cannot be overridden,
     * so price updates never touch the icon.
     */
    private open inner class FxViewHolder(itemView: View) : BaseWatchViewHolder(itemView) {

        open fun bind(item: WatchlistItem.FxItem) {
            notificationIcon.visibility = if (item.notified == true) View.VISIBLE else View.GONE
            nameView.text = item.name

            bindPrices(item)
        }

        fun bindPrices(item: WatchlistItem.FxItem) {
            // As for crypto rows, the bid column shows maxLastTraded and the ask column
            // minLastTraded, formatted with the product's own precision rather than two decimals.
            bidView.text = item.product.maxLastTraded?.let { it.format(item.product.precision) }
            askView.text = item.product.minLastTraded?.let { it.format(item.product.precision) }
            priceView.text = item.product.lastTraded?.let { it.format(item.product.precision) }

            bindPriceChange(item.product.priceChangePct)
        }
    }

    /**
     * Used for the group at index 5, whose header carries the metals title.
     */
    private inner class CurrencyFxViewHolder(itemView: View) : FxViewHolder(itemView) {
        override fun bind(item: WatchlistItem.FxItem) {
            super.bind(item)
            // The commodity is matched to a PreciousMetal symbol, ignoring case. A null commodity
            // or no match clears the icon.
            PreciousMetal.values().firstOrNull { item.commodity?.equals(it.symbol, true) == true }.let {
                // Clearing matters because holders are reused: a row without a metal would
                // otherwise keep the previous row's icon.
                if (it != null) nameView.setCompoundDrawablesRelativeWithIntrinsicBounds(it.iconRes, 0, 0, 0)
                else nameView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            }
        }
    }

    /**
     * Each callback receives the item behind the tapped row: onItemClick from a panel tap while
     * closed, onItemRemove from the left image and onItemAction from the icon while swiped open.
     */
    interface WatchListListener {
        fun onItemClick(product: WatchlistItem)
        fun onItemRemove(product: WatchlistItem)
        fun onItemAction(product: WatchlistItem)
    }
}
