/*
 * Loads filter data from two repositories and publishes each result as a success or error Resource
 * in LiveData that the UI observes through the three getters. Each load runs in viewModelScope, so
 * it is cancelled when the view model is cleared. Equities combine indexes and underlyings into
 * one option list. Filter params can be written by three different loaders, so the newest write
 * wins. Only findQuanoVanFilterParams tracks its job, which lets a newer request or cancelLoad
 * stop an older one.
 */
package com.obvevia.premarket.ui.quanoVan.filter

import model.FilterRepository
import model.Index
import model.Underlying
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obvevia.premarket.ui.filter.FilterOption
import repository.MiniFuturesRepository
import repository.StockMarketRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import util.Resource

class FilterViewModel(
    private val stockMarketRepository: StockMarketRepository,
    private val quanoVanRepository: MiniFuturesRepository,
    private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * Written only by loadAllQuanoVanValues, while filterParams is shared by all three
     * filter-param loaders.
     */
    private val quanoVanValues = MutableLiveData<Resource<FilterRepository>>()
    private val filterParams = MutableLiveData<Resource<FilterRepository>>()
    private val equities = MutableLiveData<Resource<List<FilterOption>>>()

    /**
     * Holds the job of the latest findQuanoVanFilterParams call, or null once that job has
     * finished.
     */
    private var loadJob: Job? = null

    fun loadEquities() {
        viewModelScope.launch {
            equities.value = try {
                // Both fetches start before either is awaited, so they run in parallel on
                // ioDispatcher. A failure surfaces at await and becomes one error for the whole
                // list.
                val underlyingsDeferred = viewModelScope.async(ioDispatcher) { stockMarketRepository.getUnderlyings() }
                val indexesDeferred = viewModelScope.async(ioDispatcher) { stockMarketRepository.getIndexes() }

                Resource.success(
                    indexesDeferred.await().map {
                        FilterOption(it.id, it.name ?:"")
                    } + underlyingsDeferred.await().map {
                        FilterOption(it.id, it.name)
                    }
                )
            } catch (e: Exception) {
                Resource.error(e)
            }
        }
    }

    /**
     * This job is not stored in loadJob, so cancelLoad and later find calls leave it running.
     */
    fun loadQuanoVanFilterParams(selectedTypeId: Int) {
        viewModelScope.launch {
            filterParams.value = try {
                Resource.success(
                    quanoVanRepository.getFilterParams(selectedTypeId)
                )
            } catch (e: Exception) {
                Resource.error(e)
            }
        }
    }

    fun findQuanoVanFilterParams(selectedTypeId: Int) {
        // Cancels the previous request so a stale result cannot overwrite the newer selection.
        loadJob?.cancel()

        loadJob = viewModelScope.launch {
            filterParams.value = try {
                Resource.success(
                    quanoVanRepository.getFilterParams(selectedTypeId)
                )
            } catch (e: CancellationException) {
                // Rethrown so a cancelled request writes nothing, instead of writing an error.
                throw e
            } catch (e: Exception) {
                Resource.error(e)
            } finally {
                // Clears the field only if it still points to this job; a newer call may already
                // have replaced it.
                if (loadJob === coroutineContext[Job]) loadJob = null
            }
        }
    }

    fun loadAllQuanoVanValues(selectedTypeId: Int?) {
        viewModelScope.launch {
            quanoVanValues.value = try {
                Resource.success(
                    quanoVanRepository.getQuanoVanValues()
                )
            } catch (e: Exception) {
                Resource.error(e)
            }

            // Runs after the values load even if that load failed; a null id skips the
            // filter-param fetch.
            if (selectedTypeId != null) {
                filterParams.value = try {
                    Resource.success(
                        quanoVanRepository.getFilterParams(selectedTypeId)
                    )
                } catch (e: Exception) {
                    Resource.error(e)
                }
            }
        }
    }

    /**
     * Only stops the job started by findQuanoVanFilterParams.
     */
    fun cancelLoad() {
        loadJob?.cancel()
    }

    /**
     * The getters expose read-only LiveData, so only this class can post results.
     */
    fun getEquities(): LiveData<Resource<List<FilterOption>>> {
        return equities
    }

    fun getQuanoVanValues(): LiveData<Resource<FilterRepository>> {
        return quanoVanValues
    }

    fun getFilterParams(): LiveData<Resource<FilterRepository>> {
        return filterParams
    }
}
