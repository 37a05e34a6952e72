/*
 * Builds a FilterModel from a form whose slider limits come from three view-model streams.
 * onViewCreated wires the toolbar, the option buttons and the sliders, then asks for the
 * underlyings and for the extreme values; each value set that arrives goes through bindRanges,
 * which also places the pending filter once. The fields productId, productTitle and ranges are
 * shared by the search, reset and buildFilter paths, and argumentProductId decides whether the
 * underlying can change at all. Every stream passes through result, which yields the data only on
 * success and shows an unhandled failure.
 */
package com.obvevia.premarket.ui.filter

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import by.kirich1409.viewbindingdelegate.viewBinding
import com.obvevia.premarket.R
import com.obvevia.premarket.databinding.FragmentFilterBinding
import com.obvevia.premarket.models.FilterModel
import com.obvevia.premarket.models.responseModel.Resource
import com.obvevia.premarket.models.serverModels.ExtremeWarrantModel
import com.obvevia.premarket.ui.customViews.seekBar.RangeSeekBar
import realtime.FilterCallback
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The warrant filter form of FilterActivity. The underlying is the one given in the arguments
 * ("productId") or one searched among the underlyings that have warrants; the type (call, put or
 * range), maturity, strike and minimum traded volume ranges come from the extreme values of that
 * underlying's warrants (of all warrants before one is chosen). A filter given in the arguments
 * ("filter") fills the form once those ranges are known. Apply hands the filter to the host, or
 * null when it sets nothing; the toolbar's clear button resets the form.
 */
class FilterFragment : Hilt_FilterFragment(R.layout.fragment_filter) {

    /** The host of the form: it receives the filter (null for none), and the search text and resets as FilterCallback. */
    interface Listener : FilterCallback {
        fun onApply(filter: FilterModel?)
    }

    private val binding by viewBinding(FragmentFilterBinding::bind)
    private val viewModel: FilterViewModel by viewModels()
    /**
     * Used only for the maturity hints; the pattern is fixed, and the default locale only affects
     * how the digits are written.
     */
    private val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
    /**
     * Stays null when the host does not implement Listener, so apply, search text and reset then
     * reach no one.
     */
    private var listener: Listener? = null
    /**
     * The underlying fixed by the arguments; when it is set, the search field is hidden and the
     * underlying cannot change.
     */
    private var argumentProductId: Int? = null
    /**
     * The underlying the filter narrows to, or null for all warrants; null also keeps the
     * all-warrants ranges bound in the observer.
     */
    private var productId: Int? = null
    private var productTitle: String? = null
    /**
     * Consumed by the first bindRanges call and never set again.
     */
    private var pendingFilter: FilterModel? = null
    /**
     * Null until the first value set is bound; while null, buildFilter leaves every range bound
     * null.
     */
    private var ranges: ExtremeWarrantModel? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? Listener
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.header.title.setText(R.string.filter_title)
        with(binding.header.toolbarLayout.toolbar) {
            inflateMenu(R.menu.filter)
            // Returns true only for the clear button, so other menu items are reported as not
            // handled.
            setOnMenuItemClickListener { item -> (item.itemId == R.id.clear_filter_btn).also { if (it) reset() } }
            setNavigationIcon(R.drawable.ic_close)
            setNavigationOnClickListener { navigateBack() }
        }
        // A missing argument reads as 0, and takeIf turns 0 or a negative id into null;
        // newInstance(0, filter) therefore opens the search mode.
        argumentProductId = arguments?.getInt(ARG_PRODUCT_ID, 0)?.takeIf { it > 0 }
        productId = argumentProductId
        pendingFilter = arguments?.getParcelable(ARG_FILTER)
        // May be null here; in that case the underlyings observer fills the title in from the
        // list.
        productTitle = pendingFilter?.underlyingTitle
        if (argumentProductId != null) {
            binding.productCard.visibility = View.VISIBLE
            binding.searchLayout.visibility = View.GONE
            binding.productTitle.text = productTitle
        } else {
            binding.productCard.visibility = View.GONE
            binding.searchLayout.visibility = View.VISIBLE
            setUpSearch()
        }
        // Loaded in both modes: the list feeds the search suggestions and, when needed, the card
        // title.
        viewModel.loadUnderlyings()
        listOf(binding.optionCall, binding.optionPut, binding.optionRange).forEach { option ->
            option.setOnClickListener { selectOption(if (option.isActivated) null else option) }
        }
        listOf(binding.maturityRange, binding.strikeRange, binding.volumeRange).forEach {
            it.setProgressHintMode(RangeSeekBar.HINT_MODE_ALWAYS)
            it.setOnRangeChangedListener { _, _, _, _ -> describeRanges() }
        }
        // A form that narrows nothing is sent as null, not as an empty FilterModel.
        binding.applyButton.setOnClickListener { listener?.onApply(buildFilter().takeUnless(FilterModel::setsNothing)) }

