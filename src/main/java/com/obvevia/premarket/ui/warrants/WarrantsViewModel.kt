/*
 * Pages warrants for the current query into a PagedList, loading pages of 30 on the given executor
 * and reporting failures through a separate error LiveData. setState stores a new query and
 * invalidates the data source, so the list reloads from a new WarrantsDataSource. On an initial
 * load without a query, the source first fetches one from the repository, then fetches page 0;
 * later pages use increasing integer keys. A failed load saves a retry action, and retry() runs it
 * on the executor.
 */
package com.obvevia.premarket.ui.warrants

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PageKeyedDataSource
import androidx.paging.PagedList
import com.obvevia.premarket.data.WarrantsRepository
import com.obvevia.premarket.model.Warrant
import com.obvevia.premarket.model.WarrantsQuery
import kotlinx.coroutines.runBlocking
import retrofit2.HttpException
import java.util.concurrent.Executor

class WarrantsViewModel(
    private val warrantsRepository: WarrantsRepository,
    private val fetchExecutor: Executor
) : ViewModel() {

    private val error = MutableLiveData<Exception>()
    private val results = MutableLiveData<WarrantsQuery?>()
    /**
     * Passed to fetchQuery and to every fetchPage call. It is separate from the paging key, which
     * counts pages from 0.
     */
    var pageKey: Int? = null
    /**
     * Set by setState(null) so the next initial load skips fetching a query, and cleared after a
     * successful initial page.
     */
    private var initialLoadDone = false

    val pagedList = LivePagedListBuilder(
        object : DataSource.Factory<Int, Warrant>() {
            override fun create(): DataSource<Int, Warrant> {
                return WarrantsDataSource(fetchExecutor)
            }
        },
        PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setPageSize(30)
            .setInitialLoadSizeHint(30)
            .build()
    ).setFetchExecutor(fetchExecutor)
        .build()

    fun getError(): LiveData<Exception> = error
    fun getResults(): LiveData<WarrantsQuery?> = results

    fun setState(state: WarrantsQuery?) {
        // Setting the same query again does nothing, so an unchanged query does not reload the
        // list.
        if (results.value != state) {
            results.value = state
            if (state == null) {
                // A null query is not fetched again on the next initial load.
                initialLoadDone = true
            }
            // Reload the list for the new query.
            cancelPendingRetry()
        }
    }

    private fun cancelPendingRetry() {
        // Invalidating the current data source makes the list load again from a new one.
        pagedList.value?.dataSource?.invalidate()
    }

    fun retry() {
        val pagedListValue = pagedList.value
        if (pagedListValue != null) {
            (pagedListValue.dataSource as? WarrantsDataSource)?.retry()
        }
    }

    private inner class WarrantsDataSource(private val executor: Executor) : PageKeyedDataSource<Int, Warrant>() {
        /**
         * Holds the step to repeat after the last failed load. It is cleared on success and taken
         * once by retry, so repeated retry calls run it at most once.
         */
        private var retryAction: (() -> Unit)? = null

        fun retry() {
            val action = retryAction
            retryAction = null
            if (action != null) {
                executor.execute(action)
            }
        }

        override fun loadInitial(
            params: LoadInitialParams<Int>,
            callback: LoadInitialCallback<Int, Warrant>
        ) = runBlocking {
            var query = results.value
            // A query is requested from the repository only when there is none and no null query
            // was set on purpose.
            if (query == null && !initialLoadDone) {
                try {
                    query = warrantsRepository.fetchQuery(pageKey)
                } catch (queryError: Exception) {
                    // A 404 continues with no query instead of failing the load
                    if (queryError !is HttpException || queryError.code() != 404) {
                        retryAction = {
                            invalidate()
                        }
                        error.postValue(queryError)
                        return@runBlocking
                    }
                }
                // postValue applies later, so the page fetch below uses the local query rather
                // than results.value.
                results.postValue(query)
            }

            try {
                val warrants =
                    warrantsRepository.fetchPage(query, pageKey, 0, params.requestedLoadSize)
                // A short page ends the list: with requestedLoadSize 30, a page of 30 items gives
                // next key 1, and a page of 29 gives null.
                val nextPageKey = if (warrants.size < params.requestedLoadSize) null else 1
                retryAction = null
                callback.onResult(warrants, null, nextPageKey)
                // Clearing the error lets loadAfter fetch again, because it returns early while an
                // error is set.
                error.postValue(null)
                initialLoadDone = false
            } catch (error: Exception) {
                retryAction = {
                    invalidate()
                }
                this@WarrantsViewModel.error.postValue(error)
            }
        }

        override fun loadBefore(
            params: LoadParams<Int>,
            callback: LoadCallback<Int, Warrant>
        ) {
        }

        override fun loadAfter(
            params: LoadParams<Int>,
            callback: LoadCallback<Int, Warrant>
        ) {
            // While an error is set, no page is requested and the callback is not called.
            if (error.value != null) {
                return
            }
            fetchAfter(params, callback)
        }

        private fun fetchAfter(
            params: LoadParams<Int>,
            callback: LoadCallback<Int, Warrant>
        ) {
            runBlocking {
                try {
                    val warrants = warrantsRepository.fetchPage(
                        results.value,
                        pageKey,
                        params.key,
                        params.requestedLoadSize
                    )
                    // For example, a full page at key 1 gives next key 2.
                    val nextPageKey = if (warrants.size < params.requestedLoadSize) null else params.key + 1
                    retryAction = null
                    callback.onResult(warrants, nextPageKey)
                    error.postValue(null)
                } catch (error: Exception) {
                    // A retry repeats this same page fetch with the same key and callback.
                    retryAction = {
                        fetchAfter(params, callback)
                    }
                    this@WarrantsViewModel.error.postValue(error)
                }
            }
        }
    }
}
