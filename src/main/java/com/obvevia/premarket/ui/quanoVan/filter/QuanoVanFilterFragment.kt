/*
 * Shows a filter form for a list of contracts and turns it into a QuanoVanFilterModel that is
 * handed to the host through FilterListener when Apply is pressed. The form has an underlying,
 * Long or Short, a minimum traded volume and maturity and strike ranges. onViewCreated wires the
 * sliders and reads the arguments, then observeViewModel subscribes to three view-model results
 * and starts loading; the result handlers call bindParameters, which stores the maturity and
 * strike bounds in fields. Slider thumbs hold positions from 0 to 1 and are mapped into those
 * bounds by applyFilter, restoreSliders and the label updaters. A filter passed in the arguments
 * is held in pendingFilter and written into the form once, on the first bind. A positive product
 * id in the arguments shows a fixed product card; otherwise an autocomplete search field chooses
 * the underlying.
 */
package com.obvevia.premarket.ui.quanoVan.filter

import android.content.Context
import android.os.Bundle
import android.text.Selection
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import formatting.PriceFormatter.format
import formatting.PriceFormatter.roundTo
import app.premarket.viewmodel3.PremarketViewModel
import app.realtime.OfflineHost
import app.util.DateTimeHelper
import app.util.ItemArrayAdapter
import app.util.normalizeForSearch
import by.kirich1409.viewbindingdelegate.viewBinding
import com.obvevia.premarket.R
import com.obvevia.premarket.databinding.FragmentQuanoVanFilterBinding
import com.obvevia.premarket.models.QuanoVanFilterModel
import com.obvevia.premarket.models.responseModel.Resource
import com.obvevia.premarket.models.serverModels.QuanoVanFilterParametersModel
import com.obvevia.premarket.ui.base.BaseActivity
import com.obvevia.premarket.ui.customViews.seekBar.RangeSeekBar
import warrant.viewmodel.UnderlyingItem
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt

class QuanoVanFilterFragment : Hilt_QuanoVanFilterFragment(R.layout.fragment_mini_futures_filter), OfflineHost {
    /**
     * Set once any parameters result succeeds, and from then on keeps the offline screen from
     * replacing the form.
     */
    private var dataLoaded: Boolean = false
    /**
     * Created on first use, on the first maturity label update; dates show as day/month/year in
     * the device locale.
     */
    private val dateFormat: SimpleDateFormat by lazy { createDateFormat() }

    private val filterBinding by viewBinding(FragmentQuanoVanFilterBinding::bind)
    /**
     * Unfiltered parameters from the default-filter result, rebound whenever the search is cleared
     * or a chosen underlying has no results.
     */
    private var parametersModel: QuanoVanFilterParametersModel? = null
    /**
     * Filter from the arguments; bindParameters restores the sliders from it once and then sets it
     * to null, so later binds start from the full ranges.
     */
    private var pendingFilter: QuanoVanFilterModel? = null
    private var productLastTraded: Double? = null
    private var searchText: String? = null

    private val viewModel: PremarketViewModel by viewModels()
    /**
     * Bounds of the currently bound parameters, 0 when absent; maturity values are epoch seconds,
     * as updateMaturityLabels reads them with Instant.ofEpochSecond.
     */
    private var strikePriceMin: Double = 0.0
    private var strikePriceMax: Double = 0.0
    private var maturityStartDate: Long = 0
    private var maturityEndDate: Long = 0
    /**
     * Product of the bound parameters; when non-null, strike thumbs show percentages and blurring
     * an empty search field rebinds the defaults.
     */
    private var productId: Int? = null
    /**
     * Positive product id from the arguments, or null in search mode.
     */
    private var argProductId: Int? = null
    private var listener: FilterListener? = null

    /**
     * The placeholder has id -1; isEnabled makes every item with id 0 or less unselectable, and
     * getItemId exposes the id so onSearchComplete can tell a placeholder-only result apart.
     */
    private class SearchAdapter(context: Context, resource: Int, objects: List<UnderlyingItem>) :
        ItemArrayAdapter<UnderlyingItem>(context, resource, objects) {

        private val placeholderItem: UnderlyingItem = UnderlyingItem(-1, context.getString(R.string.loading))

        override fun getItemId(position: Int): Long {
            return getItem(position)!!.id.toLong()
        }

        override fun isEnabled(position: Int): Boolean {
            return getItem(position)!!.id > 0
        }

        override fun getPlaceholderItem(): UnderlyingItem {
            return placeholderItem
        }
    }

