/*
 * Shows the user's watchlist as grouped rows and a search overlay over products, both fed by
 * LiveData from WatchlistViewModel. Taps on rows or search results pick a detail destination by
 * item subtype or ProductType and navigate there. Swiping a row to remove it opens a nested
 * confirmation dialog, which calls back into confirmDelete; the view model's removeResult later
 * dismisses the progress dialog. Scroll positions of both lists are captured in onPause and
 * onSaveInstanceState, held as pending state, and restored only once non-empty data has been
 * delivered. Search mode follows focus, the cancel button and keyboard insets.
 */
package com.obvevia.premarket.ui.watchlist

import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.obvevia.premarket.R
import com.obvevia.premarket.databinding.FragmentWatchlistBinding
import com.obvevia.premarket.models.ProductType
import com.obvevia.premarket.models.responseModel.Resource
import com.obvevia.premarket.models.serverModels.CryptoModel
import com.obvevia.premarket.models.serverModels.FxModel
import com.obvevia.premarket.models.serverModels.FxType
import com.obvevia.premarket.models.serverModels.IndexModel
import com.obvevia.premarket.ui.alerts.UnderlyingAlertsActivity
import com.obvevia.premarket.ui.base.BaseNFragment
import com.obvevia.premarket.ui.company.CompanyFragment
import com.obvevia.premarket.ui.company.FundsCompanyFragment
import com.obvevia.premarket.ui.detailWarrant.WarrantDetailFragment
import com.obvevia.premarket.ui.indexDetail.IndexDetailFragment
import com.obvevia.premarket.ui.markets.cryptos.CryptoDetailFragment
import com.obvevia.premarket.ui.markets.fx.FxDetailFragment
import com.obvevia.premarket.ui.quanoVan.details.MiniFutureDetailsFragment
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.Executor
import javax.inject.Inject
import logging.ErrorLogger
import orientation.setOrientationPortrait
import phone.bindPhoneDialButton
import app.realtime.OfflineHost
import realtime.SocketActivity
import app.watchlist.SearchResultsAdapter
import app.watchlist.HighlightedSearchProduct
import app.util.FeatureFlags

/**
 * Implements OfflineHost and overrides showEmptyState so the base empty state appears only while
 * the watchlist adapter holds no items.
 */
@AndroidEntryPoint
class WatchlistFragment : Hilt_WatchlistFragment(R.layout.fragment_watchlist), OfflineHost {

