/*
 * Shows the detail screen for one currency or metal pair. Product id, pair type, source and an
 * optional preloaded model come from fragment arguments, and the preloaded model is bound at once
 * if the view model holds no product yet. The view model is then asked to open the product, and
 * four of its LiveData streams are observed: product results rebind the text fields, live updates
 * append chart points, chart results replace the chart entries, and watch-list results drive the
 * star menu item. Chart tabs and toolbar actions feed back into the view model or navigate away,
 * and the shared precision field formats prices and is passed on to the chart and to navigation.
 */
package com.obvevia.premarket.ui.markets.fx

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import chart.ChartInterval
import com.google.android.material.tabs.TabLayout
import com.obvevia.premarket.R
import com.obvevia.premarket.databinding.FragmentFxDetailBinding
import com.obvevia.premarket.models.ChartData
import com.obvevia.premarket.models.ProductType
import com.obvevia.premarket.models.responseModel.Resource
import com.obvevia.premarket.models.serverModels.FxModel
import com.obvevia.premarket.models.serverModels.FxType
import com.obvevia.premarket.models.serverModels.ProductUpdateModel
import com.obvevia.premarket.ui.alerts.UnderlyingAlertsActivity
import com.obvevia.premarket.ui.chart.ChartActivity
import dagger.hilt.android.AndroidEntryPoint
import formatting.formatChange
import formatting.formatDate
import formatting.formatPrice
import formatting.roundPercent
import extensions.setupToolbar
import app.realtime.OfflineHost
import analytics.SourceType
import app.util.ClickDebouncer
import app.util.PreciousMetal
import app.util.getResourceData
import app.market.detail.ProductDetailViewModel

@AndroidEntryPoint
class FxDetailFragment : Hilt_FxDetailFragment(R.layout.fragment_fx_detail), OfflineHost {

    companion object {

        /**
         * These keys are shared by newInstance and the read functions below, so renaming one side
         * alone breaks argument lookup.
         */
        private const val ARG_PRODUCT_ID = "productId"
        private const val ARG_TYPE = "type"
        private const val ARG_SOURCE_TYPE_ID = "sourceTypeId"
        private const val ARG_MODEL = "model"

        /**
         * Builds an argument Bundle rather than a fragment. A null sourceTypeId or model is stored
         * as null and later read back as NON_SPECIFIED or as no preloaded model.
         */
        fun newInstance(
            productId: Int,
            type: FxType,
            sourceTypeId: SourceType? = null,
            model: FxModel? = null
        ): Bundle {
            return Bundle().also {
                it.putInt(ARG_PRODUCT_ID, productId)
                it.putSerializable(ARG_TYPE, type)
                it.putSerializable(ARG_SOURCE_TYPE_ID, sourceTypeId)
                it.putParcelable(ARG_MODEL, model)
            }
        }

    }

    /**
     * Set to true by bindModel once a model reports a non-null watch-list flag;
     * showOfflineFragment reads it.
     */
    private var watchListStateKnown = false

    /**
     * Starts at 4. onCreate replaces it from the argument model and every bindModel call replaces
     * it again.
     */
    private var precision = 4

    /**
     * Lazy, so the arguments are first read on access, after the host has attached them.
     */
    private val fxModel: FxModel? by lazy(::readModelArgument)

    private val productId: Int by lazy(::readProductId)

    private val fxType: FxType by lazy(::readFxType)

    private val sourceTypeId: SourceType by lazy(::readSourceTypeId)

    private val viewModel: ProductDetailViewModel by viewModels()

    private val fxDetailsBinding by viewBinding(FragmentFxDetailBinding::bind)

    /**
     * The list order fixes the tab positions: a tab position is turned back into an interval by
     * indexing this list, so tabs and list must stay in step.
     */
    private val tabTypes = arrayListOf(
        ChartInterval.INTRADAY,
        ChartInterval.ONE_MONTH,
        ChartInterval.THREE_MONTH,
        ChartInterval.SIX_MONTH
    )

