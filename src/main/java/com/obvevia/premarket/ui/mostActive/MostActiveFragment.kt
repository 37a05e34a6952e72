package com.obvevia.premarket.ui.mostActive

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.mostactive.ui.WarrantListAdapter
import app.realtime.OfflineHost
import by.kirich1409.viewbindingdelegate.viewBinding
import com.obvevia.premarket.R
import com.obvevia.premarket.databinding.FragmentMostActiveBinding
import com.obvevia.premarket.models.responseModel.Resource
import com.obvevia.premarket.models.serverModels.WarrantModel
import com.obvevia.premarket.ui.detailWarrant.WarrantDetailFragment
import java.util.concurrent.Executor

/**
 * The warrants with the highest traded volume, ranked (WarrantListAdapter); a row opens the
 * warrant's detail. The list reloads whenever the screen is shown again and when the connection
 * comes back; while offline the last stored list stays on screen.
 */
class MostActiveFragment : Hilt_MostActiveFragment(R.layout.fragment_most_active), OfflineHost {

    /** Diffs the list off the main thread; set by injection (FragmentExecutorInjector). */
    @JvmField
    var executor: Executor? = null

    private val binding by viewBinding(FragmentMostActiveBinding::bind)
    private val viewModel: MostActiveViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.header.title.setText(R.string.most_active)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = WarrantListAdapter(requireNotNull(executor)) { item ->
            val warrant = item as WarrantModel
            findNavController().navigate(
                R.id.warrantDetailFragment,
                WarrantDetailFragment.FACTORY.createArgs(warrant.id, null, warrant)
            )
        }
        viewModel.getMostActive().observe(viewLifecycleOwner) { resource ->
            when (resource) {
                is Resource.Success -> {
                    progressDialog.dismiss()
                    showWarrants(resource.data)
                }
                is Resource.Failure -> {
                    progressDialog.dismiss()
                    resource.data?.let(::showWarrants)
                    if (!resource.hasBeenHandled) reportError(resource.exception)
                }
                is Resource.Loading -> progressDialog.show()
            }
        }
    }

    /** The offline screen only while no warrant is listed. */
    override fun showOfflineFragment() {
        if ((binding.recyclerView.adapter?.itemCount ?: 0) == 0) super.showOfflineFragment()
    }

    private fun showWarrants(warrants: List<WarrantModel>) {
        (binding.recyclerView.adapter as? WarrantListAdapter)?.submitList(warrants)
        binding.recyclerView.visibility = if (warrants.isEmpty()) View.GONE else View.VISIBLE
        binding.txtNoWarrants.visibility = if (warrants.isEmpty()) View.VISIBLE else View.GONE
    }
}
