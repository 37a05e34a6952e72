/*
 * Shows a paged list of warrants for one collection, with a filter bar under it that opens a
 * filter screen and sums up the active filter. The collection id from the factory becomes the view
 * model's pageIndex. Filter changes go through applyFilter, and the filters LiveData drives the
 * summary. The paging flow is collected into the adapter while the view is at least STARTED.
 * Scroll position is kept in listState across view destruction and saved state, and the adapter
 * data observer applies it once on the next insertion. A new filter result clears it, so the list
 * starts from the top.
 */
package com.obvevia.premarket.ui.company.warrants

import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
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
import com.obvevia.premarket.databinding.FragmentCompanyWarrantsBinding
import com.obvevia.premarket.models.FilterModel
import com.obvevia.premarket.models.serverModels.WarrantModel
import com.obvevia.premarket.ui.base.BaseNFragment
import com.obvevia.premarket.ui.detailWarrant.WarrantDetailFragment
import com.obvevia.premarket.ui.filter.FilterActivity
import dagger.hilt.android.AndroidEntryPoint
import filter.WarrantAdapter
import app.filter.WarrantsViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.news.WarrantSelectionListener

@AndroidEntryPoint(BaseNFragment::class)
open class CompanyWarrantsFragment(layoutId: Int = R.layout.fragment_company_warrants) :
    Hilt_CompanyWarrantsFragment(layoutId) {

    companion object Factory {
        /**
         * Creates a new fragment for the given collection.
         * @param collectionId the ID of the collection.
         */
        fun create(collectionId: Int): CompanyWarrantsFragment = CompanyWarrantsFragment().apply {
            this.arguments = Bundle().apply {
                // The key must match the one read by the collectionId delegate; when arguments
                // exist but lack the key, getInt yields 0 rather than null.
                this.putInt("collectionId", collectionId)
            }
        }
    }

    protected val viewModel: WarrantsViewModel by viewModels()
    private val collectionId: Int? by lazy { arguments?.getInt("collectionId") }
    /**
     * Registered in a field initializer so the launcher exists before the fragment is created, as
     * the Activity Result API requires.
     */
    private val filterLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onFilterResult)
    /**
     * Nulled in onDestroyView and rebuilt in onViewCreated, so it lives only as long as the view.
     */
    private var adapter: WarrantAdapter? = null

    /**
     * Pending scroll state that has not yet been applied; scrollObserver consumes it on the first
     * insertion and then clears it.
     */
    private var listState: Parcelable? = null
    private val warrantsBinding by viewBinding(FragmentCompanyWarrantsBinding::bind)

    /**
     * @param refresh request to refresh the current results.
     */
    protected open fun refreshWarrants(refresh: Boolean) {
        // A false argument does nothing.
        if (refresh) adapter?.refresh()
    }

    override fun onErrorDismissed() {
        refreshWarrants(true)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        viewModel.filters.value?.also { outState.putParcelable("filter", it) }
        // onSaveInstanceState can run after the view is destroyed, when the binding cannot be
        // used; the state saved in onDestroyView is then taken from listState.
        val layoutManager = if (view != null) warrantsBinding.top.recyclerView.layoutManager else null
        // A pending listState wins over the live layout manager, whose position may still be the
        // unrestored one before data arrived.
        val state = listState ?: (layoutManager as? LinearLayoutManager)?.onSaveInstanceState()
        outState.putParcelable("listState", state)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = WarrantAdapter(listListener = object : WarrantSelectionListener {
            override fun onWarrantSelected(warrant: WarrantModel) {
                val args = WarrantDetailFragment.FACTORY.createArgs(warrant.id, null, warrant)
                findNavController().navigate(R.id.warrantDetailFragment, args)
            }
        }).apply {
            // Paired with the unregister call in onDestroyView.
            registerAdapterDataObserver(scrollObserver)
            addLoadStateListener { updateLoadState(this, it) }
        }

        warrantsBinding.top.recyclerView.also { it.adapter = this.adapter }

        bindFilterButtons()
        restoreState(savedInstanceState)
    }

    /**
     * Restores the saved state of the screen and starts observing the filter and paging data.
     * @param state the optional state data.
     */
    private fun restoreState(state: Bundle?) {
        // Set before the saved filter is applied and before the paging flow is collected.
        viewModel.pageIndex = this.collectionId
        if (state != null) {
            val filter = state.getParcelable<FilterModel>("filter")
            // A missing saved filter passes null, which is the same call the show-all button
            // makes.
            viewModel.applyFilter(filter)
            this.listState = state.getParcelable("listState")
        }

        viewModel.filters.observe(viewLifecycleOwner) { updateFilterSummary(it) }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest cancels a pending submitData when newer PagingData arrives;
                // repeatOnLifecycle stops collecting below STARTED and restarts on return.
                viewModel.pagingFlow.collectLatest { adapter?.submitData(it) }
            }
        }
    }

    /**
     * Called when the loading state changes to reflect load state.
     */
    private fun updateLoadState(adapter: WarrantAdapter, states: CombinedLoadStates) {
        val refresh = states.refresh
        val loading = refresh is LoadState.Loading
        val spinner = warrantsBinding.spinner
        spinner.visibility = if (loading) View.VISIBLE else View.GONE
        if (loading) spinner.playAnimation()
        else spinner.cancelAnimation()
        // Only Exception subclasses reach showError; other Throwables are not shown.
        if (refresh is LoadState.Error) (refresh.error as? Exception)?.let { showError(it) }
        // Empty means a finished refresh with zero items; during loading or after an error with
        // zero items the list stays visible and the no-warrants text stays hidden.
        val empty = refresh is LoadState.NotLoading && adapter.itemCount == 0
        warrantsBinding.top.recyclerView.visibility = if (empty) View.GONE else View.VISIBLE
        warrantsBinding.top.txtNoWarrants.visibility = if (empty) View.VISIBLE else View.GONE
    }

    override fun onDestroyView() {
        val layoutManager = warrantsBinding.top.recyclerView.layoutManager
        // Captured before super so the binding is still usable.
        this.listState = if (layoutManager is LinearLayoutManager) layoutManager.onSaveInstanceState() else null
        this.adapter?.unregisterAdapterDataObserver(scrollObserver)
        this.adapter = null
        super.onDestroyView()
    }

    private val scrollObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(position: Int, itemCount: Int) {
            val state = listState
            // Restores the saved position once, on the first batch of items after the view or a
            // saved state came back.
            if (state != null) {
                val layoutManager = warrantsBinding.top.recyclerView.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    layoutManager.onRestoreInstanceState(state)
                }
                listState = null
            } else if (position == 0) {
                warrantsBinding.top.recyclerView.scrollToPosition(0)
            }
        }
    }

    /**
     * Configures the click handlers of the filter bar.
     */
    private fun bindFilterButtons() {
        val bottom = warrantsBinding.bottom
        bottom.txtFilterProducts.setOnClickListener(::onFilterClick)
        bottom.filteredByLabel.setOnClickListener(::onFilterBarClick)
        bottom.filteredBy.setOnClickListener(::onNoWarrantsClick)
        bottom.showAllWarrants.setOnClickListener(::onShowAllClick)
    }

    /**
     * Launches the filter screen when logged in, otherwise navigates to the login screen.
     * @param view the source of the click event.
     */
    private fun onFilterClick(view: View?) {
        // Unlike openFilter, this path opens the filter screen without the current filter.
        if (sessionManager.isLoggedIn()) {
            filterLauncher.launch(FilterActivity.createIntent(requireContext(), collectionId))
        } else {
            findNavController().navigate(R.id.loginFragment)
        }
    }

    /**
     * Launches the filter screen.
     * @param view the source of the click event.
     */
    private fun onFilterBarClick(view: View?) = openFilter()

    /**
     * Launches the filter screen.
     * @param view the source of the click event.
     */
    private fun onNoWarrantsClick(view: View?) = openFilter()

    /**
     * Clears the current filter values.
     * @param view the source of the click event.
     */
    private fun onShowAllClick(view: View?) {
        // Shown at once, before the load state listener reacts to the new load.
        warrantsBinding.spinner.visibility = View.VISIBLE
        viewModel.applyFilter(null)
    }

    /**
     * Launch the filter activity with the current filter.
     */
    private fun openFilter() {
        filterLauncher.launch(FilterActivity.createIntent(requireContext(), collectionId, viewModel.filters.value))
    }

    /**
     * Updates the filter summary from the filter model.
     * @param filter the new filter model.
     */
    private fun updateFilterSummary(filter: FilterModel?) {
        // A null filter shows only the filter-products prompt; any filter hides it and shows the
        // label, the summary and the show-all button.
        val isNull = filter == null

        warrantsBinding.bottom.txtFilterProducts.visibility = if (isNull) View.VISIBLE else View.GONE
        warrantsBinding.bottom.filteredByLabel.visibility = if (isNull) View.GONE else View.VISIBLE
        warrantsBinding.bottom.filteredBy.visibility = if (isNull) View.GONE else View.VISIBLE

        if (filter != null) {
            val items = mutableListOf<CharSequence>()

            if (!filter.underlyingTitle.isNullOrEmpty()) {
                items += filter.underlyingTitle
            }
            if (!filter.contractOption.isNullOrEmpty()) {
                items += filter.contractOption
            }
            if (filter.maturityStartDate != null || filter.maturityEndDate != null) {
                items += getString(R.string.warrantItem_maturityDate)
            }
            if (filter.strikePriceMin != null || filter.strikePriceMax != null) {
                items += getString(R.string.warrantItem_strikePrice)
            }
            if (filter.tradedVolume != null || filter.tradedVolumeMax != null) {
                items += getString(R.string.warrantItem_volumeTraded)
            }
            // A null category list counts as size 3; a category item is added only for lists of 0
            // to 2 entries, so a list of 2 adds it and a list of 3 or more does not.
            if ((filter.category?.size ?: 3) < 3) {
                items += getString(R.string.warrantItem_category)
            }

            // Items A and B give "A, B"; if no field matched, the summary is an empty string while
            // the label is still shown.
            warrantsBinding.bottom.filteredBy.text = items.joinToString(", ")
        }

        warrantsBinding.bottom.showAllWarrants.visibility = if (isNull) View.GONE else View.VISIBLE
    }

    /**
     * Called when the filter screen returns a value.
     * @param result the result values.
     */
    private fun onFilterResult(result: ActivityResult) {
        // A cancelled or failed result leaves the filter and scroll state untouched.
        if (result.resultCode == Activity.RESULT_OK) {
            // Cleared so the new results are not scrolled to the position from the old filter.
            this.listState = null
            // A result without the extra yields null and clears the filter.
            viewModel.applyFilter(result.data?.getParcelableExtra("FILTER"))
        }
    }
}