    interface FilterListener {
        fun onFilterApplied(filter: QuanoVanFilterModel)
    }

    companion object {
        /**
         * The keys match those read in onViewCreated; a null product id is left out, so getInt
         * falls back to 0 there and the fragment opens in search mode.
         */
        fun createArguments(productId: Int?, filter: QuanoVanFilterModel?): Bundle {
            val bundle = Bundle()
            if (productId != null) {
                bundle.putInt("productId", productId)
            }
            bundle.putParcelable("filter", filter)
            return bundle
        }
    }

    /**
     * Maps slider positions into absolute values. With strike bounds 100 and 200 and thumbs at
     * 0.25 and 0.75, the strike range is 125 to 175. A maturity thumb that is absent counts as 0
     * on the left and 1 on the right. The volume is the left position times 1,000,000, so 0.5
     * gives 500000. Both product id fields take the argument id first and the bound productId
     * otherwise. The underlying title is set only in search mode, when the text exactly matches an
     * adapter item.
     */
    private fun applyFilter() {
        val strikeRange = strikePriceMax - strikePriceMin
        val maturityRange = maturityEndDate - maturityStartDate
        val argId = argProductId
        val num = argId ?: productId
        val productIdValue = argId ?: productId
        var underlyingTitle: String? = null
        if (argId == null) {
            val underlyingItemFindUnderlying = findUnderlying(filterBinding.filterInput.text.toString())
            if (underlyingItemFindUnderlying != null) {
                underlyingTitle = underlyingItemFindUnderlying.title
            }
        }
        val contractOption = getContractOption()
        val maturityRangeFloat = maturityRange.toFloat()
        val maturityStart = maturityStartDate +
                ((filterBinding.sliderTwo.leftSB?.getPosition() ?: 0.0f) * maturityRangeFloat).toLong()
        val maturityEnd = maturityStartDate +
                (maturityRangeFloat * (filterBinding.sliderTwo.rightSB?.getPosition() ?: 1.0f)).toLong()
        val strikeMin = filterBinding.sliderThree.leftSB!!.getPosition() * strikeRange + strikePriceMin
        val strikeMax = strikeRange * filterBinding.sliderThree.rightSB!!.getPosition() + strikePriceMin
        val tradedVolume = ((filterBinding.priceRange.leftSB?.getPosition() ?: 0.0f) * 1000000).toInt()
        val quanoVanFilterModel = QuanoVanFilterModel(
            num,
            productIdValue,
            underlyingTitle,
            contractOption = contractOption,
            maturityStartDate = maturityStart,
            maturityEndDate = maturityEnd,
            strikePriceMin = strikeMin,
            strikePriceMax = strikeMax,
            tradedVolume = tradedVolume
        )
        // With a host that does not implement FilterListener, nothing is delivered.
        listener?.onFilterApplied(quanoVanFilterModel)
    }

    /**
     * The progress dialog shown here is dismissed by the result handlers. In search mode the
     * filter request carries the pending filter's underlying, which may be null. Retried from
     * onErrorDismissed.
     */
    private fun loadParameters() {
        progressDialog.show()
        val argId = argProductId
        // With a product given as an argument, only that product's mini futures are reloaded.
        // Filters are not requested; the indexes give the product card its name.
        if (argId != null) {
            viewModel.reloadQuanoVan(argId)
            viewModel.loadIndexes()
            return
        }
        viewModel.loadFilters(pendingFilter?.underlyingId)
        viewModel.loadIndexes()
    }

    private fun onApplyClick(view: View) {
        applyFilter()
    }

    /**
     * Moves both strike thumbs onto the last traded price; a zero range returns early to avoid
     * dividing by zero. With bounds 100 to 200, slider max 100 and last traded 150, the progress
     * is 50, so both positions become 0.5. A missing price counts as 0.
     */
    private fun onCurrentPriceClick(view: View) {
        val d9 = strikePriceMax - strikePriceMin
        if (d9 == 0.0) {
            return
        }
        val d10 = productLastTraded
        setStrikeProgress((((d10 ?: 0.0) - strikePriceMin) * filterBinding.sliderThree.max / d9).toFloat())
    }

    /**
     * Long and Short exclude each other; turning one on turns the other off, and both off means no
     * option.
     */
    private fun onLongClick(view: View) {
        filterBinding.text1.isActivated = !filterBinding.text1.isActivated
        if (filterBinding.text1.isActivated) {
            filterBinding.text2.isActivated = false
        }
    }

