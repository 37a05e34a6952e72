/*
 * Serves a paged list of MiniFuture items for a selected Index, keeping the selection, the latest
 * load error and a page key that is passed to every repository call. A Paging DataSource.Factory
 * builds a new QuanoVanDataSource each time the current one is invalidated, which happens when the
 * selection changes or a failed initial load is retried. Each load blocks the fetch executor
 * thread while the repository call runs, then reports the outcome through the errors LiveData.
 * After a failure, the data source stores a retry action, and invalidate() runs it on the
 * executor.
 */
package com.obvevia.premarket.ui.quanoVan

import model.MiniFuture
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import repository.MiniFuturesRepository
import kotlinx.coroutines.runBlocking
import retrofit2.HttpException
import androidx.paging.DataSource
import androidx.paging.PageKeyedDataSource
import androidx.paging.PagedList
import androidx.paging.toLiveData
import entity.Index
import java.util.concurrent.Executor

class QuanoVanViewModel(private val quanoVanRepository: MiniFuturesRepository,
                           private val fetchExecutor: Executor) : ViewModel() {

    /**
     * The latest load failure, or null when the last load succeeded; loadAfter stops requesting
     * pages while this is non-null.
     */
    private val errors = MutableLiveData<Exception?>()
    private val selectedItem = MutableLiveData<Index?>()
    /**
     * Read by every fetch; changing it does not reload anything until the next load or
     * invalidation.
     */
    private var pageKey: Int? = null
    // Set when the selection is cleared; the next initial load then skips fetching the `Index`
    private var initialLoadPending = false

    /**
     * A new QuanoVanDataSource is created after each invalidation, so paging restarts from key
     * 0.
     */
    private val pagedList: LiveData<PagedList<MiniFuture>> = object: DataSource.Factory<Int, MiniFuture>() {
        override fun create(): DataSource<Int, MiniFuture> {
            return QuanoVanDataSource(fetchExecutor)
        }
    }.toLiveData(
        PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setPageSize(30)
            .setInitialLoadSizeHint(30)
            .build(), fetchExecutor = fetchExecutor)

    /**
     * The factory then creates a fresh data source, whose loadInitial runs again with the current
     * selection.
     */
    private fun invalidateCurrentSource() {
        pagedList.value?.dataSource?.let {
            it.invalidate()
        }
    }

    /**
     * This does not invalidate the source; it only re-runs a stored failed load, if the current
     * source has one.
     */
    fun invalidate() {
        val currentDataSource = pagedList.value?.dataSource
        if (currentDataSource is QuanoVanDataSource) {
            currentDataSource.retryFailedLoad()
        }
    }

    fun getPagedList(): LiveData<PagedList<MiniFuture>> {
        return pagedList
    }

    fun getErrors(): LiveData<Exception?> {
        return errors
    }

    fun getSelectedItem(): LiveData<Index?> {
        return selectedItem
    }

    fun getPageKey(): Int? {
        return pageKey
    }

    fun setSelectedItem(item: Index?) {
        // Setting the same item again triggers no reload.
        if (selectedItem.value != item) {
            selectedItem.value = item
            // Makes the next loadInitial fetch with a null index instead of asking the repository
            // for one.
            if (item == null) initialLoadPending = true
            invalidateCurrentSource()
        }
    }

    fun setPageKey(pageKey: Int?) {
        this.pageKey = pageKey
    }


    inner class QuanoVanDataSource(private val executor: Executor) :
        PageKeyedDataSource<Int, MiniFuture>() {

        /**
         * The action to re-run after a failure; it is null after a success or once the retry has
         * been taken.
         */
        private var retry: (() -> Any)? = null

        override fun loadBefore(
            params: LoadParams<Int>,
            callback: LoadCallback<Int, MiniFuture>
        ) {
            // Not implemented
        }

        override fun loadAfter(
            params: LoadParams<Int>,
            callback: LoadCallback<Int, MiniFuture>
        ) {
            // While an error is pending, page requests return without calling the callback, so
            // paging stalls until retryFailedLoad clears the error.
            if (errors.value == null) {
                // Blocks the calling paging thread until the suspend fetch completes.
                runBlocking {
                    try {
                        val index = getSelectedItem().value
                        val response =
                            quanoVanRepository.fetchQuanoVan(index, getPageKey(), params.key, params.requestedLoadSize)
                        // If response size < page limit, thus we've reached the end of the MiniFuture list
                        val nextKey = if (response.size < params.requestedLoadSize) null else (params.key + 1)
                        retry = null
                        callback.onResult(response, nextKey)
                        errors.postValue(null)
                    } catch (ex: Exception) {
                        // The retry re-issues the same page with the same callback.
                        retry = { loadAfter(params, callback) }
                        errors.postValue(ex)
                    }
                }
            }
        }

        override fun loadInitial(
            params: LoadInitialParams<Int>,
            callback: LoadInitialCallback<Int, MiniFuture>
        ) {
            runBlocking {
                var index = getSelectedItem().value
                // Fetch the index only when no item is selected and no load is pending
                if (index == null && !initialLoadPending) {
                    try {
                        index = quanoVanRepository.fetchIndex(getPageKey())
                    } catch (ex: Exception) {
                        if (ex !is HttpException || ex.code() != 404) {
                            // A failed initial load is retried by invalidating, so the factory
                            // builds a new source.
                            retry = this@QuanoVanDataSource::invalidate
                            errors.postValue(ex)
                            return@runBlocking
                        }
                        // A 404 is not treated as an error: the load goes on without an index
                    }
                    // postValue is used because this runs off the main thread; assigning
                    // selectedItem directly bypasses setSelectedItem, so no further invalidation
                    // follows.
                    selectedItem.postValue(index)
                }
                try {
                    val response =
                        quanoVanRepository.fetchQuanoVan(index,
                            getPageKey(), 0, params.requestedLoadSize
                        )
                    // Request a next page only if this page was full
                    val nextKey =
                        if (response.size < params.requestedLoadSize) null else 1
                    retry = null
                    callback.onResult(
                        response,null, nextKey)
                    errors.postValue(null)
                    // The flag is cleared only on success, so a retry after a failure still skips
                    // the index fetch.
                    initialLoadPending = false
                } catch (ex: Exception) {
                    retry = this@QuanoVanDataSource::invalidate
                    errors.postValue(ex)
                }
            }
        }

        /**
         * Must run on the main thread because it assigns errors.value directly; retry is cleared
         * first, so a second call cannot start the same load twice.
         */
        fun retryFailedLoad() {
            retry?.let { initialRetry ->
                retry = null
                errors.value = null
                executor.execute { initialRetry() }
            }
        }
    }
}
