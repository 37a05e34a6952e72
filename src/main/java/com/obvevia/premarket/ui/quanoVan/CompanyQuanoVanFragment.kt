/*
 * Shows a paged list for one collection, with a footer that opens a filter screen and summarizes
 * the active filter. onViewCreated builds the adapter and wires the footer clicks, then calls
 * observeViewModel, which hands the collection id and any restored filter to the view model before
 * collecting its paging flow. Refresh load states drive the spinner, the error display and the
 * empty text. Scroll position travels through listState: it is saved in onDestroyView or
 * onSaveInstanceState, read back from the bundle, then applied and cleared by the data observer on
 * the next insert.
 */
package com.obvevia.premarket.ui.quanoVan

import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.obvevia.premarket.R
import com.obvevia.premarket.databinding.FragmentCompanyQuanoVanBinding
import com.obvevia.premarket.models.QuanoVanFilterModel
import com.obvevia.premarket.models.serverModels.QuanoVanModel
import com.obvevia.premarket.ui.quanoVan.details.MiniFutureDetailsFragment
import com.obvevia.premarket.ui.quanoVan.filter.QuanoVanFilterActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import quanoVan.QuanoVanAdapter
import quanoVan.QuanoVanClickListener
import quanovan.QuanoVanViewModel

@AndroidEntryPoint
open class CompanyQuanoVanFragment(
    contentLayoutId: Int = R.layout.fragment_company_mini_futures
) : Hilt_CompanyQuanoVanFragment(contentLayoutId) {

    /**
     * Bound through requireView, so it only works between onViewCreated and onDestroyView, which
     * is why onSaveInstanceState checks view first.
     */
    private val quanoVanBinding by viewBinding { fragment: CompanyQuanoVanFragment ->
        FragmentCompanyQuanoVanBinding.bind(fragment.requireView())
    }

    protected val viewModel by viewModels<QuanoVanViewModel>()

    /**
     * Pending layout manager state; while non-null, the next insert restores it instead of
     * scrolling to the top.
     */
    private var listState: Parcelable? = null

    /**
     * Nulled in onDestroyView, so a paging collector still running calls submitData on nothing
     * instead of an adapter from a destroyed view.
     */
    private var adapter: QuanoVanAdapter? = null

    /**
     * Read once on first use; it is null only when the fragment has no arguments bundle.
     */
    private val collectionId by lazy { arguments?.getInt("collectionId") }

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * fragment reaches STARTED.
     */
    private val filterLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onFilterResult(it) }

    // Restores the saved scroll position once items arrive, otherwise keeps the list at the top on inserts at the start
    private val scrollListener = object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            if (listState != null) {
                val manager = quanoVanBinding.content.futureList.layoutManager as? LinearLayoutManager
                manager?.onRestoreInstanceState(listState)
                // Cleared so that only the first inserted batch restores the position and later
                // inserts fall through to the top-scroll branch.
                listState = null
            } else if (positionStart == 0) {
                quanoVanBinding.content.futureList.scrollToPosition(0)
            }
        }
    }

    override fun onDestroyView() {
        val manager = quanoVanBinding.content.futureList.layoutManager as? LinearLayoutManager
        // Captured before super.onDestroyView while the binding still resolves, and kept so
        // onSaveInstanceState can write it while the fragment has no view, for example on the back
        // stack.
        listState = manager?.onSaveInstanceState()
        // Unregistered so the observer, which reaches into the binding, is not called for a view
        // that is gone.
        adapter?.unregisterAdapterDataObserver(scrollListener)
        adapter = null
        super.onDestroyView()
    }

    /**
     * Open hook for subclasses; with false it does nothing.
     */
    protected open fun refreshAdapter(shouldRefresh: Boolean) {
        if (shouldRefresh) {
            adapter?.refresh()
        }
    }

    /**
     * Dismissing the inherited error display reloads the list from the first page.
     */
    override fun onErrorDismissed() {
        refreshAdapter(true)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        viewModel.filter.value?.let {
            outState.putParcelable("filter", it)
        }
        val layoutManager = if (view != null) quanoVanBinding.content.futureList.layoutManager else null
        // Prefers a pending listState, either the one from onDestroyView or a restored one not yet
        // applied, over the live layout manager state.
        val state = listState ?: (layoutManager as? LinearLayoutManager)?.onSaveInstanceState()
        outState.putParcelable("listState", state)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapter = QuanoVanAdapter(object : QuanoVanClickListener {
            override fun onClick(quanoVan: QuanoVanModel) {
                val bundle = MiniFutureDetailsFragment.newInstance(quanoVan.id, null, quanoVan)
                findNavController().navigate(2131296733, bundle)
            }
        }).apply {
            // Attached before the adapter is set and before data is submitted, so the first insert
            // can restore the scroll position.
            registerAdapterDataObserver(scrollListener)
            addLoadStateListener { loadStates ->
                commonStateEvents(this, loadStates)
            }
        }
        this.adapter = adapter
        quanoVanBinding.content.futureList.adapter = adapter

        bindClickListeners()
        observeViewModel(savedInstanceState)
    }

    private fun commonStateEvents(adapter: QuanoVanAdapter, loadStates: CombinedLoadStates) {
        // Only the refresh state is checked, so append loads at the end of the list never show the
        // spinner or the empty text.
        val state = loadStates.refresh
        val isLoading = state is LoadState.Loading
        quanoVanBinding.spinner.isVisible = isLoading
        if(isLoading) {
            quanoVanBinding.spinner.playAnimation()
        } else {
            quanoVanBinding.spinner.cancelAnimation()
        }
        if(state is LoadState.Error) {
            (state.error as? Exception)?.let { showError(it) }
        }
        // Empty only after a finished refresh with zero items; a Loading refresh with zero items
        // keeps the list visible and the text hidden.
        val isEmpty = state is LoadState.NotLoading && adapter.itemCount == 0
        quanoVanBinding.content.futureList.isGone = isEmpty
        quanoVanBinding.content.emptyText.isVisible = isEmpty
    }

    private fun bindClickListeners() {
        with(quanoVanBinding.footer) {
            txtFilterProducts.setOnClickListener { onFilterButtonClick() }
            filteredByLabel.setOnClickListener { openFilter() }
            filteredBy.setOnClickListener { openFilter() }
            showAllQuanoVan.setOnClickListener { onClearFilterClick() }
        }
    }

    private fun onFilterButtonClick() {
        // Uses the inherited storage; logged-out users are navigated elsewhere instead of being
        // shown the filter screen.
        if (storage.isLoggedIn) {
            filterLauncher.launch(QuanoVanFilterActivity.createIntent(requireContext(), collectionId))
        } else {
            findNavController().navigate(2131296691)
        }
    }

    private fun onClearFilterClick() {
        // Shown at once; commonStateEvents hides it when the refresh state leaves Loading.
        quanoVanBinding.spinner.isVisible = true
        viewModel.setFilter(null)
    }

    private fun observeViewModel(savedInstanceState: Bundle?) {
        // The collection id and the restored filter are set before collection starts, so the first
        // paging data already uses both.
        viewModel.setCollectionId(collectionId)
        if(savedInstanceState != null) {
            // A bundle without "filter" yields null, so the restored state can also be the
            // unfiltered one.
            viewModel.setFilter(savedInstanceState.getParcelable<QuanoVanFilterModel>("filter"))
            listState = savedInstanceState.getParcelable<Parcelable>("listState")
        }
        viewModel.filter.observe(viewLifecycleOwner) { filter ->
            updateFilterLabels(filter)
        }
        viewLifecycleOwner.lifecycleScope.launch { viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // collectLatest drops an older PagingData when a newer one arrives; repeatOnLifecycle
            // stops collecting below STARTED and starts again on return.
            viewModel.pagingFlow.collectLatest { adapter?.submitData(it) }
        } }
    }

    private fun onFilterResult(result: ActivityResult) {
        // Results other than RESULT_OK leave the filter unchanged. An accepted filter drops the
        // pending position so the new list starts at the top.
        if(result.resultCode == Activity.RESULT_OK) {
            listState = null
            viewModel.setFilter(result.data?.getParcelableExtra<QuanoVanFilterModel>("FILTER"))
        }
    }

    /**
     * A null filter shows only the filter button; a non-null one shows the labels and the show-all
     * control instead.
     */
    private fun updateFilterLabels(filter: QuanoVanFilterModel?) = with(quanoVanBinding.footer) {
        txtFilterProducts.isVisible = filter == null
        filteredByLabel.isGone = filter == null
        filteredBy.isGone = filter == null
        filter?.let { model ->
            val titles = buildList {
                model.underlyingTitle.takeIf { !it.isNullOrEmpty() }?.let(::add)
                model.contractOption.takeIf { !it.isNullOrEmpty() }?.let(::add)
                val hasAnyDate = model.maturityStartDate != null || model.maturityEndDate != null
                // Dates are listed only when isOpenEnd is exactly false, so a filter with dates
                // and a null isOpenEnd leaves them out. Example: title set, strikePriceMin set,
                // nothing else gives the title, then the strikePrice string, joined by a comma.
                if (hasAnyDate && model.isOpenEnd == false)
                    getString(R.string.maturityDate).let(::add)
                val hasAnyStrike = model.strikePriceMin != null || model.strikePriceMax != null
                if (hasAnyStrike)
                    getString(R.string.strikePrice).let(::add)
                val hasAnyVolume = model.tradedVolume != null || model.tradedVolumeMax != null
                if (hasAnyVolume)
                    getString(R.string.volume).let(::add)
            }
            filteredBy.text = titles.joinToString(", ")
        }
        showAllQuanoVan.isGone = filter == null
    }

    private fun openFilter() {
        val filter = viewModel.filter.value
        // Passes the current filter so the filter screen opens with it, unlike
        // onFilterButtonClick, which passes none.
        filterLauncher.launch(QuanoVanFilterActivity.createIntent(requireContext(), collectionId, filter))
    }

    companion object {
        /**
         * Stores the id in arguments, where the lazy collectionId reads it.
         */
        fun newInstance(collectionId: Int) = CompanyQuanoVanFragment().apply {
            arguments = Bundle().apply { putInt("collectionId", collectionId) }
        }
    }
}