    private fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId == R.id.clear_filter_btn) {
            clearFilter()
            return true
        }
        return false
    }

    /**
     * Puts the form back to no filter: neither Long nor Short, the minimum traded volume and the
     * full maturity and strike ranges; in search mode also no underlying, with the ranges of all
     * mini futures. Nothing is handed to the host until the filter is applied.
     */
    private fun clearFilter() {
        updateContractOption(null)
        updateTradedVolume(null)
        val defaults = parametersModel
        if (argProductId == null && defaults != null) {
            filterBinding.filterInput.setText("")
            viewModel.cancelJob()
            bindParameters(defaults)
        }
        filterBinding.sliderTwo.leftSB?.setPosition(0.0f)
        filterBinding.sliderTwo.rightSB?.setPosition(1.0f)
        // This takes percentages from 0 to 100, while setPosition takes 0 to 1.
        updateMaturityLabels(0.0f, 100.0f)
        filterBinding.sliderThree.leftSB?.setPosition(0.0f)
        filterBinding.sliderThree.rightSB?.setPosition(1.0f)
        // Strike values here are in slider units, so the upper end is the slider's max.
        updateStrikeSliders(0.0f, filterBinding.sliderThree.max, productLastTraded)
    }

    private fun onNavigateUp(view: View) {
        activity?.onBackPressed()
    }

    /**
     * Handles the getFilter result. The pending filter's text, option and volume are restored
     * before binding, so bindParameters can then restore its sliders. When quanoVanExist is not
     * true, the search text is cleared, the defaults are rebound and a no-results dialog is shown.
     * A failure shows an error only once, guarded by hasBeenHandled.
     */
    private fun onFilterLoaded(resource: Resource<QuanoVanFilterParametersModel>) {
        progressDialog.dismiss()
        if (resource is Resource.Success) {
            dataLoaded = true
            val quanoVanFilterParametersModel = resource.data as QuanoVanFilterParametersModel
            val quanoVanFilterModel = pendingFilter
            if (quanoVanFilterModel != null) {
                restoreFilter(quanoVanFilterModel)
            }
            if (quanoVanFilterParametersModel.quanoVanExist == true) {
                bindParameters(quanoVanFilterParametersModel)
            } else {
                filterBinding.filterInput.setText("")
                val quanoVanFilterParametersModel2 = parametersModel
                if (quanoVanFilterParametersModel2 != null) {
                    bindParameters(quanoVanFilterParametersModel2)
                }
                AlertDialog.Builder(requireContext())
                    .setMessage(R.string.mini_futures_no_results)
                    .setPositiveButton(R.string.ok, null)
                    .show()
            }
        } else if (resource is Resource.Failure) {
            if (!resource.hasBeenHandled) {
                showError(resource.exception())
            }
        }
    }

    /**
     * Handles the getDefaultFilter result and always keeps it as the defaults. When the pending
     * filter names an underlying, this neither binds nor dismisses the progress dialog;
     * onFilterLoaded does both. Without that case it restores, binds and dismisses here.
     */
    private fun onParametersLoaded(it: Resource<QuanoVanFilterParametersModel>) {
        if (it is Resource.Success) {
            val quanoVanFilterParametersModel = it.data as QuanoVanFilterParametersModel
            parametersModel = quanoVanFilterParametersModel
            dataLoaded = true
            val quanoVanFilterModel = pendingFilter
            if (quanoVanFilterModel != null) {
                if (quanoVanFilterModel.underlyingId == null) {
                    restoreFilter(quanoVanFilterModel)
                    bindParameters(quanoVanFilterParametersModel)
                    progressDialog.dismiss()
                }
            } else {
                bindParameters(quanoVanFilterParametersModel)
                progressDialog.dismiss()
            }
        } else if (it is Resource.Failure) {
            progressDialog.dismiss()
            if (!it.hasBeenHandled) {
                showError(it.exception())
            }
        }
    }

    /**
     * Refills the search suggestions. The product title is the item whose id equals argProductId;
     * in search mode no id matches null, so the title is null.
     */
    private fun onIndexesLoaded(resource: Resource<List<UnderlyingItem>>) {
        if (resource is Resource.Success) {
            setSearchAdapter(resource.data as List<UnderlyingItem>)
            filterBinding.productTitle.text = (resource.data as List<UnderlyingItem>).firstOrNull { it.id == argProductId }?.title
        } else if (resource is Resource.Failure) {
            if (!resource.hasBeenHandled) {
                showError(resource.exception())
            }
        }
    }

    private fun onProductCardClick(view: View) {
        findNavController().navigate(R.id.action_filter_to_choose_product)
    }

    /**
     * Reopens the suggestion list when the field is tapped while already focused but closed.
     */
    private fun onSearchClick(view: View) {
        if (!filterBinding.filterInput.isPopupShowing && filterBinding.filterInput.hasFocus()) {
            filterBinding.filterInput.showDropDown()
        }
    }

    /**
     * When the only result is the placeholder (id -1), the last text that had real matches is put
     * back. Any other outcome records the adapter's current text as that last good text.
     */
    private fun onSearchComplete(filterResults: Int) {
        if (filterResults == 1 && filterBinding.filterInput.adapter.getItemId(0) == -1L) {
            setSearchText(searchText)
        } else {
            val adapter = filterBinding.filterInput.adapter
            searchText = (adapter as SearchAdapter).getCurrentText().toString()
        }
    }

    /**
     * Gaining focus opens the suggestions. Losing focus with text present resolves it by
     * normalized, case-insensitive exact match: a match replaces the text with the item's title
     * and requests that underlying's data; no match clears the field. An empty field while
     * product-specific parameters are bound cancels the view model's job and rebinds the defaults.
     */
    private fun onSearchFocusChanged(view: View, isFocused: Boolean) {
        if (isFocused) {
            filterBinding.filterInput.showDropDown()
            return
        }
        val text = filterBinding.filterInput.text
        if (!text.isBlank()) {
            val underlyingItemFindUnderlying = findUnderlying(filterBinding.filterInput.text.toString())
            if (underlyingItemFindUnderlying != null) {
                filterBinding.filterInput.setText(underlyingItemFindUnderlying.title)
                viewModel.loadQuanoVan(underlyingItemFindUnderlying.id)
            } else {
                filterBinding.filterInput.setText("")
            }
        }
        val text2 = filterBinding.filterInput.text
        if (text2.isBlank() && productId != null) {
            val quanoVanFilterParametersModel = parametersModel
            if (quanoVanFilterParametersModel != null) {
                viewModel.cancelJob()
                bindParameters(quanoVanFilterParametersModel)
            }
        }
    }

    /**
     * Clearing focus runs the blur path of onSearchFocusChanged, and that path resolves and loads
     * the chosen item.
     */
    private fun onSearchItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        filterBinding.filterInput.clearFocus()
        val baseActivity = activity as? BaseActivity
        baseActivity?.dismissKeyboard()
    }

    private fun onShortClick(view: View) {
        filterBinding.text2.isActivated = !filterBinding.text2.isActivated
        if (filterBinding.text2.isActivated) {
            filterBinding.text1.isActivated = false
        }
    }

    /**
     * The progress is in slider units, so it is divided by max to get a position. The 0 mark shows
     * the minimum-volume text instead of its own label.
     */
    private fun onSizeMarkClick(progress: Float, progressDescription: String?) {
        filterBinding.priceRange.leftSB?.setPosition(progress / filterBinding.priceRange.max)
        var description = progressDescription
        if (progress == 0.0f) {
            description = getString(R.string.traded_volume_min)
        }
        if (description != null) {
            filterBinding.priceRange.setProgressDescription(description)
        }
        filterBinding.priceRange.invalidate()
    }

    private fun onStrikeMarkClick(progress: Float, progressDescription: String?) {
        setStrikeProgress(progress)
    }

    /**
     * Only the fields that need no bounds are restored here; the sliders wait for restoreSliders,
     * called from bindParameters.
     */
    private fun restoreFilter(filter: QuanoVanFilterModel) {
        filterBinding.filterInput.setText(filter.underlyingTitle)
        updateContractOption(filter.contractOption)
        updateTradedVolume(filter.tradedVolume)
    }

    /**
     * Turns saved absolute values back into positions. With maturity bounds 1000 to 2000 and a
     * saved start of 1250, the left position is 0.25. Strike positions are clamped, the left at 0
     * and the right at 1. A range that is not positive resets to the full span, and a missing
     * saved value counts as 0. Labels are then refreshed with the positions times 100.
     */
    private fun restoreSliders(filter: QuanoVanFilterModel, parametersModel: QuanoVanFilterParametersModel) {
        val maturityRange = (maturityEndDate - maturityStartDate).toFloat()
        if (maturityRange > 0.0f) {
            val leftThumb = filterBinding.sliderTwo.leftSB
            if (leftThumb != null) {
                val maturityStartDate = filter.maturityStartDate
                leftThumb.setPosition(((maturityStartDate ?: 0L) - this.maturityStartDate) / maturityRange)
            }
            val rightThumb = filterBinding.sliderTwo.rightSB
            if (rightThumb != null) {
                val maturityEndDate = filter.maturityEndDate
                rightThumb.setPosition(((maturityEndDate ?: 0L) - this.maturityStartDate) / maturityRange)
            }
        } else {
            filterBinding.sliderTwo.leftSB?.setPosition(0.0f)
            filterBinding.sliderTwo.rightSB?.setPosition(1.0f)
        }
        updateMaturityLabels(
            filterBinding.sliderTwo.leftSB?.getPosition()!! * 100,
            filterBinding.sliderTwo.rightSB?.getPosition()!! * 100
        )
        val d9 = strikePriceMax - strikePriceMin
        if (d9 > 0.0) {
            val strikePriceMin = filter.strikePriceMin
            val f9 = (((strikePriceMin ?: 0.0) - this.strikePriceMin) / d9).toFloat()
            filterBinding.sliderThree.leftSB?.setPosition(if (f9 < 0.0f) 0.0f else f9)
            val strikePriceMax = filter.strikePriceMax
            val f10 = (((strikePriceMax ?: 0.0) - this.strikePriceMin) / d9).toFloat()
            filterBinding.sliderThree.rightSB?.setPosition(if (f10 > 1.0f) 1.0f else f10)
        } else {
            filterBinding.sliderThree.leftSB?.setPosition(0.0f)
            filterBinding.sliderThree.rightSB?.setPosition(1.0f)
        }
        updateStrikeSliders(
            filterBinding.sliderThree.leftSB?.getPosition()!! * 100,
            filterBinding.sliderThree.rightSB?.getPosition()!! * 100,
            parametersModel.productLastTraded
        )
    }

    /**
     * Runs on every indexes result; the click and item listeners are attached each time, together
     * with the new adapter.
     */
    private fun setSearchAdapter(options: List<UnderlyingItem>) {
        filterBinding.filterInput.setAdapter(SearchAdapter(requireContext(), R.layout.list_item_prediction3, options))
        filterBinding.filterInput.setOnClickListener { onSearchClick(it) }
        filterBinding.filterInput.setOnItemClickListener { parent, view, position, id ->
            onSearchItemSelected(parent, view, position, id)
        }
    }

    /**
     * Passing false as the second argument suppresses a new filter pass, as with
     * AutoCompleteTextView; the cursor is then moved to the end of the text.
     */
    private fun setSearchText(source: String?) {
        filterBinding.filterInput.clearComposingText()
        filterBinding.filterInput.setText(source, false)
        val text = filterBinding.filterInput.text
        Selection.setSelection(text, text.length)
    }

    /**
     * Both thumbs go to the same point, so the range collapses to one value; with slider max 100
     * and progress 50, both positions are 0.5.
     */
    private fun setStrikeProgress(progress: Float) {
        filterBinding.sliderThree.leftSB?.setPosition(progress / filterBinding.sliderThree.max)
        filterBinding.sliderThree.rightSB?.setPosition(progress / filterBinding.sliderThree.max)
        updateStrikeSliders(progress, progress, productLastTraded)
    }

    /**
     * Null or any other string turns both options off.
     */
    private fun updateContractOption(contractOption: String?) {
        filterBinding.text2.isActivated = contractOption == "Short"
        filterBinding.text1.isActivated = contractOption == "Long"
    }

    /**
     * Takes percentages from 0 to 100. The total is DateTimeHelper's month count between the
     * bounds, plus one when the end's day of month falls before the start's in UTC. It is 0 when
     * either bound is 0. The left date is linear in time. Below 100 percent the right date is the
     * start plus whole months: with 12 months and 50 percent, 6 months after the start. The month
     * labels add the count from now until the start, with negative counts replaced by 0.
     */
    private fun updateMaturityLabels(leftPercent: Float, rightPercent: Float) {
        val jMonthsBetween: Long
        if (maturityStartDate != 0L && maturityEndDate != 0L) {
            var months = DateTimeHelper.INSTANCE.monthsBetween(maturityStartDate, maturityEndDate)
            val start = LocalDateTime.ofInstant(Instant.ofEpochSecond(maturityStartDate), ZoneOffset.UTC)
            if (LocalDateTime.ofInstant(Instant.ofEpochSecond(maturityEndDate), ZoneOffset.UTC).dayOfMonth < start.dayOfMonth) {
                months += 1L
            }
            jMonthsBetween = months
        } else {
            jMonthsBetween = 0L
        }
        val monthsTotal = jMonthsBetween.toFloat()
        val i9 = (monthsTotal * rightPercent / 100.0f).toInt()
        val f9 = (maturityEndDate - maturityStartDate).toFloat()
        val j11 = (f9 * leftPercent / 100.0f + maturityStartDate).toLong()
        var j12 = (f9 * rightPercent / 100.0f + maturityStartDate).toLong()
        if (rightPercent != 100.0f) {
            // Snap the upper bound to whole months after the start date.
            j12 = LocalDateTime.ofInstant(Instant.ofEpochSecond(maturityStartDate), ZoneOffset.UTC)
                .plusMonths(i9.toLong())
                .toEpochSecond(ZoneOffset.UTC)
        }
        filterBinding.sliderTwo.setLeftProgressDescription(dateFormat.format(Date(j11 * 1000)))
        filterBinding.sliderTwo.setRightProgressDescription(dateFormat.format(Date(j12 * 1000)))
        var elapsedMonths = 0L
        val jMonthsBetween2 = DateTimeHelper.INSTANCE.monthsBetween(System.currentTimeMillis() / 1000, maturityStartDate)
        if (jMonthsBetween2 >= 0L) {
            elapsedMonths = jMonthsBetween2
        }
        filterBinding.sliderTwo.leftSB?.setLabel(
            getString(R.string.label_months_suffix, (monthsTotal * leftPercent / 100.0f).toInt() + elapsedMonths)
        )
        filterBinding.sliderTwo.rightSB?.setLabel(getString(R.string.label_months_suffix, i9 + elapsedMonths))
        filterBinding.sliderTwo.invalidate()
    }

    /**
     * Progress runs from 0 to 100 and i9 is its tens digit. Below 10 gives the minimum, 10 to 49
     * gives 100k, 90 and above gives 1M, and 50 to 89 gives 500k. For example, 72 gives i9 7 and
     * so 500k.
     */
    private fun updateSizeProgress(progress: Float) {
        // Snaps the volume slider to one of the marks: 0, 100k, 500k or 1M.
        val i9 = progress.toInt() / 10
        if (i9 < 1) {
            filterBinding.priceRange.setProgressDescription(getString(R.string.traded_volume_min))
            filterBinding.priceRange.leftSB?.setPosition(0.0f)
        } else if (i9 >= 1 && i9 < 5) {
            filterBinding.priceRange.setProgressDescription("100k")
            filterBinding.priceRange.leftSB?.setPosition(0.1f)
        } else if (i9 > 3 && i9 > 8) {
            filterBinding.priceRange.setProgressDescription("1M")
            filterBinding.priceRange.leftSB?.setPosition(1.0f)
        } else {
            filterBinding.priceRange.setProgressDescription("500k")
            filterBinding.priceRange.leftSB?.setPosition(0.5f)
        }
    }

    /**
     * Bounds arrive in slider units. With strike bounds 100 to 200, slider max 100 and lower 25,
     * d10 is 125. With a product bound, the thumbs show percentages of the last traded price: 125
     * against 250 reads 50%. maxLabel lights when either bound equals that price to 2 decimals.
     * The lower label rounds down and the upper rounds up, so the shown range encloses the real
     * one.
     */
    private fun updateStrikeSliders(lower: Float, upper: Float, productLastTraded: Double?) {
        val binding = filterBinding
        val d9 = strikePriceMax - strikePriceMin
        val d10 = lower * d9 / binding.sliderThree.max + strikePriceMin
        val d11 = d9 * upper / binding.sliderThree.max + strikePriceMin
        if (productLastTraded != null) {
            if (productId != null) {
                binding.sliderThree.setLeftProgressDescription("${(d10 * 100 / productLastTraded).roundToInt()}%")
                binding.sliderThree.setRightProgressDescription("${(100 * d11 / productLastTraded).roundToInt()}%")
            }
            val dRoundTo = roundTo(productLastTraded, 2)
            binding.maxLabel.isActivated = roundTo(d10, 2) == dRoundTo || roundTo(d11, 2) == dRoundTo
        } else {
            binding.maxLabel.isActivated = false
        }
        binding.sliderThree.leftSB?.setLabel(roundTo(d10, 2, RoundingMode.DOWN).toString())
        binding.sliderThree.rightSB?.setLabel(roundTo(d11, 2, RoundingMode.CEILING).toString())
        binding.sliderThree.invalidate()
    }

    private fun createDateFormat(): SimpleDateFormat {
        return SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
    }

    /**
     * Scans the suggestions linearly and returns the first item whose normalized, lower-cased
     * title equals the query. It returns null before any adapter is set or when nothing matches.
     */
    private fun findUnderlying(query: String): UnderlyingItem? {
        val adapter = filterBinding.filterInput.adapter
        val searchAdapter = adapter as? SearchAdapter
        if (searchAdapter != null) {
            val lowerCase = normalizeForSearch(query).lowercase(Locale.getDefault())
            val count = searchAdapter.count
            for (i9 in 0 until count) {
                val item = searchAdapter.getItem(i9)!!
                if (normalizeForSearch(item.title).lowercase(Locale.getDefault()) == lowerCase) {
                    return item
                }
            }
        }
        return null
    }

    /**
     * The strings match those that updateContractOption compares against; Short is checked first.
     */
    private fun getContractOption(): String? {
        if (filterBinding.text2.isActivated) {
            return "Short"
        }
        if (filterBinding.text1.isActivated) {
            return "Long"
        }
        return null
    }

    /**
     * Observers follow the view lifecycle and are registered before loading starts, so the first
     * results reach the handlers.
     */
    private fun observeViewModel() {
        viewModel.getFilter().observe(viewLifecycleOwner) { onFilterLoaded(it) }
        viewModel.getDefaultFilter().observe(viewLifecycleOwner) { onParametersLoaded(it) }
        viewModel.getIndexes().observe(viewLifecycleOwner) { onIndexesLoaded(it) }
        loadParameters()
    }

    /**
     * Stores the bounds, with 0 for any that are missing, and hides cardFour for open-end
     * parameters. Strike thumbs are enabled only when there are both a product and a last traded
     * price. The form then either restores the pending filter once or resets to the full ranges.
     */
    private fun bindParameters(parameters: QuanoVanFilterParametersModel) {
        productId = parameters.productId
        filterBinding.cardFour.visibility = if (parameters.isOpenEnd == true) View.GONE else View.VISIBLE
        maturityStartDate = parameters.maturityStartDate ?: 0L
        maturityEndDate = parameters.maturityEndDate ?: 0L
        strikePriceMin = parameters.strikePriceMin ?: 0.0
        strikePriceMax = parameters.strikePriceMax ?: 0.0
        productLastTraded = parameters.productLastTraded
        val d9 = strikePriceMax - strikePriceMin
        val lastTraded = parameters.productLastTraded
        if (parameters.productId != null && lastTraded != null) {
            filterBinding.maxLabel.text = format(lastTraded, 2)
            filterBinding.equityPriceLayout.visibility = View.VISIBLE
            // The mark sits at the price in slider units: bounds 100 to 200, slider max 100 and
            // price 150 give 50.
            if (lastTraded in strikePriceMin..strikePriceMax) {
                filterBinding.sliderThree.setMarkList(
                    listOf(Pair(((lastTraded - strikePriceMin) * filterBinding.sliderThree.max / d9).toFloat(), null))
                )
            } else {
                filterBinding.sliderThree.setMarkList(emptyList())
            }
            filterBinding.sliderThree.setProgressHintMode(2)
            filterBinding.sliderThree.leftSB?.setEnabled(true)
            filterBinding.sliderThree.rightSB?.setEnabled(true)
        } else {
            filterBinding.sliderThree.setMarkList(emptyList())
            filterBinding.equityPriceLayout.visibility = View.GONE
            filterBinding.sliderThree.setProgressHintMode(1)
            filterBinding.sliderThree.leftSB?.setEnabled(false)
            filterBinding.sliderThree.rightSB?.setEnabled(false)
        }
        val quanoVanFilterModel = pendingFilter
        if (quanoVanFilterModel != null) {
            restoreSliders(quanoVanFilterModel, parameters)
            pendingFilter = null
            return
        }
        updateMaturityLabels(0.0f, 100.0f)
        filterBinding.sliderThree.leftSB?.setPosition(0.0f)
        filterBinding.sliderThree.rightSB?.setPosition(1.0f)
        updateStrikeSliders(0.0f, filterBinding.sliderThree.max, parameters.productLastTraded)
    }

    /**
     * Volume becomes a position, so 500000 gives 0.5, and is then snapped via updateSizeProgress:
     * 50 gives 500k. A null volume gives the minimum.
     */
    private fun updateTradedVolume(volume: Int?) {
        filterBinding.priceRange.leftSB?.setPosition((volume ?: 0) / 1000000.0f)
        val position = filterBinding.priceRange.leftSB?.getPosition()
        updateSizeProgress(position!! * 100)
        filterBinding.priceRange.invalidate()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context is the listener only if it implements FilterListener; otherwise it
        // stays null.
        listener = context as? FilterListener
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * Retries the whole load after an error is dismissed.
     */
    override fun onErrorDismissed() {
        loadParameters()
    }

    /**
     * Once any data has loaded, the form stays on screen instead of the offline screen.
     */
    override fun showOfflineFragment() {
        if (!dataLoaded) {
            super.showOfflineFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        filterBinding.rangeBinding.titleText.setText(R.string.filter_title)
        val rangeSeekBar = filterBinding.priceRange
        // Marks are in slider units (0 to 100) and line up with the thresholds in
        // updateSizeProgress.
        rangeSeekBar.setMarkList(listOf(Pair(0.0f, "0"), Pair(10.0f, "100K"), Pair(50.0f, "500K"), Pair(100.0f, "1M")))
        rangeSeekBar.leftSB?.setEnabled(true)
        rangeSeekBar.setProgressDescription(getString(R.string.traded_volume_min))
        rangeSeekBar.setMarkClickListener { progress, description -> onSizeMarkClick(progress, description) }
        filterBinding.sliderThree.rightSB?.setPosition(1.0f)
        filterBinding.sliderThree.setMarkClickListener { progress, description -> onStrikeMarkClick(progress, description) }
        filterBinding.sliderThree.setOnRangeChangedListener(object : RangeSeekBar.OnRangeChangedListener {
            override fun onRangeChanged(view: RangeSeekBar, leftValue: Float, rightValue: Float, isFromUser: Boolean) {
                updateStrikeSliders(leftValue, rightValue, productLastTraded)
            }
        })
        filterBinding.equityPriceLayout.setOnClickListener { onCurrentPriceClick(it) }
        filterBinding.sliderTwo.leftSB?.setEnabled(true)
        filterBinding.sliderTwo.rightSB?.setEnabled(true)
        filterBinding.sliderTwo.rightSB?.setPosition(1.0f)
        filterBinding.sliderTwo.setOnRangeChangedListener(object : RangeSeekBar.OnRangeChangedListener {
            override fun onRangeChanged(view: RangeSeekBar, leftValue: Float, rightValue: Float, isFromUser: Boolean) {
                updateMaturityLabels(leftValue, rightValue)
            }
        })
        // A missing or non-positive id selects search mode. The values read here are needed by
        // loadParameters and the result handlers, so they are read before observeViewModel runs.
        val i10 = arguments?.getInt("productId", 0) ?: 0
        argProductId = if (i10 > 0) i10 else null
        pendingFilter = arguments?.getParcelable("filter")
        if (i10 > 0) {
            filterBinding.cardViewProduct.visibility = View.VISIBLE
            filterBinding.equitiesSearchLayout.visibility = View.GONE
        } else {
            filterBinding.cardViewProduct.visibility = View.GONE
            filterBinding.equitiesSearchLayout.visibility = View.VISIBLE
            setupSearchFocus()
        }
        filterBinding.cardViewProduct.setOnClickListener { onProductCardClick(it) }
        filterBinding.text2.setOnClickListener { onShortClick(it) }
        filterBinding.text1.setOnClickListener { onLongClick(it) }
        val toolbar = filterBinding.rangeBinding.toolbarLayout.toolbar
        toolbar.inflateMenu(R.menu.filter)
        toolbar.setOnMenuItemClickListener { onMenuItemClick(it) }
        toolbar.setNavigationIcon(R.drawable.ic_close)
        toolbar.setNavigationOnClickListener { onNavigateUp(it) }
        filterBinding.submitButton.setOnClickListener { onApplyClick(it) }
        filterBinding.priceRange.setOnRangeChangedListener(object : RangeSeekBar.OnRangeChangedListener {
            override fun onRangeChanged(view: RangeSeekBar, leftValue: Float, rightValue: Float, isFromUser: Boolean) {
                updateSizeProgress(leftValue)
            }
        })
        // Forwards the number of suggestions produced by each filter pass.
        filterBinding.filterInput.setFilterCompleteListener { onSearchComplete(it as Int) }
        observeViewModel()
    }

    /**
     * Attached only in search mode; it drives the resolve-on-blur behavior.
     */
    private fun setupSearchFocus() {
        filterBinding.filterInput.setOnFocusChangeListener { view, hasFocus ->
            onSearchFocusChanged(view, hasFocus)
        }
    }
}