    private fun readModelArgument(): FxModel? {
        return arguments?.getParcelable(ARG_MODEL)
    }

    private fun readProductId(): Int {
        return requireArguments().getInt(ARG_PRODUCT_ID)
    }

    private fun readFxType(): FxType {
        // Throws if the fragment has no arguments or the type entry is missing, because the cast
        // is not a safe one.
        return requireArguments().getSerializable(ARG_TYPE) as FxType
    }

    private fun readSourceTypeId(): SourceType {
        // The safe cast turns a missing or null entry into NON_SPECIFIED instead of throwing.
        return (arguments?.getSerializable(ARG_SOURCE_TYPE_ID) as? SourceType)
            ?: SourceType.NON_SPECIFIED
    }

    /**
     * Copies one model into the views. Null numeric fields give null or empty text rather than
     * throwing, so a partially filled model can be bound.
     */
    private fun bindModel(model: FxModel) {
        watchListStateKnown = model.isInWatchList != null
        precision = model.precision

        // The human-readable name is set only once, from the entry matching the ticker.
        if (fxDetailsBinding.pairHumanName.text.isNullOrEmpty()) {
            // Takes the first PreciousMetal whose symbol equals the ticker ignoring case. A null
            // ticker matches nothing, the label stays empty, and the lookup runs again on the next
            // bind.
            var metal: PreciousMetal? = null
            for (value in PreciousMetal.values()) {
                if (model.ticker?.equals(value.symbol, true) == true) {
                    metal = value
                    break
                }
            }

            if (metal != null) {
                fxDetailsBinding.pairHumanName.setText(metal.nameRes)
                fxDetailsBinding.pairHumanName.setCompoundDrawablesRelativeWithIntrinsicBounds(metal.iconRes, 0, 0, 0)
                fxDetailsBinding.pairHumanName.isVisible = true
            }
        }

        fxDetailsBinding.noteTwo.text = model.name
        // A null average leaves the TextView showing no text.
        fxDetailsBinding.statFive.text = model.averagePriceFor50days?.let {
            it.formatPrice(model.precision)
        }
        fxDetailsBinding.statOne.text = model.averagePriceFor100days?.let {
            it.formatPrice(model.precision)
        }
        fxDetailsBinding.statThree.text = model.averagePriceFor200days?.let {
            it.formatPrice(model.precision)
        }

        fxDetailsBinding.legendInclude.priceChange.text = model.priceChangePct.formatChange(resources)
        // The colour follows the sign after roundPercent, so a change that rounds to zero at the
        // 2 digits shown gets the neutral colour.
        val priceChange = (model.priceChangePct * 100).roundPercent(2)
        val priceChangeTextColor = when {
            priceChange < 0 -> R.color.label_secondary_inverted_color
            priceChange > 0 -> R.color.light_green_color
            else -> R.color.label_secondary_color
        }
        fxDetailsBinding.legendInclude.priceChange.setTextColor(
            ContextCompat.getColor(requireContext(), priceChangeTextColor))

        fxDetailsBinding.legendInclude.lastTraded.text = model.lastTraded?.let {
            it.formatPrice(model.precision)
        }
        fxDetailsBinding.legendInclude.dateTime.text = model.priceDateTime?.let {
            formatDate(it, "dd/MM/yyyy, HH:mm")
        } ?: ""

        fxDetailsBinding.legendInclude.dateTime.text = model.priceDateTime?.let {
            formatDate(it, "dd/MM/yyyy, HH:mm")
        }.orEmpty()

        // Builds "max/min", with the slash only when both exist. Max 1.2345 and min 1.2000 give
        // "1.2345/1.2000", one value alone is shown without a slash, and neither leaves the text
        // empty.
        val text = StringBuilder()
        if (model.maxLastTraded != null) {
            text.append(model.maxLastTraded!!.formatPrice(model.precision))
        }
        if (model.minLastTraded != null) {
            if (model.maxLastTraded != null) {
                text.append("/")
            }
            text.append(model.minLastTraded!!.formatPrice(model.precision))
        }
        fxDetailsBinding.noteFour.text = text.toString()
    }

