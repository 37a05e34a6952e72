/*
 * Shows an underlying's quote details and a price chart for a chosen interval, with
 * PerformanceViewModel supplying the data. onCreate restores the selected tab index. onViewCreated
 * builds the interval tabs, hands the id and interval to the view model, then observes three
 * streams: indexData fills the quote fields, productUpdates appends single points to the chart,
 * and chartData replaces the chart's entries. A failure still shows any data it carries and
 * reports its error only when it is not yet handled.
 */
package com.obvevia.premarket.ui.company.performance

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import app.realtime.OfflineHost
import app.util.DateTimeHelper
import by.kirich1409.viewbindingdelegate.viewBinding
import chart.ChartInterval
import com.google.android.material.tabs.TabLayout
import com.obvevia.premarket.R
import com.obvevia.premarket.databinding.FragmentPerformanceBinding
import com.obvevia.premarket.models.ChartData
import com.obvevia.premarket.models.responseModel.Resource
import com.obvevia.premarket.models.serverModels.UnderlyingModel
import formatting.PriceFormatter

/**
 * First page of the company screens (CompanyFragment, FundsCompanyFragment): the underlying's
 * price, change and price time, its chart over the chosen interval (the intraday chart grows with
 * the live quotes), and the day's open, range, bid and ask. The underlying's id comes from the
 * "collectionId" argument; the selected interval survives recreation.
 */
class PerformanceFragment : Hilt_PerformanceFragment(R.layout.fragment_performance), OfflineHost {

    private val binding by viewBinding(FragmentPerformanceBinding::bind)
    private val viewModel: PerformanceViewModel by viewModels()
    /**
     * Read lazily on first use in onViewCreated; requireArguments throws if the fragment was not
     * given arguments the way newInstance gives them.
     */
    private val collectionId: Int by lazy { requireArguments().getInt(ARG_COLLECTION_ID) }
    /**
     * Index into INTERVALS; the default 0 is INTRADAY.
     */
    private var selectedTab = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no saved state or no saved key, the first tab is used.
        selectedTab = savedInstanceState?.getInt(ARG_TAB, 0) ?: 0
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(ARG_TAB, selectedTab)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The second argument of addTab selects the tab whose index equals selectedTab; a restored
        // 2 selects THREE_MONTH.
        INTERVALS.forEachIndexed { index, interval ->
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(interval.labelRes), index == selectedTab)
        }
        // Added after the tabs, so building them does not load a chart.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                selectedTab = tab.position
                // This passes true as the second argument, while the first load below leaves it
                // out.
                viewModel.setChartInterval(INTERVALS[tab.position], true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) = Unit

            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })
        // Runs on each view creation, so a recreated view asks again for the same id and the saved
        // interval.
        viewModel.setIndexId(collectionId)
        viewModel.setChartInterval(INTERVALS[selectedTab])
        viewModel.indexData.observe(viewLifecycleOwner) { resource ->
            when (resource) {
                is Resource.Success -> showUnderlying(resource.data)
                is Resource.Failure -> {
                    resource.data?.let(::showUnderlying)
                    if (!resource.hasBeenHandled) reportError(resource.exception)
                }
                is Resource.Loading -> Unit
            }
        }
        viewModel.productUpdates.observe(viewLifecycleOwner) { update ->
            val lastTraded = update.lastTraded
            val time = update.priceDateTime
            // Only updates with both a price and a time add a point; any other update is dropped.
            if (lastTraded != null && time != null) binding.chart.appendEntry(lastTraded, time)
        }
        viewModel.chartData.observe(viewLifecycleOwner) { resource ->
            when (resource) {
                is Resource.Success -> {
                    // Only success clears before drawing, so earlier points, appended ones
                    // included, are dropped first; the failure path calls showChart without
                    // clearing.
                    binding.chart.clear()
                    showChart(resource.data)
                }
                is Resource.Failure -> {
                    resource.data?.let(::showChart)
                    if (!resource.hasBeenHandled) reportError(resource.exception)
                }
                is Resource.Loading -> Unit
            }
        }
    }

    /** The offline screen only while nothing is shown yet. */
    override fun showOfflineFragment() {
        // Once a price has been shown, going offline keeps the last data on screen.
        if (binding.lastTradedText.text.isEmpty()) super.showOfflineFragment()
    }

    private fun showChart(chart: Pair<ChartData, ChartInterval>) {
        val (data, interval) = chart
        binding.chart.setEntries(data.data.orEmpty(), interval, data.xAxisInterval)
    }

    private fun showUnderlying(underlying: UnderlyingModel) {
        binding.lastTradedText.text = underlying.lastTraded?.let { PriceFormatter.formatPrice(it, 2) }
        binding.priceChangeText.text = PriceFormatter.formatChange(underlying.priceChangePct, resources)
        // The colour follows the change rounded to 2 places of a percent, like the lists.
        val rounded = PriceFormatter.round(underlying.priceChangePct * 100, 2)
        // Example: priceChangePct 0.00004 gives 0.004, which rounds to 0.00 and so gets the
        // neutral colour, not the positive one.
        binding.priceChangeText.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (rounded < 0) R.color.change_negative else if (rounded > 0) R.color.change_positive else R.color.change_neutral
            )
        )
        val time = underlying.priceDateTime
        // The time row is GONE unless trading is allowed for this ticker and time; when it is
        // shown, a null time leaves its text empty.
        val showTime = DateTimeHelper.INSTANCE.isTradingAllowed(underlying.ticker, time)
        binding.txtDate.text = if (showTime && time != null) PriceFormatter.formatDate(time, "dd/MM/yyyy, HH:mm") else ""
        binding.txtDate.visibility = if (showTime) View.VISIBLE else View.GONE
        binding.openText.text = underlying.priceOpen?.let { PriceFormatter.formatPrice(it, 2) }
        // A missing high or low is passed to the format string as an empty string.
        binding.highLowText.text = getString(
            R.string.high_low_format,
            underlying.maxLastTraded?.let { PriceFormatter.formatPrice(it, 2) } ?: "",
            underlying.minLastTraded?.let { PriceFormatter.formatPrice(it, 2) } ?: ""
        )
        binding.bidText.text = PriceFormatter.formatPrice(underlying.priceBid, 2)
        binding.askText.text = PriceFormatter.formatPrice(underlying.priceAsk, 2)
        binding.currencyText.text = underlying.priceCurrency
    }

    companion object {
        private const val ARG_COLLECTION_ID = "collectionId"
        private const val ARG_TAB = "tab"
        /**
         * Tab positions index straight into this list, so the tabs and this list must keep the
         * same order and count.
         */
        private val INTERVALS = listOf(
            ChartInterval.INTRADAY, ChartInterval.ONE_MONTH, ChartInterval.THREE_MONTH,
            ChartInterval.SIX_MONTH, ChartInterval.YEAR
        )

        @JvmStatic
        fun newInstance(collectionId: Int) = PerformanceFragment().apply {
            // The only place the id argument is set; a fragment made any other way fails when
            // collectionId is read.
            arguments = Bundle().apply { putInt(ARG_COLLECTION_ID, collectionId) }
        }
    }
}
