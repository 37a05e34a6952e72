/*
 * Shows one fund's detail screen, keyed by a collection id, product type and source type that
 * createArgs packs and the lazy properties unpack. On view creation the toolbar and its menu are
 * set up, a pager is attached to a hidden tab bar, and observeViewModel opens the product in
 * ProductDetailViewModel. Product emissions fill the header title, and watch-list emissions set
 * the favourite item's checked state and icon. The menu must be inflated before the observers run,
 * because both the observers and toggleFavourite look up the favourite item in that menu.
 */
package com.obvevia.premarket.ui.company

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.productdetail.ProductDetailViewModel
import app.realtime.OfflineHost
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.obvevia.premarket.R
import com.obvevia.premarket.databinding.FragmentCompanyBinding
import com.obvevia.premarket.models.ProductType
import com.obvevia.premarket.models.responseModel.Resource
import com.obvevia.premarket.models.serverModels.UnderlyingModel
import com.obvevia.premarket.ui.alerts.UnderlyingAlertsActivity
import com.obvevia.premarket.ui.company.performance.PerformanceFragment
import dagger.hilt.android.AndroidEntryPoint
import extensions.setupToolbar
import analytics.SourceType

@AndroidEntryPoint
class FundsCompanyFragment : Hilt_FundsCompanyFragment(R.layout.funds_company_fragment),
    OfflineHost {

    companion object {
        /**
         * The keys must match the readers below. A null sourceType is stored as null and later
         * read back as NON_SPECIFIED.
         */
        fun createArgs(
            type: ProductType,
            id: Int,
            sourceType: SourceType? = null
        ): Bundle {
            return bundleOf(
                Pair("collectionId", id),
                Pair("sourceTypeId", sourceType),
                "type" to type
            )
        }
    }

    /**
     * These are lazy, so arguments are read on first use, after the fragment is attached. The id
     * and type readers throw if no arguments were set.
     */
    private val collectionId: Int by lazy { readCollectionId() }
    private val productType: ProductType by lazy { readProductType() }
    private val sourceType: SourceType by lazy { readSourceTypeFromArgs() }

    // ViewModels
    private val viewModel by viewModels<ProductDetailViewModel>()

    // Properties
    private val companyBinding: FragmentCompanyBinding by viewBinding(FragmentCompanyBinding::bind)

    // Observers
    private fun observeViewModel() {
        // The product is opened and the source type set before any observer is registered, so the
        // first emission already refers to this collection.
        viewModel.openProduct(collectionId)
        viewModel.setSourceTypeId(sourceType)

        viewModel.getProductLiveData().observe(viewLifecycleOwner, Observer {
            when (it) {
                is Resource.Loading -> progressDialog.show()
                is Resource.Success -> {
                    progressDialog.dismiss()
                    showUnderlyingName(it.data)
                }
                is Resource.Failure -> {
                    progressDialog.dismiss()

                    // A failure can still carry data; if it does, the title is filled from it.
                    it.data?.let { data ->
                        showUnderlyingName(data)
                    }
                    // Only errors whose hasBeenHandled is false are reported, so an error already
                    // marked handled is not shown again when the observer receives it a second
                    // time.
                    if (!it.hasBeenHandled) {
                        reportError(it.exception()!!)
                    }
                }
            }
        })

        viewModel.getWatchListStateLiveData().observe(viewLifecycleOwner, Observer {
            // Every watch-list emission, Loading included, dismisses the progress dialog that
            // toggleFavourite showed and re-enables the favourite item it disabled.
            progressDialog.dismiss()

            val menuItem = companyBinding.headerSection.toolbarContainer.toolbar.menu.findItem(
                R.id.favourite
            )
            menuItem.isEnabled = true

            when (it) {
                is Resource.Success -> {
                    val state = it.data

                    // The checked flag is the state toggleFavourite reads to choose between adding
                    // and removing.
                    menuItem.isChecked = state
                    menuItem.setIcon(if (state) R.drawable.ic_favourite_selected else R.drawable.ic_favourite)
                }
                is Resource.Loading -> {
                }
                is Resource.Failure -> {
                    if (!it.hasBeenHandled) {
                        reportError(it.exception()!!, true)
                    }
                }
            }
        })
    }

    private fun toggleFavourite() {
        val menuItem = companyBinding.headerSection.toolbarContainer.toolbar.menu.findItem(R.id.favourite)

        // The item stays disabled until the watch-list observer emits, which blocks repeated taps
        // while a request is pending.
        progressDialog.show()
        menuItem.isEnabled = false

        // For example, an unchecked item leads to addToWatchlist, and the next Success(true)
        // checks it and shows the selected icon.
        if (!menuItem.isChecked) {
            viewModel.addToWatchlist(productType, collectionId)
        } else {
            viewModel.removeFromWatchlist(productType, collectionId)
        }
    }

    // Listeners
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(companyBinding.headerSection.toolbarContainer.toolbar)
        // The menu is inflated here, before observeViewModel, so findItem(R.id.favourite) has an
        // item to return.
        companyBinding.headerSection.toolbarContainer.toolbar.inflateMenu(R.menu.menu_company_details)
        companyBinding.headerSection.toolbarContainer.toolbar.setOnMenuItemClickListener { handleMenuItem(it) }

        val items = arrayOf(R.string.performance_details, R.string.faq)

        TabLayoutMediator(companyBinding.tabBarCompany, setupViewPager()) { tab, position ->
            tab.setText(items[position])
        }.attach()

        companyBinding.tabBarCompany.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.apply {
                    // Selecting the last tab while storage is unavailable redirects to the offline
                    // storage screen instead.
                    if (position == items.size - 1 && !viewModel.isStorageAvailable()) {
                        findNavController().navigate(R.id.action_to_offline_storage)
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        // The tab bar is hidden, but the pager stays attached and visible.
        companyBinding.tabBarCompany.visibility = View.GONE

        observeViewModel()
    }

    /**
     * Returns true for the three known ids, even when the action is skipped, and false for any
     * other id. Favourite and alerts do nothing without a network, and alerts check storage before
     * the network.
     */
    private fun handleMenuItem(it: MenuItem): Boolean {
        when (it.itemId) {
            R.id.favourite -> {
                if (networkStateManager.isNetworkAvailable()) {
                    toggleFavourite()
                }
            }
            R.id.alert -> {
                if (viewModel.isStorageAvailable()) {
                    if (networkStateManager.isNetworkAvailable()) {
                        findNavController().navigate(
                            R.id.action_to_alerts,
                            UnderlyingAlertsActivity.createArgs(collectionId, productType)
                        )
                    }
                } else {
                    findNavController().navigate(R.id.action_to_offline_storage)
                }
            }
            R.id.call -> startCall()
            else -> return false
        }
        return true
    }

    // Methods
    private fun readSourceTypeFromArgs(): SourceType {
        // The safe cast makes a missing value, a null or another type fall back to NON_SPECIFIED.
        return arguments?.getSerializable("sourceTypeId") as? SourceType
            ?: SourceType.NON_SPECIFIED
    }

    private fun readCollectionId(): Int {
        return requireArguments().getInt("collectionId")
    }

    private fun readProductType(): ProductType {
        // The plain cast throws if "type" is missing or holds another type.
        return requireArguments().getSerializable("type") as ProductType
    }

    private fun showUnderlyingName(data: UnderlyingModel) {
        companyBinding.headerSection.title.text = data.name
    }

    private fun setupViewPager(): ViewPager2 {
        // The adapter has a single page; any position other than 0 throws.
        companyBinding.viewPager.adapter = object : FragmentStateAdapter(this@FundsCompanyFragment) {
            override fun getItemCount(): Int {
                return 1
            }

            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    0 -> PerformanceFragment.newInstance(collectionId)
                    else -> {
                        throw IllegalStateException("Invalid page pos $position")
                    }
                }
            }
        }

        return companyBinding.viewPager
    }

    /**
     * Once data has set a title, the offline screen is suppressed so loaded content stays visible.
     */
    override fun showOfflineFragment() {
        // If the title is empty then allow displaying the offline fragment
        if (companyBinding.headerSection.title.text.isEmpty()) {
            super.showOfflineFragment()
        }
    }
}