        viewModel.underlyings.observe(viewLifecycleOwner) { resource ->
            result(resource)?.let { options ->
                binding.searchInput.setAdapter(ArrayAdapter(requireContext(), R.layout.list_item_prediction3, options))
                // Opened for an underlying without a filter that names it: the card takes its name from the list.
                if (argumentProductId != null && productTitle == null) {
                    productTitle = options.firstOrNull { it.id == argumentProductId }?.name
                    binding.productTitle.text = productTitle
                }
            }
        }
        // Ignored once an underlying is chosen, so a late all-warrants result cannot replace that
        // underlying's ranges.
        viewModel.allWarrantValues.observe(viewLifecycleOwner) { resource ->
            result(resource)?.let { if (productId == null) bindRanges(it) }
        }
        viewModel.productWarrantValues.observe(viewLifecycleOwner) { resource ->
            result(resource)?.let(::bindRanges)
        }
        // At this point productId still equals argumentProductId, so it is null in the search
        // mode.
        viewModel.loadAllWarrantValues(productId)
    }

    /**
     * A Loading state, a null resource and a Failure all yield null; only a Success passes its
     * data on.
     */
    private fun <T> result(resource: Resource<T>?): T? = when (resource) {
        is Resource.Success -> resource.data
        is Resource.Failure -> {
            if (!resource.hasBeenHandled) showError(resource.exception)
            null
        }
        else -> null
    }

    private fun setUpSearch() {
        binding.searchInput.setOnItemClickListener { parent, _, position, _ ->
            val option = parent.getItemAtPosition(position) as FilterOption
            productId = option.id
            productTitle = option.name
            binding.searchInput.clearFocus()
            // The answer arrives through productWarrantValues, whose observer rebinds the sliders.
            viewModel.findExtremeWarrantValues(option.id)
        }
        binding.searchInput.doAfterTextChanged { text ->
            val query = text?.toString().orEmpty()
            // Every change is forwarded, including the text set by bindRanges and the emptying
            // done by reset.
            listener?.onQueryChanged(query)
            // Emptying the search drops the chosen underlying: back to the ranges of all warrants.
            if (query.isBlank() && argumentProductId == null && productId != null) {
                productId = null
                productTitle = null
                viewModel.cancelJob()
                // Reuses the last all-warrants result; if none was loaded or it failed, the
                // sliders keep their current limits.
                viewModel.allWarrantValues.value?.let { result(it) }?.let(::bindRanges)
            }
        }
    }

    private fun selectOption(selected: TextView?) {
        // Compared by identity, so passing null deactivates all three and at most one is ever
        // active.
        listOf(binding.optionCall, binding.optionPut, binding.optionRange).forEach { it.isActivated = it === selected }
    }

    private fun contractOption(): String? = when {
        // bindRanges matches these in lower case, so a filter built here is read back to the same
        // option.
        binding.optionCall.isActivated -> "Call"
        binding.optionPut.isActivated -> "Put"
        binding.optionRange.isActivated -> "Range"
        else -> null
    }

    /** Sets the sliders to the ranges; a pending filter is placed in them once, else the full ranges. */
    private fun bindRanges(values: ExtremeWarrantModel) {
        ranges = values
        // A missing extreme becomes 0; with both strike extremes null the slider spans 0 to 0.
        binding.maturityRange.setRange((values.maturityStartDate ?: 0L).toFloat(), (values.maturityEndDate ?: 0L).toFloat(), 0f, 0)
        binding.strikeRange.setRange((values.strikePriceMin ?: 0.0).toFloat(), (values.strikePriceMax ?: 0.0).toFloat(), 0f, 0)
        binding.volumeRange.setRange((values.tradedVolumeMin ?: 0).toFloat(), (values.tradedVolumeMax ?: 0).toFloat(), 0f, 0)
        val filter = pendingFilter
        // Cleared before use, so any later call (another underlying, reset) shows the full ranges
        // instead.
        pendingFilter = null
        // Position 0 and 1 are the slider ends; buildFilter reads a thumb at its end as no bound.
        binding.maturityRange.leftSB.setPosition(0f)
        binding.maturityRange.rightSB.setPosition(1f)
        binding.strikeRange.leftSB.setPosition(0f)
        binding.strikeRange.rightSB.setPosition(1f)
        // Only the volume's left thumb is reset, as that is the only volume thumb buildFilter
        // reads.
        binding.volumeRange.leftSB.setPosition(0f)
        if (filter != null) {
            filter.maturityStartDate?.let { binding.maturityRange.leftSB.setValue(it.toFloat()) }
            filter.maturityEndDate?.let { binding.maturityRange.rightSB.setValue(it.toFloat()) }
            filter.strikePriceMin?.let { binding.strikeRange.leftSB.setValue(it.toFloat()) }
            filter.strikePriceMax?.let { binding.strikeRange.rightSB.setValue(it.toFloat()) }
            filter.tradedVolume?.let { binding.volumeRange.setValue(it.toFloat()) }
            // A null topOnly counts as unchecked.
            binding.topOnly.isChecked = filter.topOnly == true
            selectOption(
                when (filter.contractOption?.lowercase(Locale.ROOT)) {
                    "call" -> binding.optionCall
                    "put" -> binding.optionPut
                    "range" -> binding.optionRange
                    else -> null
                }
            )
            // Only in the search mode is the filter's underlying restored; with a fixed underlying
            // the argument wins.
            if (argumentProductId == null && filter.underlyingId != null) {
                productId = filter.underlyingId
                // The false argument keeps the suggestion list from opening for this text.
                binding.searchInput.setText(filter.underlyingTitle, false)
            }
        }
        describeRanges()
    }

    private fun describeRanges() {
        val (maturityStart, maturityEnd) = binding.maturityRange.currentRange
        // Maturities are epoch seconds.
        binding.maturityRange.setLeftProgressDescription(dateFormat.format(Date(maturityStart.toLong() * 1000)))
        binding.maturityRange.setRightProgressDescription(dateFormat.format(Date(maturityEnd.toLong() * 1000)))
        val (strikeMin, strikeMax) = binding.strikeRange.currentRange
        // Two decimals in the default locale, so 12.5 shows as "12.50" or "12,50" depending on the
        // device.
        binding.strikeRange.setLeftProgressDescription(String.format(Locale.getDefault(), "%.2f", strikeMin))
        binding.strikeRange.setRightProgressDescription(String.format(Locale.getDefault(), "%.2f", strikeMax))
        // The volume value is truncated, not rounded: 1234.9 shows as "1234".
        binding.volumeRange.setProgressDescription(binding.volumeRange.currentRange[0].toLong().toString())
    }

    /** A slider left at its end does not narrow the filter: that bound stays null. */
    private fun buildFilter(): FilterModel {
        // Before any ranges arrive the slider values are meaningless, so every range bound is left
        // null.
        val known = ranges != null
        val maturity = binding.maturityRange
        val strike = binding.strikeRange
        val volume = binding.volumeRange
        return FilterModel(
            underlyingId = productId,
            underlyingTitle = productTitle,
            contractOption = contractOption(),
            maturityStartDate = maturity.currentRange[0].toLong().takeIf { known && maturity.leftSB.position > 0f },
            maturityEndDate = maturity.currentRange[1].toLong().takeIf { known && maturity.rightSB.position < 1f },
            strikePriceMin = strike.currentRange[0].toDouble().takeIf { known && strike.leftSB.position > 0f },
            strikePriceMax = strike.currentRange[1].toDouble().takeIf { known && strike.rightSB.position < 1f },
            topOnly = binding.topOnly.isChecked.takeIf { it },
            tradedVolume = volume.currentRange[0].toInt().takeIf { known && volume.leftSB.position > 0f }
        )
    }

    private fun reset() {
        selectOption(null)
        binding.topOnly.isChecked = false
        // Emptying the text runs the search watcher, which drops a chosen underlying and rebinds
        // the all-warrants ranges.
        if (argumentProductId == null) binding.searchInput.setText("")
        productId = argumentProductId
        (if (productId != null) viewModel.productWarrantValues.value else viewModel.allWarrantValues.value)
            ?.let { result(it) }?.let(::bindRanges)
        listener?.onReset()
    }

    companion object {
        private const val ARG_PRODUCT_ID = "productId"
        private const val ARG_FILTER = "filter"

        /** The arguments of the filter graph's start destination: the underlying (0 for none) and the filter to show. */
        @JvmStatic
        fun newInstance(productId: Int, filter: FilterModel?): Bundle = Bundle().apply {
            putInt(ARG_PRODUCT_ID, productId)
            putParcelable(ARG_FILTER, filter)
        }
    }
}
