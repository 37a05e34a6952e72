/*
 * Loads warrant and product data from two repositories in coroutines on the view model scope and
 * publishes each result as a success or failure Resource through LiveData for observers. Results
 * are written with postValue, so they are delivered on the main thread. Only restartWarrantLoad
 * stores its coroutine in job, so cancelJob stops only that load. The other loaders are not
 * tracked and can write to the same by-id LiveData, so whichever finishes last sets its value.
 */
package warrant.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obvevia.premarket.models.responseModel.Resource
import com.obvevia.premarket.models.serverModels.ExtremeWarrantModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import premarket.repository.WarrantsRepository

class WarrantViewModel(
    private val warrantsRepository: WarrantsRepository,
    private val filterRepository: FilterRepository,
) : ViewModel(){
    /**
     * Holds the coroutine of the latest restartWarrantLoad call and is cleared once that coroutine
     * ends.
     */
    private var job: Job? = null

    private val _latestWarrantLiveData = MutableLiveData<Resource<ExtremeWarrantModel>>()
    private val _warrantByIdLiveData = MutableLiveData<Resource<ExtremeWarrantModel>>()
    private val _productsLiveData = MutableLiveData<Resource<List<ProductItem>>>()

    val latestWarrantLiveData: LiveData<Resource<ExtremeWarrantModel>>
        get() = _latestWarrantLiveData
    val warrantByIdLiveData: LiveData<Resource<ExtremeWarrantModel>>
        get() = _warrantByIdLiveData
    val productsLiveData: LiveData<Resource<List<ProductItem>>>
        get() = _productsLiveData

    fun cancelJob() {
        job?.cancel()
    }

    fun restartWarrantLoad( warrantId: Int) {
        // Cancelling first leaves at most one tracked load. The finally block clears job only
        // while it still points to this coroutine, so a newer load keeps its handle.
        cancelJob()
        job = viewModelScope.launch {
            _warrantByIdLiveData.postValue(
                try {
                    Resource.success(warrantsRepository.getWarrantById(warrantId))
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    Resource.failure(e)
                } finally {
                    // the load is over, whether it succeeded, failed or was cancelled
                    if (job === coroutineContext[Job]) job = null
                }
            )
        }
    }

    /**
     * Both fetches run one after the other in a single coroutine. Each fetch catches its own
     * errors, so a failed latest fetch still lets the by-id fetch run.
     */
    fun loadOptionalWarrant(warrantId: Int?) {
        viewModelScope.launch {
            _latestWarrantLiveData.postValue(
                try {
                    Resource.success(warrantsRepository.getLatestWarrant())
                } catch (e: Exception) {
                    Resource.failure(e)
                }
            )
            warrantId?.let {
                _warrantByIdLiveData.postValue(
                    try {
                        Resource.success(warrantsRepository.getWarrantById(warrantId))
                    } catch (e: Exception) {
                        Resource.failure(e)
                    }
                )
            }
        }
    }

    fun loadWarrant( warrantId: Int) {
        viewModelScope.launch {
            _warrantByIdLiveData.postValue(
                try {
                    Resource.success(warrantsRepository.getWarrantById(warrantId))
                } catch (e: Exception) {
                    Resource.failure(e)
                }
            )
        }
    }

    fun loadProducts() {
        viewModelScope.launch {
            _productsLiveData.postValue(
                try {
                    // Only id and title are kept from each product, and an empty list posts a
                    // successful empty list.
                    Resource.success(filterRepository.getProducts().map { ProductItem(it.id, it.title) })
                } catch (e: Exception) {
                    Resource.failure(e)
                }
            )
        }
    }
}
