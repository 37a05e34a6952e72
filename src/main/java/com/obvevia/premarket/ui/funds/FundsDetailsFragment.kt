package com.obvevia.premarket.ui.funds

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.obvevia.premarket.R
import com.obvevia.premarket.databinding.FragmentUnderlyingListBinding
import com.obvevia.premarket.models.responseModel.Resource
import com.obvevia.premarket.models.serverModels.CandleStickModel
import com.obvevia.premarket.models.serverModels.FundsMarketModeModel
import com.obvevia.premarket.models.serverModels.UnderlyingModel
import com.obvevia.premarket.models.serverModels.UnderlyingType
import com.obvevia.premarket.ui.company.FundsCompanyFragment
import com.obvevia.premarket.ui.underluings.CandleAdapter
import com.obvevia.premarket.ui.underluings.HomeAdapter
import dagger.hilt.android.AndroidEntryPoint
import colors.createCornerRadiusStrokeDrawable
import app.mapping.productType
import colors.getPercentageChangeTextColor
import formatting.formatDate
import formatting.formatDecimal
import premarket.viewmodel.FundsViewModel
import app.util.DateTimeHelper
import app.premarket.viewmodel.MarketViewModel
import app.realtime.OfflineHost

@AndroidEntryPoint
class FundsDetailsFragment : Hilt_FundsDetailsFragment(R.layout.fragment_underlying_list), OfflineHost {

    // Last range shown in the candle header; reset when the observers are set up or a new candle
    // adapter is attached.
    private var minPercent = 0
    private var maxPercent = 0

    /**
     * requireArguments throws if the fragment was not created through newInstance.
     */
    private val underlyingType: UnderlyingType by lazy { requireArguments().getSerializable("type") as UnderlyingType }

    private val underlyingViewModel: MarketViewModel by viewModels()

    // scoped to the parent fragment
    private val fundsViewModel: FundsViewModel by viewModels(ownerProducer = { requireParentFragment() })

    private val underlyungsBinding by viewBinding(FragmentUnderlyingListBinding::bind)

