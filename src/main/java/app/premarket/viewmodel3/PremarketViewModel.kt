package app.premarket.viewmodel3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obvevia.premarket.models.responseModel.Resource
import com.obvevia.premarket.models.serverModels.QuanoVanFilterParametersModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import premarket.repository.getUnderlyings
import premarket.repository.QuanoVanRepository
import premarket.repository.StockMarketRepository
import warrant.SelectionItem

/**
 * Holds three read-only LiveData streams; the filter stream is written by loadQuanoVan,
 * loadFilters and reloadQuanoVan, so the last one to finish wins.
 */
class PremarketViewModel(
    private val stockMarketRepository: StockMarketRepository,
    private val quanoVanRepository: QuanoVanRepository,
    private val ioDispatcher: CoroutineDispatcher,

    ) : ViewModel() {

    private val defaultFilterLiveData: MutableLiveData<Resource<QuanoVanFilterParametersModel>> =
        MutableLiveData<Resource<QuanoVanFilterParametersModel>>()

    private val filterLiveData: MutableLiveData<Resource<QuanoVanFilterParametersModel>>  =
        MutableLiveData<Resource<QuanoVanFilterParametersModel>>()

    private val indexesLiveData: MutableLiveData<Resource<List<SelectionItem>>> = MutableLiveData<Resource<List<SelectionItem>>>()

    private var job: Job? = null


    fun cancelJob() {
        job?.cancel()
    }

    fun loadQuanoVan(underlyingId: Int) {
        // Cancels any earlier load so its result cannot overwrite the one for this underlying.
        cancelJob()
        job = viewModelScope.launch {
            // The job reference is cleared before the result is published
            filterLiveData.value = try {
                Resource.success(quanoVanRepository.getFilterParameters(underlyingId))
            } catch (cancelled: CancellationException) {
                // A load cancelled by cancelJob or by a newer load publishes nothing.
                throw cancelled
            } catch (exception: Exception) {
                Resource.failure<QuanoVanFilterParametersModel>(
                    exception
                )
            } finally {
                // Only this load's own reference: a newer load has stored its job already.
                if (job == coroutineContext.job) job = null
            }
        }
    }

    fun getDefaultFilter(): LiveData<Resource<QuanoVanFilterParametersModel>> {
        return defaultFilterLiveData
    }

    fun getIndexes(): LiveData<Resource<List<SelectionItem>>> {
        return indexesLiveData
    }

    fun getFilter(): LiveData<Resource<QuanoVanFilterParametersModel>> {
        return filterLiveData
    }

    /**
     * Runs outside job, so cancelJob and loadQuanoVan never stop it. The default filter is
     * fetched before the per-underlying one.
     */
    fun loadFilters(underlyingId: Int?) {
        viewModelScope.launch() {
            defaultFilterLiveData.value = try {
                Resource.success(quanoVanRepository.getFilterParameters())
            } catch (exception: Exception) {
                Resource.failure<QuanoVanFilterParametersModel>(exception)
            }
            // With no underlying the filter stream keeps its previous value.
            if (underlyingId == null) return@launch


            filterLiveData.value = try {
                Resource.success(quanoVanRepository.getFilterParameters(underlyingId))
            } catch (exception: Exception) {
                Resource.failure<QuanoVanFilterParametersModel>(exception)
            }
        }
    }

    fun loadIndexes() {
        viewModelScope.launch {
            indexesLiveData.value = try {
                // Both requests start before either await, so they run concurrently; a failure
                // from either surfaces at its await and becomes one failure Resource.
                val underlyingsDeferred = viewModelScope.async(ioDispatcher) { stockMarketRepository.getUnderlyings() }
                val indexesDeferred =  viewModelScope.async(ioDispatcher) { stockMarketRepository.getIndexes() }

                val indexesResult = indexesDeferred.await()
                    .map { SelectionItem(it.id, it.marketsTitle ?: "") }

                val underlyingsResult = underlyingsDeferred.await()
                    .map { SelectionItem(it.id, it.title) }

                // Indexes first, then underlyings
                (indexesResult + underlyingsResult).let { Resource.success(it) }
            } catch (e: Exception) {
                Resource.failure(e)
            }
        }
    }

    /**
     * Unlike loadQuanoVan, this is not tracked by job, so cancelJob does not stop it.
     */
    fun reloadQuanoVan(underlyingId: Int) {
        viewModelScope.launch {
            filterLiveData.value = try {
                Resource.success(quanoVanRepository.getFilterParameters(underlyingId))
            } catch (exception: Exception) {
                Resource.failure<QuanoVanFilterParametersModel>(exception)
            }
        }
    }

}