    /**
     * Order matters here: tabs are created and the initial one selected before loadData, which
     * reads the selected tab position.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(fxDetailsBinding.footerInclude.toolbar)

        fxDetailsBinding.footerInclude.toolbar.inflateMenu(R.menu.trade_detail_menu)
        // The star stays disabled until the first successful watch-list result enables it, so it
        // cannot be toggled before its state is known.
        fxDetailsBinding.footerInclude.toolbar.menu.findItem(R.id.action_star).isEnabled = false
        fxDetailsBinding.footerInclude.toolbar.setOnMenuItemClickListener { onMenuItemClick(it) }

        // Tabs are added unselected, and the listener is attached only after the stored period is
        // selected, so the initial selection does not reach onTabSelected.
        for (interval in tabTypes) {
            fxDetailsBinding.chartInclude.tabLayout.addTab(
                fxDetailsBinding.chartInclude.tabLayout.newTab().setText(interval.labelRes), false)
        }
        // The stored chartPeriod picks the initial tab by its index in tabTypes.
        var selectedTabId = tabTypes.indexOf(storage.chartPeriod)
        fxDetailsBinding.chartInclude.tabLayout.getTabAt(selectedTabId)?.select()

        fxDetailsBinding.chartInclude.tabLayout.addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab?) {
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Maps the tab position back to its interval through the same tabTypes order.
                    viewModel.setChartInterval(tabTypes[tab.position], true)
                }
            }
        )

        fxDetailsBinding.chartInclude.chartButton.setOnClickListener(::onChartClick)
        // The chart receives precision only here, so a later bindModel that changes precision does
        // not reach the chart.
        fxDetailsBinding.chartInclude.chart.precision = precision

        loadData()
    }

    private fun onMenuItemClick(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_star -> {
                // The debouncer drops rapid repeated taps, so one gesture sends at most one add or
                // remove request.
                if (ClickDebouncer.INSTANCE.allowClick()) {
                    toggleWatchList()
                }
                true
            }
            R.id.pdiAlerts -> {
                // If storage is unavailable the not-available screen opens. If the device is
                // offline, nothing happens, but the click still counts as handled.
                if (viewModel.isStorageAvailable()) {
                    if (networkStateManager.isOnline()) {
                        // CURRENCY maps to ProductType.CURRENCY and every other FxType to METAL.
                        findNavController().navigate(
                            R.id.alerts_list_trade,
                            UnderlyingAlertsActivity.createArgs(
                                productId,
                                if (fxType == FxType.CURRENCY) ProductType.CURRENCY else ProductType.METAL,
                                precision
                            )
                        )
                    }
                } else {
                    findNavController().navigate(R.id.not_available_fragment)
                }
                true
            }
            R.id.call -> {
                startCall()
                true
            }
            else -> false
        }
    }

    private fun loadData() {
        // The argument model fills the screen only while the view model has no product, so
        // recreating the view with a retained result does not show stale argument data over it.
        if (viewModel.getFxData().value == null && fxModel != null) {
            bindModel(fxModel!!)
        }
        viewModel.openProduct(productId, fxType)
        viewModel.setSourceType(sourceTypeId)
        // The interval comes from the tab selected in onViewCreated and is passed without the flag
        // that tab changes pass.
        val interval = tabTypes[fxDetailsBinding.chartInclude.tabLayout.selectedTabPosition]
        viewModel.setChartInterval(interval)

        // The observers are bound to viewLifecycleOwner, so they stop with the view, and each
        // receives the current value on registration.
        viewModel.getFxData().observe(viewLifecycleOwner, ::handleFxModelResult)
        viewModel.getProductUpdates().observe(viewLifecycleOwner, ::updateLivePrice)
        viewModel.getChartData().observe(viewLifecycleOwner, ::handleChartResult)
        viewModel.getWatchlistState().observe(viewLifecycleOwner, ::handleWatchListResult)
    }

    private fun updateLivePrice(data: ProductUpdateModel) {
        val lastPrice = data.lastTraded
        val dateTime = data.priceDateTime
        // An update without a price or a time is ignored, so no partial point reaches the chart.
        if (lastPrice != null && dateTime != null) {
            fxDetailsBinding.chartInclude.chart.appendEntry(lastPrice, dateTime)
        }
    }

    /**
     * A Success clears the chart and sets fresh entries. A Failure still draws any data it
     * carries, without clearing first. Each error is reported once, guarded by hasBeenHandled.
     */
    private fun handleChartResult(result: Resource<Pair<ChartData, ChartInterval>>) {
        progressDialog.dismiss()

        when (result) {
            is Resource.Success -> {
                fxDetailsBinding.chartInclude.chart.clear()

                val (chartData, selected) = result.data
                fxDetailsBinding.chartInclude.chart.setEntries(
                    chartData.data.orEmpty(), selected, chartData.xAxisInterval)
            }
            is Resource.Failure -> {
                result.data?.let { (chartData, selected) ->
                    fxDetailsBinding.chartInclude.chart.setEntries(
                        chartData.data.orEmpty(), selected, chartData.xAxisInterval)
                }
                if (!result.hasBeenHandled) {
                    reportError(result.exception!!)
                }
            }
            else -> {
            }
        }
    }

