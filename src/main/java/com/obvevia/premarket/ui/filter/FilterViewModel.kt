/*
 * Fetches warrant data and underlying options from two repositories inside viewModelScope, and
 * publishes each outcome as a Resource success or error on its own LiveData, so the screen only
 * observes. Product extreme values can be written by three entry points, and whichever coroutine
 * finishes last sets the visible value. Only findExtremeWarrantValues keeps a handle on its
 * coroutine, so a newer search or cancelJob stops an older one before it publishes.
 */
package com.obvevia.premarket.ui.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obvevia.premarket.models.serverModels.ExtremeWarrantModel as WarrantsResponse
import premarket.repository.WarrantsRepository
import premarket.repository.getAllWarrantValues
import warrant.viewmodel.FilterRepository
import com.obvevia.premarket.models.responseModel.Resource
import com.obvevia.premarket.models.responseModel.error
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.job
import kotlinx.coroutines.launch

class FilterViewModel(
    private val warrantsRepository: WarrantsRepository,
    private val filterRepository: FilterRepository
) : ViewModel() {

    private val _allWarrantValues = MutableLiveData<Resource<WarrantsResponse>>()

    val allWarrantValues: LiveData<Resource<WarrantsResponse>>
        get() = _allWarrantValues

    private val _productWarrantValues = MutableLiveData<Resource<WarrantsResponse>>()

    val productWarrantValues: LiveData<Resource<WarrantsResponse>>
        get() = _productWarrantValues

    private val _underlyings = MutableLiveData<Resource<List<FilterOption>>>()

    val underlyings: LiveData<Resource<List<FilterOption>>>
        get() = _underlyings

    /**
     * Handle of the latest findExtremeWarrantValues coroutine; it is null before the first search
     * and after that search ends or is cancelled, and the other loaders never touch it.
     */
    private var job: Job? = null


    fun loadUnderlyings() {
        viewModelScope.launch {
            _underlyings.value = try {
                val summaries = filterRepository.getWarrantSummaries()
                // Each summary becomes one option with its id and name, in the repository's order;
                // an empty list still publishes as success.
                val options = summaries.map { rep -> FilterOption(rep.id, rep.name) }
                Resource.success(options)
            } catch (e: Exception) {
                Resource.error(e)
            }
        }
    }

    fun loadAllWarrantValues(productId: Int?) {
        viewModelScope.launch {
            // This fetch ignores productId, and the product step below runs even when it failed,
            // so the two LiveData can end in different states.
            _allWarrantValues.value = try {
                val response = warrantsRepository.getAllWarrantValues()
                Resource.success(response)
            } catch (e: Exception) {
                Resource.error(e)
            }

            // With a null productId the product LiveData keeps whatever it held before.
            if (productId != null) {
                productId?.let {
                    _productWarrantValues.value = try {
                        val response: WarrantsResponse = warrantsRepository.getExtremeWarrantValues(it)
                        Resource.success(response) }
                    catch (e: Exception) {
                        Resource.error(e)
                    }
                }
            }
        }
    }

    /**
     * This coroutine is not stored in job, so a later search cannot cancel it, and its result may
     * overwrite a newer search's result.
     */
    fun loadProductWarrantValues(productId: Int) {
        viewModelScope.launch {
            _productWarrantValues.value = try {
                val response: WarrantsResponse = warrantsRepository.getExtremeWarrantValues(productId)
                Resource.success(response) }
            catch (e: Exception) {
                Resource.error(e)
            }
        }
    }

    fun findExtremeWarrantValues(productId: Int) {
        // Cancelling first keeps at most one tracked search in flight: asking for 5 and then 7 in
        // quick succession publishes only 7's result, unless 5's had already arrived.
        job?.cancel()
        job = viewModelScope.launch {
            // The job reference is cleared before the result is published.
            _productWarrantValues.value = try {
                val response: WarrantsResponse = warrantsRepository.getExtremeWarrantValues(productId)
                Resource.success(response) }
            catch (cancelled: CancellationException) {
                // A search cancelled by cancelJob or by a newer one publishes nothing.
                throw cancelled
            }
            catch (e: Exception) {
                Resource.error(e)
            }
            finally {
                // Only this search's own reference: a newer search has stored its job already.
                if (job == coroutineContext.job) job = null
            }
        }
    }

    /**
     * The reference stays set here; the cancelled coroutine's finally block clears it.
     */
    fun cancelJob() { job?.cancel() }

}
