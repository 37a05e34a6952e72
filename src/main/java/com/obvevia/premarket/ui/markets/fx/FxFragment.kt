/*
 * Shows FX rates for one FxType in a list, with one tab per FxBaseCurrency that switches the base
 * currency in FxViewModel. onCreate restores the selected tab index, then onViewCreated builds the
 * list and tabs before calling loadFxData, which passes the type and currency to the view model
 * and observes its resource stream. Each Success, and each Failure that still carries data, goes
 * through showItems, which fills the adapter and refreshes the last-updated label.
 * onSaveInstanceState stores the tab index so the same currency is selected after recreation.
 */
package com.obvevia.premarket.ui.markets.fx

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.tabs.TabLayout
import com.obvevia.premarket.R
import com.obvevia.premarket.databinding.FragmentMarketsFxBinding
import com.obvevia.premarket.models.responseModel.Resource
import com.obvevia.premarket.models.serverModels.FxBaseCurrency
import com.obvevia.premarket.models.serverModels.FxModel
import com.obvevia.premarket.models.serverModels.FxType
import com.obvevia.premarket.ui.base.BaseNFragment
import dagger.hilt.android.AndroidEntryPoint
import app.market.detail.FxAdapter
import app.market.detail.FxViewModel
import app.realtime.OfflineHost
import app.util.ZurichTimeConfig
import java.time.Instant
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

@AndroidEntryPoint
class FxFragment : Hilt_FxFragment(R.layout.fragment_markets_fx), OfflineHost {
    private var tabIndex = 0
    private val viewModel by viewModels<FxViewModel>()
    private val fxBinding by viewBinding(FragmentMarketsFxBinding::bind)
    /**
     * Read lazily from the arguments set by newInstance; requireArguments throws if the fragment
     * was built without them.
     */
    private val fxType by lazy { requireArguments().getSerializable(ARG_TYPE) as FxType }
    private val dateFormatter by lazy {
        DateTimeFormatter.ofPattern(getString(R.string.last_updated_date_format), Locale.ENGLISH)
    }

    private fun loadFxData() {
        viewModel.selectType(fxType)
        // Tabs are added in FxBaseCurrency order in onViewCreated before this runs, so the
        // selected position indexes the enum directly.
        viewModel.selectCurrency(FxBaseCurrency.values()[fxBinding.tabLayout.selectedTabPosition])
        viewModel.resourceLive.observe(viewLifecycleOwner, Observer {
            when (it) {
                is Resource.Success -> {
                    progressDialog.dismiss()
                    val (items, fromServer) = it.data
                    showItems(items, fromServer)
                }
                is Resource.Failure -> {
                    progressDialog.dismiss()
                    // A Failure may still carry previously loaded items, which are shown before
                    // the error is reported.
                    it.data?.let { (items, fromServer) ->
                        showItems(items, fromServer)
                    }
                    // The error is only passed on while hasBeenHandled is false; the !! assumes
                    // every Failure carries an exception.
                    if (!it.hasBeenHandled) handleError(it.exception()!!)
                }
                is Resource.Loading -> progressDialog.show()
            }
        })
    }

    private fun showItems(items: List<FxModel>, fromServer: Boolean) {
        // Captured before setItems replaces the list, so it reflects whether rows were already
        // showing.
        val oldSize = fxBinding.recyclerView.adapter?.itemCount ?: 0
        (fxBinding.recyclerView.adapter as? FxAdapter)?.setItems(items)
        if (fromServer)
            fxBinding.recyclerView.scrollToPosition(0)
        // Only the first fill uses the newest priceDateTime; later fills pass 0, which shows the
        // current time. With an empty list and items at 100 and 400, the label shows 400.
        if (oldSize != 0) updateLastUpdated(0)
        else updateLastUpdated(items.maxByOrNull { it.priceDateTime ?: 0L }?.priceDateTime ?: 0L)
    }

    private fun updateLastUpdated(timestamp: Long) {
        // Timestamps are epoch seconds, and zero or negative values fall back to the current time
        // in seconds.
        val value = if (timestamp <= 0) {
            System.currentTimeMillis() / 1000
        } else timestamp
        val text = LocalDateTime
            .ofInstant(Instant.ofEpochSecond(value), ZurichTimeConfig.INSTANCE.zurichZone)
            .format(dateFormatter)

        fxBinding.tvLastUpdated.text = getString(R.string.text_last_updated, text)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_TAB, tabIndex)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fxBinding.recyclerView.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        // With no animator, rows do not animate when setItems replaces the list.
        fxBinding.recyclerView.itemAnimator = null
        fxBinding.recyclerView.setHasFixedSize(true)
        fxBinding.recyclerView.adapter = FxAdapter { item ->
            findNavController().navigate(
                R.id.toFxDetail,
                FxDetailFragment.newInstance(item.id, fxType, model = item)
            )
        }

        // The tab whose index equals the restored tabIndex is added as selected.
        FxBaseCurrency.values().forEachIndexed { index, price ->
            fxBinding.tabLayout.addTab(
                fxBinding.tabLayout.newTab().setText(price.titleResId),
                index == tabIndex
            )
        }

        fxBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Kept so onSaveInstanceState can store the current tab.
                tabIndex = tab.position
                viewModel.selectCurrency(FxBaseCurrency.values()[tab.position], true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        loadFxData()
    }

    override fun showOfflineFragment() {
        // don't show offline message if there is cache in the adapter
        if (fxBinding.recyclerView.adapter?.itemCount == 0) super.showOfflineFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Defaults to the first tab on a fresh start.
        tabIndex = savedInstanceState?.getInt(KEY_TAB) ?: 0
    }

    companion object {
        private const val ARG_TYPE = "type"
        private const val KEY_TAB = "tab"
        /**
         * Stores the type as a Serializable argument, which fxType reads back later.
         */
        fun newInstance(type: FxType) = FxFragment().apply {
            arguments = Bundle().apply {
                putSerializable(ARG_TYPE, type)
            }
        }
    }
}
