/*
 * Shows one type of underlying as either a four-column grid or a candle list with a percent band
 * header, chosen by the parent's home-mode flag. Observers on the fragment's own
 * PremarketViewModel and the parent-scoped FundsViewModel feed the bind methods; each bind method
 * returns early unless the matching adapter is installed. When the home-mode flag arrives,
 * switchAdapter swaps adapter and layout manager, and only an actual swap triggers syncResults to
 * reload. minPct and maxPct cache the band range last drawn, so labels and selector move only when
 * the range changes.
 */
package com.obvevia.premarket.ui.underluings

import app.realtime.OfflineHost
import app.util.DateTimeHelper
import app.util.getResourceData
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
import com.obvevia.premarket.models.serverModels.IndexModel
import com.obvevia.premarket.models.serverModels.UnderlyingModel
import com.obvevia.premarket.models.serverModels.UnderlyingType
import com.obvevia.premarket.ui.company.CompanyFragment
import com.obvevia.premarket.ui.indexDetail.IndexDetailFragment
import colors.TrendColors
import dagger.hilt.android.AndroidEntryPoint
import formatting.PriceFormatter
import premarket.viewmodel.FundsViewModel
import premarket.viewmodel.PremarketViewModel

@AndroidEntryPoint
class UnderlyingListFragment : Hilt_UnderlyingListFragment(R.layout.fragment_underlying_list),
    OfflineHost {

    companion object {
        private const val ARG_TYPE = "type"

        /**
         * The type travels as a Serializable argument and is read back lazily by underlyingType,
         * so it is available after a configuration change.
         */
        fun newInstance(type: UnderlyingType) = UnderlyingListFragment().apply {
            arguments = Bundle().apply {
                putSerializable(ARG_TYPE, type)
            }
        }
    }

    /**
     * requireArguments throws if the fragment was created without newInstance.
     */
    private val underlyingType: UnderlyingType by lazy {
        requireArguments().getSerializable(ARG_TYPE) as UnderlyingType
    }
    private val underlyingViewModel: PremarketViewModel by viewModels()
    /**
     * Owned by the parent fragment, so the home-mode and favourite flags are shared with any
     * sibling that uses the same owner.
     */
    private val indexViewModel: FundsViewModel by viewModels({ requireParentFragment() })
    /**
     * Last band range drawn in candle mode; compared in bindCandleList to skip redundant label and
     * selector updates.
     */
    private var minPct = 0
    private var maxPct = 0
    private val binding by viewBinding(FragmentUnderlyingListBinding::bind)

    override fun showOfflineFragment() {
        // Only shows the offline screen when the list for the current mode has no items; in home
        // mode the footer text must also be empty, so bound index data is enough to stay online.
        if (isCandleEmptyWithIndex() || isCandleListEmpty())
            super.showOfflineFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.setHasFixedSize(true)
        bindObservers()
    }

    private fun bindObservers() {
        // Sentinels that cannot equal a real range, so the first candle bind always draws the
        // labels.
        minPct = Int.MAX_VALUE
        maxPct = Int.MIN_VALUE
        underlyingViewModel.setSelectedType(underlyingType)

        indexViewModel.homeModeLive.observe(viewLifecycleOwner) { isHome ->
            val isFavoritePage = switchAdapter(isHome)
            if (isFavoritePage) {
                underlyingViewModel.syncResults(isHome)
            }
        }

        underlyingViewModel.underlyingLive.observe(viewLifecycleOwner) { resource ->
            when (resource) {
                is Resource.Failure -> {
                    binding.spinner.cancelAnimation()
                    binding.spinner.visibility = View.GONE
                    // A failure can still carry earlier data, which is shown; hasBeenHandled stops
                    // the same error being reported twice.
                    resource.data?.let(::bindUnderlyingList)
                    if (resource.hasBeenHandled.not()) reportError(resource.exception)
                }

                is Resource.Loading -> {
                    binding.spinner.visibility = View.VISIBLE
                    binding.spinner.playAnimation()
                }

                is Resource.Success -> {
                    binding.spinner.cancelAnimation()
                    binding.spinner.visibility = View.GONE
                    bindUnderlyingList(resource.data)
                }
            }
        }

        underlyingViewModel.candleStickLive.observe(viewLifecycleOwner) { resource ->
            when (resource) {
                is Resource.Failure -> {
                    binding.spinner.visibility = View.GONE
                    resource.data?.let(::bindCandleList)
                    // Candle errors are reported only in candle mode, where the list is visible.
                    if (resource.hasBeenHandled.not() && indexViewModel.homeModeLive.value == false)
                        reportError(resource.exception)
                }

                is Resource.Loading -> {
                    binding.spinner.visibility = View.VISIBLE
                }

                is Resource.Success -> {
                    binding.spinner.visibility = View.GONE
                    bindCandleList(resource.data)
                }
            }
        }

        indexViewModel.favouriteToggleLive.observe(viewLifecycleOwner) { isFavourite ->
            underlyingViewModel.resortResults(isFavourite)
        }

        underlyingViewModel.refreshSignal.observe(viewLifecycleOwner) {
            binding.recyclerView.scrollToPosition(0)
        }

        underlyingViewModel.indexLive.observe(viewLifecycleOwner) { resource ->
            when (resource) {
                is Resource.Failure -> {
                    resource.data?.let(::bindIndexList)
                    if (resource.hasBeenHandled.not()) reportError(resource.exception)
                }

                is Resource.Loading -> Unit

                is Resource.Success -> {
                    bindIndexList(resource.data)
                }
            }
        }
    }

    private fun switchAdapter(isHome: Boolean) = if (isHome) {
        resetIndexCard()
        val list = binding.recyclerView
        if (list.adapter !is HomeAdapter) {
            // Home mode uses a four-column grid; the adapter is rebuilt only if a different one is
            // installed.
            list.layoutManager = GridLayoutManager(list.context, 4)
            list.adapter = HomeAdapter(object : HomeAdapter.HomeAdapterListener {
                override fun onItemClick(model: UnderlyingModel) {
                    findNavController().navigate(
                        R.id.companyFragment, CompanyFragment.createArguments(model.id)
                    )
                }
            })
            true
        } else false
    } else {
        hideIndexHeader()
        val list = binding.recyclerView
        if (list.adapter !is CandleAdapter) {
            // Forces the next bindCandleList to redraw labels for the new adapter; minInt is never
            // positive, so it cannot match this sentinel.
            minPct = Int.MAX_VALUE
            list.layoutManager = LinearLayoutManager(list.context)
            list.adapter = CandleAdapter(object : CandleAdapter.CandleAdapterListener {
                override fun onItemClick(item: CandleStickModel) {
                    findNavController().navigate(
                        R.id.companyFragment, CompanyFragment.createArguments(item.productId)
                    )
                }
            })
            true
        } else false
    }

    // Labels the five band marks between start and end and returns the position of zero among them.
    private fun updateBandLabels(start: Int, end: Int): Int {
        // The middle mark is half the non-zero end when one end is zero, otherwise zero. Example:
        // start -4, end 0 gives marks -4, -3, -2, -1, 0, and the search finds zero at index 4;
        // start -2, end 3 gives -2, -1, 0, 1.5, 3 and index 2.
        val startMid = if (end == 0) start.toDouble() / 2 else if (start == 0) end.toDouble() / 2 else 0.0
        val context = requireContext()
        val firstMid = (start + startMid) / 2
        val lastMid = (end + startMid) / 2

        binding.statusText.text = "${start}%"
        binding.statusText.setTextColor(TrendColors.trendTextColor(context, start.toDouble()))

        binding.actionText.text = "${end}%"
        binding.actionText.setTextColor(TrendColors.trendTextColor(context, end.toDouble()))

        binding.subtitleText.text = "${PriceFormatter.formatPrice(startMid, 1)}%"
        binding.subtitleText.setTextColor(TrendColors.trendTextColor(context, startMid))

        binding.dateText.text = "${PriceFormatter.formatPrice(firstMid, 1)}%"
        binding.dateText.setTextColor(TrendColors.trendTextColor(context, firstMid))

        binding.timeText.text = "${PriceFormatter.formatPrice(lastMid, 1)}%"
        binding.timeText.setTextColor(TrendColors.trendTextColor(context, lastMid))

        val index = doubleArrayOf(start.toDouble(), firstMid, startMid, lastMid, end.toDouble()).binarySearch(0.0)
        // Falls back to the middle mark when zero is not found among the marks.
        return if (index >= 0) index else 2
    }

    private fun resetIndexCard() {
        // A non-empty detail text shows an index has been bound; the card is shown only when both
        // underlying and index data are present.
        if (binding.detailText.text.isNotEmpty()) {
            binding.underlyingCard.visibility =
                if (underlyingViewModel.underlyingLive.getResourceData() != null
                    && underlyingViewModel.indexLive.getResourceData() != null) View.VISIBLE else View.GONE
        }
        binding.emptyState.root.visibility = View.GONE
        binding.headerCandle.visibility = View.GONE
    }

    /**
     * Home-mode check: grid has no items and the footer holds no index change.
     */
    private fun isCandleEmptyWithIndex() = indexViewModel.homeModeLive.value == true
            && (binding.recyclerView.adapter as HomeAdapter).itemCount == 0
            && binding.footerText.text?.isEmpty() ?: false

    private fun isCandleListEmpty() = indexViewModel.homeModeLive.value == false
            && (binding.recyclerView.adapter as CandleAdapter).itemCount == 0

    private fun navigateToIndexDetail(model: IndexModel) {
        findNavController().navigate(
            R.id.indexDetailFragment,
            IndexDetailFragment.newArgs(model.id, null, model)
        )
    }

    private fun bindCandleList(list: List<CandleStickModel>) {
        // Ignored unless the candle adapter is installed, since candle data can arrive while in
        // home mode.
        val adapter = binding.recyclerView.adapter as? CandleAdapter ?: return
        if (list.isNotEmpty()) {
            binding.headerCandle.isVisible = true
            // Percent changes are scaled by 100 before rounding to whole band labels.
            val min = list.minBy { it.priceChangePct }.priceChangePct * 100
            var minInt = DateTimeHelper.INSTANCE.roundAwayFromZero(min)
            minInt = if (minInt > 0) 0 else minInt
            val max = list.maxBy { it.priceChangePct }.priceChangePct * 100
            var maxInt = DateTimeHelper.INSTANCE.roundAwayFromZero(max)
            maxInt = if (maxInt < 0) 0 else maxInt

            val head = list.last()
            binding.emptyState.summaryTitle.text = head.title
            binding.emptyState.chartView.setData(head, minInt, maxInt)

            if (minInt != minPct || maxInt != maxPct) {
                minPct = minInt
                maxPct = maxInt
                val offset = updateBandLabels(minInt, maxInt)
                // Scales the zero mark's index 0..4 to a position 0..100; index 2 gives 50.
                adapter.setSelectedPosition(offset * 25)
                binding.emptyState.selectorView.setSelectedPos((offset * 25).toFloat())
            }
            binding.emptyState.root.isVisible = true
            adapter.submitItems(list.dropLast(1), minInt, maxInt)
        } else {
            // An empty list is still submitted so old rows are cleared, with a default range of -2
            // to 2.
            adapter.submitItems(list, -2, 2)
            binding.headerCandle.visibility = View.GONE
        }
    }

    private fun bindIndexList(list: List<IndexModel>) {
        // Only the first index is used; an empty list leaves the previous values in place.
        if (list.isEmpty()) return
        val model = list[0]
        // A blank title keeps the previous text, which resetIndexCard uses as its "index bound"
        // signal.
        if (model.title.isNotEmpty()) binding.detailText.text = model.title
        // Card visibility and trend colour wait until underlying data exists, and the card shows
        // only in home mode.
        if (underlyingViewModel.underlyingLive.getResourceData() != null) {
            binding.underlyingCard.visibility =
                if (indexViewModel.homeModeLive.value == true) View.VISIBLE else View.GONE
            applyTrendColor(model.priceChangePct)
        }

        binding.titleText.text = model.lastTraded?.let { PriceFormatter.formatPrice(it, 2) }
        binding.emptyState.lastTradedText.text = model.lastTraded?.let { PriceFormatter.formatPrice(it, 2) }
        binding.emptyState.changeText.text = PriceFormatter.formatPercent(model.priceChangePct, resources)
        binding.emptyState.changeText.setTextColor(
            TrendColors.trendTextColor(requireContext(), model.priceChangePct)
        )
        binding.footerText.text = PriceFormatter.formatPercent(model.priceChangePct, resources)

        binding.txtDateTime.apply {
            // The date is shown only when isTradingAllowed accepts the ticker and date; a missing
            // date shows as empty text.
            if (DateTimeHelper.INSTANCE.isTradingAllowed(model.ticker, model.date)) {
                text = model.date?.let { date ->
                    PriceFormatter.formatDate(date, "dd/MM/yyyy, HH:mm")
                } ?: ""
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }

        // Listeners are set on each bind so they capture the latest model.
        binding.underlyingCard.setOnClickListener { navigateToIndexDetail(model) }
        binding.emptyState.root.setOnClickListener { navigateToIndexDetail(model) }
    }

    private fun applyTrendColor(pct: Double) {
        val context = requireContext()
        // One trend colour is shared by every text on the card, against a background chosen from
        // the same percent.
        binding.underlyingCard.background = TrendColors.trendBackground(context, pct)
        val accent = TrendColors.trendColor(context, pct)
        binding.footerText.setTextColor(accent)
        binding.detailText.setTextColor(accent)
        binding.txtDateTime.setTextColor(accent)
        binding.titleText.setTextColor(accent)
    }

    private fun hideIndexHeader() {
        binding.underlyingCard.visibility = View.GONE
        // The candle summary reappears only if a summary title was bound before.
        if (binding.emptyState.summaryTitle.text.isNotEmpty())
            binding.emptyState.root.visibility = View.VISIBLE
    }

    private fun bindUnderlyingList(list: List<UnderlyingModel>) {
        val adapter = binding.recyclerView.adapter as? HomeAdapter ?: return
        // An empty list gives a range of 0.0 to 0.0.
        val min = list.minByOrNull { it.priceChangePct }?.priceChangePct ?: 0.0
        val max = list.maxByOrNull { it.priceChangePct }?.priceChangePct ?: 0.0
        // The card colour is only refreshed when the range changed.
        val isNew = min != adapter.maxNegativeChangePct || max != adapter.maxPositiveChangePct
        adapter.submitItems(list, min, max)
        // The card is shown only once index data exists; the first index supplies the colour.
        underlyingViewModel.indexLive.getResourceData()?.firstOrNull()?.let {
            binding.underlyingCard.isVisible = true
            if (isNew) applyTrendColor(it.priceChangePct)
        }
    }
}