    /**
     * Only a Success re-enables the star and syncs its checked state and icon. After a Failure the
     * item stays disabled as toggleWatchList left it.
     */
    private fun handleWatchListResult(result: Resource<Boolean>) {
        progressDialog.dismiss()

        when (result) {
            is Resource.Success -> {
                val menuItem = fxDetailsBinding.footerInclude.toolbar.menu.findItem(R.id.action_star)
                menuItem.isChecked = result.data
                menuItem.isEnabled = true
                menuItem.setIcon(if (result.data) R.drawable.ic_star_w_8 else R.drawable.ic_star_8)
            }
            is Resource.Failure -> {
                if (!result.hasBeenHandled) {
                    reportError(result.exception!!, true)
                }
            }
            else -> {
            }
        }
    }

    /**
     * Loading shows the progress dialog and the two end states dismiss it. A Failure still binds
     * any model it carries.
     */
    private fun handleFxModelResult(result: Resource<FxModel>) {
        when (result) {
            is Resource.Success -> {
                progressDialog.dismiss()
                bindModel(result.data)
            }
            is Resource.Failure -> {
                progressDialog.dismiss()
                result.data?.let(::bindModel)
                if (!result.hasBeenHandled) {
                    reportError(result.exception!!)
                }
            }
            is Resource.Loading -> {
                progressDialog.show()
            }
        }
    }

    /**
     * The request direction follows the current checked state. The item is disabled and progress
     * is shown until handleWatchListResult reports back.
     */
    private fun toggleWatchList() {
        val menuItem = fxDetailsBinding.footerInclude.toolbar.menu.findItem(R.id.action_star)
        progressDialog.show()
        menuItem.isEnabled = false

        if (!menuItem.isChecked) {
            viewModel.addToWatchlist(productId)
        } else {
            viewModel.removeFromWatchlist(productId)
        }
    }

    /**
     * Taps are ignored until product data is present. The full interval list and the currently
     * selected interval are passed, so the expanded chart can open on the same period.
     */
    private fun onChartClick(v: View) {
        val data = getResourceData(viewModel.getFxData())
        if (data != null) {
            val interval = tabTypes[fxDetailsBinding.chartInclude.tabLayout.selectedTabPosition]
            findNavController().navigate(
                R.id.chart_expanded_fragment,
                ChartActivity.newArguments(productId, data.title, tabTypes, interval, precision)
            )
        }
    }

    override fun showOfflineFragment() {
        // Once the watch-list state is known (the product has loaded), the offline screen is not shown.
        if (!watchListStateKnown) {
            super.showOfflineFragment()
        }
    }

    /**
     * Sets precision from the argument model before the view exists, so onViewCreated hands the
     * chart that precision. Without a model it stays at 4.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        precision = fxModel?.precision ?: 4
    }

}
