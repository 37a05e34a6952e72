/*
 * Shows one collection's price chart, with one tab per chart interval, built from fragment
 * arguments that newInstance writes. Picking a tab sends that interval to StockChartViewModel. The
 * view model's chart LiveData redraws the whole chart and drives the progress dialog, while its
 * models LiveData adds live points to the same chart. Tabs must be added and the starting one
 * selected before bindData runs, because bindData reads the selected tab position to give the view
 * model its first interval.
 */
package com.obvevia.premarket.ui.chart

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.tabs.TabLayout
import com.obvevia.premarket.R
import com.obvevia.premarket.databinding.FragmentLandingChartBinding
import chart.ChartInterval
import com.obvevia.premarket.models.responseModel.Resource
import com.obvevia.premarket.ui.base.BaseNFragment
import dagger.hilt.android.AndroidEntryPoint
import app.realtime.OfflineHost

@AndroidEntryPoint
class LandingChartFragment : Hilt_LandingChartFragment(R.layout.fragment_landing_chart), OfflineHost {
    private val viewBinding by viewBinding(FragmentLandingChartBinding::bind)
    private val viewModel by viewModels<StockChartViewModel>()

    private val collectionId by lazy { requireArguments().getInt("collectionId") }
    private val title by lazy { requireArguments().getString("title") }
    private val interval by lazy { requireArguments().getSerializable("interval") as ChartInterval }
    private val periods by lazy { requireArguments().getSerializable("periods") as List<ChartInterval> }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.title.text = title

        // Tabs are added unselected, and no listener is attached yet, so building the tab list
        // never triggers setInterval.
        for (item in periods) {
            viewBinding.tabs.addTab(
                viewBinding.tabs.newTab().setText(item.labelRes),
                false
            )
        }

        val initialIndex = periods.indexOf(interval)
        // This selection happens before the listener is registered, so it does not call
        // setInterval; bindData sends the starting interval instead.
        viewBinding.tabs.getTabAt(initialIndex)?.select()
        viewBinding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // A user tab change passes true, while the first call in bindData leaves this
                // argument out.
                viewModel.setInterval(periods[tab.position], true)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
        })
        viewBinding.icon.setOnClickListener {
            activity?.onBackPressed()
        }
        // The precision falls back to 2 only when there is no arguments bundle.
        viewBinding.performanceChart.precision = arguments?.getInt("precision") ?: 2
        bindData()
    }

    // The offline screen is only shown once the chart holds entries
    override fun showOfflineFragment() {
        // A chart with no data counts as zero data sets.
        if ((viewBinding.performanceChart.data?.dataSetCount ?: 0) > 0) {
            super.showOfflineFragment()
        }
    }

    private fun bindData() {
        viewModel.setRangeId(collectionId)
        // This relies on the selection made in onViewCreated; for example, a starting interval at
        // index 1 sends periods[1].
        viewModel.setInterval(periods[viewBinding.tabs.selectedTabPosition])
        viewModel.chart.observe(viewLifecycleOwner) { resource ->
            when (resource) {
                is Resource.Success -> {
                    progressDialog.dismiss()
                    // Clearing first stops the previous interval's entries from staying next to
                    // the new ones.
                    viewBinding.performanceChart.clear()
                    val (chartData, chartInterval) = resource.data
                    viewBinding.performanceChart.setEntries(
                        chartData.data ?: emptyList(),
                        chartInterval,
                        chartData.xAxisInterval
                    )
                }
                is Resource.Failure -> {
                    progressDialog.dismiss()
                    // A failure can still carry chart data, which is drawn without clearing the
                    // chart.
                    val data = resource.data
                    if (data != null) {
                        val (chartData, chartInterval) = data
                        viewBinding.performanceChart.setEntries(
                            chartData.data ?: emptyList(),
                            chartInterval,
                            chartData.xAxisInterval
                        )
                    }
                    // The error is shown only while hasBeenHandled is false.
                    if (!resource.hasBeenHandled) {
                        showError(resource.exception()!!)
                    }
                }
                is Resource.Loading -> {
                    progressDialog.show()
                }
            }
        }
        viewModel.models.observe(viewLifecycleOwner) { model ->
            if (model.lastTraded != null && model.priceDateTime != null) {
                // A live point is added only when both the price and its time are present.
                viewBinding.performanceChart.appendEntry(model.lastTraded!!, model.priceDateTime!!)
            }
        }
    }

    companion object {
        fun newInstance(
            collectionId: Int,
            title: String?,
            periods: ArrayList<ChartInterval>,
            period: ChartInterval,
            precision: Int
        ) = LandingChartFragment().apply {
            // These keys must match the ones the lazy properties read.
            arguments = Bundle().apply {
                putInt("collectionId", collectionId)
                putInt("precision", precision)
                putString("title", title)
                putSerializable("periods", periods)
                putSerializable("interval", period)
            }
        }
    }
}
