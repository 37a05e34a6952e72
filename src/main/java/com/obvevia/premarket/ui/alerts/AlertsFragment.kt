/*
 * Lists the products that have price alerts and keeps the list in step with AlertsViewModel. The
 * state observer shows the progress dialog while loading, then fills the list or the empty text. A
 * failure still shows any list it carries and reports its error once. A tap on a row's remove icon
 * shows the progress dialog and calls updateAlert. The alertsSignal observer then closes the
 * dialog. The executor must be set before the view is created.
 */
package com.obvevia.premarket.ui.alerts

import alerts.AlertsViewModel
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import by.kirich1409.viewbindingdelegate.viewBinding
import com.obvevia.premarket.R
import com.obvevia.premarket.databinding.FragmentAlertsBinding
import com.obvevia.premarket.models.ProductType
import com.obvevia.premarket.models.responseModel.Resource
import com.obvevia.premarket.models.serverModels.AlertsModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.Executor

/**
 * The products that have price alerts. Tapping one opens its alerts in UnderlyingAlertsActivity;
 * the icon at the end of a row removes all of the product's alerts.
 */
@AndroidEntryPoint
class AlertsFragment : Hilt_AlertsFragment(R.layout.fragment_alerts), AlertsAdapter.AlertsAdapterListener {

    /** The executor the list's diffs run on (set by AlertsFragmentInjector). */
    @JvmField
    var executor: Executor? = null

    private val viewBinding by viewBinding(FragmentAlertsBinding::bind)
    private val viewModel by viewModels<AlertsViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.headerBinding.titleView.setText(R.string.alerts_title)
        // Throws IllegalStateException with the message "executor" if the executor has not been
        // set by the time the view is created.
        val adapter = AlertsAdapter(checkNotNull(executor) { "executor" }, this)
        viewBinding.recyclerView.adapter = adapter
        viewModel.state.observe(viewLifecycleOwner) { resource ->
            when (resource) {
                is Resource.Success -> {
                    progressDialog.dismiss()
                    showAlerts(adapter, resource.data as List<*>)
                }
                is Resource.Failure -> {
                    progressDialog.dismiss()
                    (resource.data as? List<*>)?.let { showAlerts(adapter, it) }
                    // The flag is set before reporting, so LiveData handing this same failure to
                    // the observer of a recreated view does not open the error dialog again.
                    if (!resource.hasBeenHandled) {
                        resource.hasBeenHandled = true
                        reportError(resource.exception)
                    }
                }
                Resource.Loading -> progressDialog.show()
            }
        }
        viewModel.alertsSignal.observe(viewLifecycleOwner) { resource ->
            progressDialog.dismiss()
            // Passing true makes a network error open the no-network dialog rather than the
            // offline state, since removal is the user's own action.
            if (resource is Resource.Failure) reportError(resource.exception, true)
        }
    }

    private fun showAlerts(adapter: AlertsAdapter, alerts: List<*>) {
        adapter.submitList(alerts)
        // The two views swap: an empty list hides the recycler view and shows the empty text, and
        // a non-empty list does the reverse.
        viewBinding.recyclerView.visibility = if (alerts.isEmpty()) View.GONE else View.VISIBLE
        viewBinding.emptyText.visibility = if (alerts.isEmpty()) View.VISIBLE else View.GONE
    }

    /** The list does not say the product's type: the editor opens it as an underlying, its default. */
    override fun onAlertClicked(alert: AlertsModel) {
        startActivity(
            Intent(requireContext(), UnderlyingAlertsActivity::class.java)
                .putExtras(UnderlyingAlertsActivity.createArgs(alert.productId, ProductType.UNDERLYING))
        )
    }

    override fun onRemoveClicked(productID: Int) {
        progressDialog.show()
        viewModel.updateAlert(productID)
    }
}