    private val viewModel: WatchlistViewModel by viewModels()
    /**
     * The binding delegate is tied to the fragment's view, so it is only usable between
     * onViewCreated and view destruction.
     */
    private val binding by viewBinding(FragmentWatchlistBinding::bind)
    /**
     * Watchlist scroll position captured in onPause. It outlives view recreation while the
     * fragment instance stays alive, and it is set to null once applied so live updates do not
     * jump the list again.
     */
    private var dataScrollState: Parcelable? = null
    @Inject
    lateinit var backgroundExecutor: Executor
    /**
     * True while keyboard-driven top padding is applied to the search bar. This lets the inset
     * listener undo the padding only once, and makes setSearchResults leave the saved search
     * scroll to that listener.
     */
    private var hasTopInset = false
    private lateinit var adapter: WatchListAdapter
    /**
     * Search-list scroll captured in onPause. It is consumed either by the inset listener when the
     * keyboard appears or by setSearchResults.
     */
    private var searchScrollState: Parcelable? = null
    override fun onPause() {
        // The keyboard stays open across configuration changes such as rotation and is hidden
        // otherwise.
        if (activity?.isChangingConfigurations != true) {
            FeatureFlags.hideKeyboard(binding.searchLayout.editTextSearch)
        }
        // Positions are kept only when the activity is not finishing. Safe casts turn a missing
        // layout manager into a null state instead of a crash.
        if(activity?.isFinishing == false) {
            val binding = binding
            val layoutManager = binding.recyclerView.layoutManager as? LinearLayoutManager
            dataScrollState = layoutManager?.onSaveInstanceState()
            searchScrollState = (binding.searchResults.layoutManager as? LinearLayoutManager)?.onSaveInstanceState()
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        context.setOrientationPortrait(0)
        storage.isFromConnectionDialog = 0
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // State can be requested when the view is not available; an IllegalStateException there is
        // logged, and the bundle then holds no scroll keys.
        try {
            outState.putParcelable("dataScroll", (binding.recyclerView.layoutManager as LinearLayoutManager).onSaveInstanceState())
            outState.putParcelable("searchResultsScroll", (binding.searchResults.layoutManager as LinearLayoutManager).onSaveInstanceState())
        } catch (e: IllegalStateException) {
            ErrorLogger.log(e.message)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters: observers may fire at once with cached values and use the lateinit
        // adapter and the search views, so both are set up first.
        setupSearchViews()
        setupRecyclers()
        setupObservers(savedInstanceState)
    }

    private fun setupObservers(savedInstanceState: Bundle?) {
        // A local copy of the field; a position from the saved bundle takes precedence over it.
        // The observer lambdas capture these mutable locals and store whatever state is still
        // pending after each emission.
        var dataScrollState = dataScrollState
        val savedDataScroll = savedInstanceState?.getParcelable<Parcelable>("dataScroll")
        if (savedDataScroll != null) dataScrollState = savedDataScroll

        // The search position is read only from the bundle here; the searchScrollState field is
        // handled separately by setSearchResults and the inset listener.
        var searchResultsScrollState: Parcelable? = null
        savedInstanceState?.getParcelable<Parcelable>("searchResultsScroll")?.let {
            searchResultsScrollState = it
        }

        viewModel.removeResult.observe(viewLifecycleOwner, ::deleteResult)

        viewModel.searchResults.observe(viewLifecycleOwner) {
            searchResultsScrollState = setSearchResults(it, searchResultsScrollState)
        }

        viewModel.watchlistResult.observe(viewLifecycleOwner) {
            // Example: a first Success with an empty list returns the state unchanged, and a later
            // Success with content restores it and returns null.
            dataScrollState = setProducts(it, dataScrollState)
        }

        viewModel.sectionsLiveData.observe(viewLifecycleOwner, ::bindSection)
    }

    private fun setupRecyclers() {
        // The listener routes row taps, swipe-remove and swipe-action back into this fragment's
        // navigation and dialogs.
        adapter = WatchListAdapter(object : WatchListAdapter.WatchListListener {
            override fun onItemClick(item: WatchlistItem) {
                when(item) {
                    is WatchlistItem.UnderlyingItem -> showCompany(item.id)
                    is WatchlistItem.EtfItem -> openFundsCompany(ProductType.ETF, item.id)
                    is WatchlistItem.MutualFundItem -> openFundsCompany(ProductType.MUTUAL_FUNDS, item.id)
                    is WatchlistItem.IndexItem -> showIndexDetail(item.id, item.model)
                    is WatchlistItem.WarrantItem -> showWarrant(item.id)
                    is WatchlistItem.QuanoVanItem -> showMiniFuture(item.id)
                    is WatchlistItem.FxItem -> showFxDetail(item.id, FxType.values()[item.model.type!!], item.model)
                    is WatchlistItem.CryptoItem -> showCryptoDetail(item.id, item.model)
                }
            }

            override fun onItemRemove(item: WatchlistItem) {
                // Shown on childFragmentManager so the dialog's parentFragment is this fragment,
                // which it needs to reach confirmDelete.
                DeleteWatchlistDialog.newInstance(item.id, item.toProductTypeOf())
                    .show(childFragmentManager, "deleteWatchlist")
            }
            override fun onItemAction(item: WatchlistItem) {
                // Resets the swiped row before leaving. Precision is passed only for FX rows and
                // is null for every other type.
                adapter.cancelSwipe(item.id)
                findNavController().navigate(R.id.underlyingAlertsActivity,UnderlyingAlertsActivity.createArgs(item.id, item.toProductTypeOf(), (item as? WatchlistItem.FxItem)?.model?.precision))
            }
        })
        binding.recyclerView.apply {
            setHasFixedSize(true)
            adapter = this@WatchlistFragment.adapter
        }
        binding.searchResults.apply {
            itemAnimator = null
            setHasFixedSize(true)
            addItemDecoration(DividerItemDecoration(requireContext(), RecyclerView.VERTICAL))
            // Search taps come back as an id and a possibly null type and are handled by
            // handleProductAction.
            adapter = SearchResultsAdapter(backgroundExecutor) { productId, productType ->
                handleProductAction(productId, productType)
            }
        }
    }

    private fun setupSearchViews() {
        if (FeatureFlags.isTouchFocusDisabled().not()) {
            view?.isFocusableInTouchMode = true
        }

        binding.toolbarLayout.appBar.toolbar.apply {
            bindPhoneDialButton(this@WatchlistFragment, this)
            inflateMenu(R.menu.watchlist_page_menu)
            // Only the pageAction item is consumed, by starting a call; other items are left
            // unhandled.
            setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.pageAction -> {
                        startCall()
                        true
                    }
                    else -> false
                }
            }
        }

        binding.searchLayout.apply {
            editTextSearch.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    setSearchActive(true)
                }
            }
            editTextSearch.setOnClickListener {
                // Covers a tap on a field that already has focus, where no focus change fires, for
                // example after the inset listener hid search while focus stayed.
                if (it.hasFocus()) {
                    if ((it as TextView).text.isNullOrEmpty()) setSearchActive(true)
                }
            }
            editTextSearch.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    FeatureFlags.hideKeyboard(editTextSearch)
                    true
                } else {
                    false
                }
            }

            editTextSearch.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                    val text = s.toString()
                    // Every edit pushes the raw text to the view model; the clear button shows
                    // only for non-blank text, so "  " hides it but is still sent as the query.
                    binding.searchLayout.clear.isVisible = text.trim().isNotEmpty()
                    viewModel.setSearchQuery(text)
                }
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
            })

            // When the keyboard is up (IME bottom inset above 0), the search bar gets top padding
            // equal to the status bar height and any saved search scroll is applied once. When the
            // keyboard goes away, the padding is reset, and with an empty query search closes.
            ViewCompat.setOnApplyWindowInsetsListener(binding.searchResultsLayout) { _, insets ->
                val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
                if (imeInsets.bottom > 0) {
                    hasTopInset = true
                    binding.searchLayout.searchContainer.apply {
                        setPadding(paddingLeft, insets.getInsets(WindowInsetsCompat.Type.statusBars()).top, paddingRight, paddingBottom)
                    }
                    searchScrollState?.let {
                        restoreScrollState(it)
                        searchScrollState = null
                    }
                } else if (hasTopInset) {
                    hasTopInset = false
                    binding.searchLayout.searchContainer.apply {
                        setPadding(paddingLeft, 0, paddingRight, paddingBottom)
                    }
                    if (editTextSearch.text.isEmpty()) {
                        // Posted so the hide runs after this inset callback returns.
                        binding.searchResultsLayout.post { hideSearch() }
                    }
                }
                // Insets are returned unconsumed so child views still receive them.
                insets
            }
            // Asks for an inset pass at once so the padding state matches the current keyboard.
            ViewCompat.requestApplyInsets(binding.searchResultsLayout)

            clear.setOnClickListener {
                // Clearing the text goes through the TextWatcher, which hides the clear button and
                // sends an empty query.
                editTextSearch.setText("")
            }
        }
        binding.toolbarLayout.title.setText(R.string.watch_list)
        binding.searchLayout.cancel.setOnClickListener {
            // Closes search, hides the keyboard, clears the text (sending an empty query) and
            // drops focus, so the focus listener can open search again on the next tap.
            setSearchActive(false)
            FeatureFlags.hideKeyboard(binding.searchLayout.editTextSearch)
            binding.searchLayout.editTextSearch.setText("")
            binding.searchLayout.editTextSearch.clearFocus()
        }
    }

    private fun deleteResult(it: Resource<Int>) {
        // The progress dialog shown by confirmDelete is dismissed on every emission; only failures
        // not yet handled are reported.
        progressDialog.dismiss()
        if (it is Resource.Failure && !it.hasBeenHandled) {
            reportError(it.exception()!!, true)
        }
    }

    // Returns the saved scroll state that is still waiting to be restored.
    private fun setProducts(it: Resource<List<List<WatchlistItem>>>, pendingScrollState: Parcelable?): Parcelable? {
        var scrollState = pendingScrollState
        // Success and Failure both dismiss the progress dialog; Loading shows it.
        when (it) {
            is Resource.Success -> {
                progressDialog.dismiss()
                adapter.updateGroups(it.data)
                // Content means at least one group with a non-crypto item. Example: [[Crypto], []]
                // gives false, so a crypto-only list shows the empty text.
                val hasContent = it.data.isNotEmpty() && it.data.any { group ->
                    group.any { item -> item !is WatchlistItem.CryptoItem }
                }
                if (hasContent) {
                    // The position is applied only once real content exists. Both the pending
                    // local and the field are cleared so later emissions keep the user's position.
                    scrollState?.let {
                        (binding.recyclerView.layoutManager as LinearLayoutManager).onRestoreInstanceState(it)
                        scrollState = null
                        dataScrollState = null
                    }
                }
                showContent(hasContent)
            }
            is Resource.Failure -> {
                progressDialog.dismiss()
                // On failure the list is emptied and the empty text is shown before any unhandled
                // error is reported.
                adapter.updateGroups(emptyList())
                showContent(false)
                if (it.hasBeenHandled.not()) {
                    reportError(it.exception()!!)
                }
            }
            is Resource.Loading -> progressDialog.show()
        }
        return scrollState
    }

    private fun bindSection(changed: List<Int>) {
        // Each changed position is refreshed individually instead of rebuilding all groups.
        changed.forEach {
            adapter.updateItem(it)
        }
    }

    /**
     * Called from DeleteWatchlistDialog; removeResult later dismisses this progress dialog.
     */
    private fun confirmDelete(id: Int, type: ProductType) {
        progressDialog.show()
        viewModel.removeProduct(id, type)
    }

    private fun handleProductAction(productId: Int, productType: ProductType?) {
        (activity as? SocketActivity)?.showTitle(getString(R.string.bottom_menu_equity))
        when (productType) {
            ProductType.UNDERLYING -> showCompany(productId)
            ProductType.ETF, ProductType.MUTUAL_FUNDS -> openFundsCompany(productType, productId)
            ProductType.WARRANT -> showWarrant(productId)
            ProductType.MINI_FUTURES -> showMiniFuture(productId)
            ProductType.INDEX -> showIndexDetail(productId)
            ProductType.CURRENCY -> showFxDetail(productId, FxType.CURRENCY)
            ProductType.METAL -> showFxDetail(productId, FxType.METAL)
            ProductType.CRYPTO -> showCryptoDetail(productId)
            else -> {}
        }
    }

    private fun showContent(active: Boolean) {
        binding.recyclerView.isVisible = active
        binding.txtEmpty.isVisible = !active
    }

    override fun showEmptyState() {
        if (adapter.itemCount == 0) {
            super.showEmptyState()
        }
    }

    // Returns the saved scroll state that is still waiting to be restored.
    private fun setSearchResults(it: Resource<List<HighlightedSearchProduct>>, pendingScrollState: Parcelable?): Parcelable? {
        var scrollState = pendingScrollState
        // Only Success and Failure change the list; other states leave it untouched.
        if (it is Resource.Success) {
            (binding.searchResults.adapter as? SearchResultsAdapter)?.submitList(it.data)
            val hasResults = it.data.isNotEmpty()
            updateSearchState(hasResults)
            if (hasResults) {
                val pending = scrollState
                val saved = searchScrollState
                // Precedence: a position from the saved bundle first; then the onPause position,
                // but only while the keyboard inset is absent, since otherwise the inset listener
                // applies it; with neither, the list scrolls to the top for the new query.
                if (pending != null) {
                    restoreScrollState(pending)
                    scrollState = null
                    searchScrollState = null
                } else if (saved != null) {
                    if (!hasTopInset) {
                        restoreScrollState(saved)
                        searchScrollState = null
                    }
                } else {
                    binding.searchResults.scrollToPosition(0)
                }
            }
        } else if (it is Resource.Failure) {
            // A failure reads as "no results" and empties the list.
            updateSearchState(false)
            (binding.searchResults.adapter as? SearchResultsAdapter)?.submitList(emptyList<HighlightedSearchProduct>())
        }
        return scrollState
    }

    private fun setSearchResultsVisible(isVisible: Boolean) {
        // The title is restored only when the list actually goes from visible to hidden, undoing
        // showTitle from handleProductAction.
        if (isVisible.not() && binding.searchResults.isVisible) {
            (activity as? SocketActivity)?.restoreTitle()
        }
        binding.searchResults.isVisible = isVisible
    }

    private fun updateSearchState(isActive: Boolean) {
        val emptyQuery = viewModel.searchQuery.value.isNullOrEmpty()
        // A non-empty query with the overlay hidden, for example after recreation, reopens search,
        // focuses the field and shows the keyboard.
        if (emptyQuery.not() && binding.searchResultsLayout.isVisible.not()) {
            setSearchActive(true)
            binding.searchLayout.editTextSearch.requestFocus()
            FeatureFlags.showKeyboard(requireContext(), binding.searchLayout.editTextSearch)
        }
        // Example: query "ab" with an empty result list hides the results and shows the no-results
        // text; an empty query hides both.
        if (binding.searchResultsLayout.isVisible) {
            setSearchResultsVisible(isActive && emptyQuery.not())
            binding.noResults.isVisible = !isActive && emptyQuery.not()
        }
    }

    private fun hideSearch() {
        setSearchActive(false)
    }

    private fun setSearchActive(isActive: Boolean) {
        binding.apply {
            // While search is active the toolbar is hidden. When inactive, cancel is invisible and
            // has zero width so it takes no space.
            toolbarLayout.root.isVisible = isActive.not()
            searchLayout.cancel.isInvisible = isActive.not()
            searchLayout.cancel.layoutParams.width = if (isActive) ViewGroup.LayoutParams.WRAP_CONTENT else 0
            searchResultsLayout.isVisible = isActive

            // Leaving search also hides the results list (restoring the title), the no-results
            // text and the clear button.
            if (isActive.not()) {
                setSearchResultsVisible(false)
                noResults.isVisible = false
                searchLayout.clear.isVisible = false
            }

            TransitionManager.beginDelayedTransition(binding.container)
        }
    }

    /**
     * The delete id and type are kept in fragment arguments so they survive dialog recreation. The
     * positive button forwards them to the parent WatchlistFragment, and does nothing if the
     * parent is another type; the negative button only dismisses.
     */
    class DeleteWatchlistDialog : DialogFragment() {
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            return AlertDialog.Builder(requireContext())
                .setMessage(R.string.delete_watch_lost_message)
                .setPositiveButton(R.string.delete) { _, _ ->
                val parentFragment = parentFragment as? WatchlistFragment
                    parentFragment?.confirmDelete(requireArguments().getInt("watchlist_id"), requireArguments().getSerializable("type") as ProductType)
            }.setNegativeButton(R.string.cancel, null).create()
        }

        companion object {
            fun newInstance(id: Int, productType: ProductType): DeleteWatchlistDialog {
            val dialog = DeleteWatchlistDialog()
                dialog.arguments = bundleOf("watchlist_id" to id, "type" to productType)
                return dialog
            }
        }
    }

    companion object

    /**
     * The model is null when opened from search and present when opened from a watchlist row.
     */
    private fun showCryptoDetail(id: Int, model: CryptoModel? = null) {
        findNavController().navigate(
            R.id.cryptoDetailFragment,
            CryptoDetailFragment.ARGS.createArgs(id, null, model)
        )
    }

    private fun openFundsCompany(productType: ProductType, productId: Int) {
        findNavController().navigate(
            R.id.fundCompanyFragment,
            FundsCompanyFragment.createArgs(productType, productId)
        )
    }

    /**
     * The search path passes only the id and the FxType derived from ProductType; rows also pass
     * their model.
     */
    private fun showFxDetail(id: Int, type: FxType, model: FxModel? = null) {
        findNavController().navigate(
            R.id.fxDetailFragment,
            FxDetailFragment.newInstance(productId = id, type = type, model = model)
        )
    }

    private fun showIndexDetail(id: Int, model: IndexModel? = null) {
        findNavController().navigate(
            R.id.action_global_indexDetailFragment,
            IndexDetailFragment.newArgs(id, null, model)
        )
    }

    private fun showMiniFuture(id: Int) {
        findNavController().navigate(
            R.id.quanoVanDetailFragment,
            MiniFutureDetailsFragment.newInstance(id, null, null)
        )
    }

    private fun showCompany(id: Int) {
        findNavController().navigate(
            R.id.companyFragment,
            CompanyFragment.createArguments(id)
        )
    }

    private fun showWarrant(id: Int) {
        findNavController().navigate(
            R.id.warrantDetailFragment,
            WarrantDetailFragment.FACTORY.createArgs(id, null, null)
        )
    }

    /**
     * The when has no else branch, so every WatchlistItem subtype needs a case here. FX rows map
     * to METAL when their type equals METAL's ordinal and to CURRENCY otherwise.
     */
    private fun WatchlistItem.toProductTypeOf(): ProductType = when(this) {
        is WatchlistItem.UnderlyingItem -> ProductType.UNDERLYING
        is WatchlistItem.EtfItem -> ProductType.ETF
        is WatchlistItem.MutualFundItem -> ProductType.MUTUAL_FUNDS
        is WatchlistItem.IndexItem -> ProductType.INDEX
        is WatchlistItem.WarrantItem -> ProductType.WARRANT
        is WatchlistItem.QuanoVanItem -> ProductType.MINI_FUTURES
        is WatchlistItem.FxItem ->
            if (this.model.type == FxType.METAL.ordinal) ProductType.METAL else ProductType.CURRENCY
        is WatchlistItem.CryptoItem -> ProductType.CRYPTO
    }

    /**
     * Applies only to the search results list; the watchlist position is restored inside
     * setProducts.
     */
    private fun restoreScrollState(it: Parcelable) {
        (binding.searchResults.layoutManager as LinearLayoutManager).onRestoreInstanceState(it)
    }
}