    companion object {
        fun newInstance(type: UnderlyingType): FundsDetailsFragment {
            return FundsDetailsFragment().apply {
                // The key must match the one read by underlyingType.
                arguments = Bundle().also { bundle -> bundle.putSerializable("type", type) }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        underlyungsBinding.recyclerView.setHasFixedSize(true)
        // Stays hidden until market mode data arrives while Underlying mode is on.
        underlyungsBinding.underlyingCard.isVisible = false

        observeViewModels()

        // funds market mode summary
        underlyingViewModel.refreshTriggerLiveData.observe(viewLifecycleOwner, this@FundsDetailsFragment::renderMarketModeResult)
    }

    // Offline state only when the list of the current mode is empty.
    override fun showOfflineFragment() {
        // Return early unless the list of the current mode is empty.
        if (!isUnderlyingMode() && !isCandleModeEmpty()) return
        super.showOfflineFragment()
    }

    private fun observeViewModels() {
        // reset local pct vals
        minPercent = Int.MAX_VALUE
        maxPercent = Int.MIN_VALUE

        underlyingViewModel.selectUnderlyingType(underlyingType)

        // === observe the view-models ===
        // mode (Underlying/Candle)
        fundsViewModel.getModeLiveData().observe(viewLifecycleOwner, this@FundsDetailsFragment::onModeToggled)
        // underlying
        underlyingViewModel.underlyingLiveData.observe(viewLifecycleOwner, this@FundsDetailsFragment::renderUnderlyingResult)
        // candle
        underlyingViewModel.candlestickLiveData.observe(viewLifecycleOwner, this@FundsDetailsFragment::renderCandleResult)
        // forward the filter toggle to the view model
        fundsViewModel.getFilterLiveData().observe(viewLifecycleOwner, this@FundsDetailsFragment::forwardFilterFlag)
        // scroll the list back to its start
        underlyingViewModel.sortOrderChangedLiveData.observe(viewLifecycleOwner, this@FundsDetailsFragment::scrollListToTop)
    }

    // Funds market mode summary, shown on the underlying card in Underlying mode.
    private fun bindMarketMode(item: FundsMarketModeModel) {
        // A null mode value counts as Candle mode and hides the card.
        underlyungsBinding.underlyingCard.isVisible = fundsViewModel.getModeLiveData().value == true
        underlyungsBinding.underlyingCard.background = requireContext().createCornerRadiusStrokeDrawable(0.0)
        underlyungsBinding.detailText.text = item.title

        // A null dateTime shows an empty date.
        val formattedTime = item.dateTime?.let { it.formatDate("dd/MM/yyyy") } ?: ""
        underlyungsBinding.txtDateTime.text = formattedTime
    }

    private fun showUnderlyingCard() {
        // The card is only shown again once a market mode title has been bound.
        if (underlyungsBinding.detailText.text.isNotEmpty()) underlyungsBinding.underlyingCard.isVisible = fundsViewModel.getModeLiveData().value == true
        underlyungsBinding.headerCandle.isVisible = false
    }

    // True when the Underlying (Home) list is shown but empty and the info text is empty.
    private fun isUnderlyingMode(): Boolean {
        // The && short-circuits, so the hard cast to HomeAdapter only runs when the mode value is
        // true.
        return fundsViewModel.getModeLiveData().value == true && (underlyungsBinding.recyclerView.adapter as HomeAdapter).itemCount == 0 && underlyungsBinding.footerText.text?.isEmpty() == true
    }

    // True when the Candle list is shown but empty.
    private fun isCandleModeEmpty(): Boolean {
        // The hard cast to CandleAdapter only runs when the mode value is false.
        return fundsViewModel.getModeLiveData().value == false && (underlyungsBinding.recyclerView.adapter as CandleAdapter).itemCount == 0
    }

    private fun bindCandleList(items: List<CandleStickModel>) {
        // A result that arrives while the Home adapter is attached is dropped. onModeToggled
        // restores the cached results after the swap.
        val candleAdapter = underlyungsBinding.recyclerView.adapter as? CandleAdapter ?: return

        underlyungsBinding.underlyingCard.isVisible = false

        // Range in whole percent: the minimum is capped at 0, the maximum floored at 0.
        if (items.isNotEmpty()) {
            underlyungsBinding.headerCandle.isVisible = true
            // priceChangePct is a fraction, so -0.034 becomes -3.4 before rounding. The !! holds
            // because the list is not empty. If every change is positive the minimum becomes 0.
            val minPct = DateTimeHelper.INSTANCE.roundAwayFromZero(items.minByOrNull { candleModel -> candleModel.priceChangePct }!!.priceChangePct * 100).coerceAtMost(0)
            val maxPct = DateTimeHelper.INSTANCE.roundAwayFromZero(items.maxByOrNull { candleModel -> candleModel.priceChangePct }!!.priceChangePct * 100).coerceAtLeast(0)

            // Only rebind the range labels + marker when the shown range (min..max) changes.
            if (minPct != minPercent || maxPct != maxPercent) {
                minPercent = minPct
                maxPercent = maxPct

                // index of the selected label, scaled by 25
                val selectedIndexItemInit = bindRangeLabels(minPct, maxPct) * 25

                candleAdapter.setSelectedPosition(selectedIndexItemInit)
                underlyungsBinding.emptyState.selectorView.setSelectedPos(selectedIndexItemInit.toFloat())
            }

            candleAdapter.submitItems(items, minPct, maxPct)
        } else {
            // empty list: default range
            candleAdapter.submitItems(items, -2, 2)

            underlyungsBinding.headerCandle.isVisible = false
        }
    }

    private fun bindUnderlyingList(items: List<UnderlyingModel>) {
        // Unlike the candle range, these are the raw fractions, not capped at 0. An empty list
        // gives 0.0 for both.
        val homeAdapter = underlyungsBinding.recyclerView.adapter as? HomeAdapter ?: return

        val minPct = items.minByOrNull { underlyingModel -> underlyingModel.priceChangePct }?.priceChangePct ?: 0.0
        val maxPct = items.maxByOrNull { underlyingModel -> underlyingModel.priceChangePct }?.priceChangePct ?: 0.0

        homeAdapter.submitItems(items, minPct, maxPct)
    }

    // === ensure correct adapter per state ===
    // true when the adapter was replaced
    private fun switchAdapter(isUnderlying: Boolean): Boolean {
        if (isUnderlying) {
            showUnderlyingCard()
            // Underlying (Home) switch
            val recyclerView = underlyungsBinding.recyclerView
            if (recyclerView.adapter !is HomeAdapter) {
                // Home Adapter with 4 columns
                recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 4)
                recyclerView.adapter = HomeAdapter(object : HomeAdapter.HomeAdapterListener {
                    override fun onItemClick(model: UnderlyingModel) {
                        findNavController().navigate(
                            R.id.action_global_fundsCompanyFragment,
                            FundsCompanyFragment.createArgs(underlyingType.productType, model.id))
                    }
                })

                return true
            }
        } else {
            // Candle switch
            underlyungsBinding.underlyingCard.isVisible = false
            val recyclerView = underlyungsBinding.recyclerView
            if (recyclerView.adapter !is CandleAdapter) {
                // Candle Adapter
                minPercent = Int.MAX_VALUE
                recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
                recyclerView.adapter = CandleAdapter(object : CandleAdapter.CandleAdapterListener {
                    override fun onItemClick(item: CandleStickModel) {
                        findNavController().navigate(
                            R.id.action_global_fundsCompanyFragment,
                            FundsCompanyFragment.createArgs(underlyingType.productType, item.productId))
                    }
                })

                return true
            }
        }
        return false
    }

    // Fills the five range labels and returns the index of the 0% label (2 if it is not found).
    private fun bindRangeLabels(minPct: Int, maxPct: Int): Int {
        // When one end is 0 the centre label sits halfway along the other side, so all five labels
        // keep distinct values. With -6..0 the labels read -6, -4.5, -3, -1.5, 0.
        val centreEdgePct: Double = if (maxPct == 0) {
            minPct / 2.0   // only negative data
        } else if (minPct == 0) {
            maxPct / 2.0   // only positive data
        } else {
            0.0            // both signs
        }
        // labels left -> right: min, left mid, centre, right mid, max
        val leftMidPct = (minPct + centreEdgePct) / 2.0 // mid of min & centre
        val rightMidPct = (maxPct + centreEdgePct) / 2.0  // mid of centre & max
        // start values
        underlyungsBinding.statusText.text = "${minPct}%"
        underlyungsBinding.statusText.setTextColor(requireContext().getPercentageChangeTextColor(minPct.toDouble()))
        // end values
        underlyungsBinding.actionText.text = "${maxPct}%"
        underlyungsBinding.actionText.setTextColor(requireContext().getPercentageChangeTextColor(maxPct.toDouble()))
        // middle values
        underlyungsBinding.subtitleText.text = "${centreEdgePct.formatDecimal(1)}%"
        underlyungsBinding.subtitleText.setTextColor(requireContext().getPercentageChangeTextColor(centreEdgePct))
        underlyungsBinding.dateText.text = "${leftMidPct.formatDecimal(1)}%"
        underlyungsBinding.dateText.setTextColor(requireContext().getPercentageChangeTextColor(leftMidPct))
        underlyungsBinding.timeText.text = "${rightMidPct.formatDecimal(1)}%"
        underlyungsBinding.timeText.setTextColor(requireContext().getPercentageChangeTextColor(rightMidPct))
        val doubles = doubleArrayOf(minPct.toDouble(), leftMidPct, centreEdgePct, rightMidPct, maxPct.toDouble())
        val zeroIndex: Int = doubles.binarySearch(0.0)
        // Because minPct is capped at 0 and maxPct floored at 0 in bindCandleList, the array is
        // ascending and always holds 0.0, so the binary search is valid and the fallback 2 is not
        // reached from there. With -4..6 it is [-4, -2, 0, 3, 6] and returns 2; with -4..0 it is
        // [-4, -3, -2, -1, 0] and returns 4.
        return if (zeroIndex >= 0) zeroIndex else 2
    }

    // === observers ===
    private fun renderUnderlyingResult(result: Resource<*>) {
        when (result) {
            is Resource.Loading -> {
                // show loading
                underlyungsBinding.spinner.isVisible = true
                underlyungsBinding.spinner.playAnimation()
            }

            is Resource.Success -> {
                //hide loading
                underlyungsBinding.spinner.cancelAnimation()
                underlyungsBinding.spinner.isVisible = false
                // render items
                bindUnderlyingList(result.data as List<UnderlyingModel>)
            }

            is Resource.Failure -> {
                //hide loading
                underlyungsBinding.spinner.cancelAnimation()
                underlyungsBinding.spinner.isVisible = false
                // render items if any
                (result.data as List<UnderlyingModel>?)?.let { items -> bindUnderlyingList(items) }
                // only report error if not handled yet
                if (!result.hasBeenHandled) reportError(result.exception!!)
            }
        }
    }

    private fun renderCandleResult(result: Resource<*>) {
        when (result) {
            is Resource.Loading -> {
                // show loading
                underlyungsBinding.spinner.isVisible = true
            }

            is Resource.Success -> {
                //hide loading
                underlyungsBinding.spinner.isVisible = false
                // render items
                bindCandleList(result.data as List<CandleStickModel>)
            }

            is Resource.Failure -> {
                //hide loading
                underlyungsBinding.spinner.isVisible = false
                // render items if any
                (result.data as List<CandleStickModel>?)?.let { items -> bindCandleList(items) }
                // only report error if not handled yet and in candle mode
                if (!result.hasBeenHandled && fundsViewModel.getModeLiveData().value == false) reportError(result.exception!!)
            }
        }
    }

    private fun renderMarketModeResult(result: Resource<*>) {
        when (result) {
            is Resource.Success -> bindMarketMode(result.data as FundsMarketModeModel)
            // render items if any
            is Resource.Failure -> {
                (result.data as FundsMarketModeModel?)?.let { item -> bindMarketMode(item) }
                // only report error if not handled yet
                if (!result.hasBeenHandled) reportError(result.exception!!)
            }

            else -> {}
        }
    }

    // Swap the adapter for the mode and restore the cached results when it was replaced.
    private fun onModeToggled(isUnderlying: Boolean) {
        // Restoring only on a real swap keeps a repeated mode value from rebinding the list.
        if (switchAdapter(isUnderlying))
            underlyingViewModel.restoreCachedResults(isUnderlying)
    }

    private fun forwardFilterFlag(low: Boolean) {
        // forward the flag
        underlyingViewModel.applySortOrder(low)
    }

    /**
     * The emitted value is not used; any emission scrolls the list to position 0.
     */
    private fun scrollListToTop(@Suppress("UNUSED_PARAMETER") ignored: Any?) {
        underlyungsBinding.recyclerView.scrollToPosition(0)
    }
}
