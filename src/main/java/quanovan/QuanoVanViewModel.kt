package quanovan

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import com.obvevia.premarket.models.QuanoVanFilterModel
import com.obvevia.premarket.models.serverModels.QuanoVanModel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import premarket.repository.QuanoVanRepository

/**
 * The mini futures of one underlying (the collection id), page by page, narrowed by a filter.
 *
 * While no filter is set, the first load asks the server for the underlying's saved filter and,
 * when there is one that narrows the list, applies it (filter then emits it and the list reloads with it). Clearing the
 * filter with setFilter(null) stops that lookup, so "show all" stays unfiltered.
 */
class QuanoVanViewModel(private val repository: QuanoVanRepository) : ViewModel() {

    private var collectionId: Int? = null

    private val filterData = MutableLiveData<QuanoVanFilterModel?>(null)
    val filter: LiveData<QuanoVanFilterModel?> = filterData

    private var filterReset = false

    /** Read each time a page source is made, so it applies from the next load on. */
    fun setCollectionId(collectionId: Int?) {
        this.collectionId = collectionId
    }

    fun setFilter(filterModel: QuanoVanFilterModel?) {
        if (filterData.value != filterModel) {
            filterReset = filterModel == null
            filterData.value = filterModel
        }
    }

    val pagingFlow = filterData.asFlow()
        .distinctUntilChanged()
        .flatMapLatest { filter ->
            Pager(
                config = PagingConfig(pageSize = PAGE_SIZE, initialLoadSize = PAGE_SIZE, enablePlaceholders = false),
                pagingSourceFactory = { QuanoVanPagingSource(collectionId, filter) }
            ).flow
        }
        .cachedIn(viewModelScope)

    private inner class QuanoVanPagingSource(
        private val collectionId: Int?,
        private var filter: QuanoVanFilterModel?
    ) : PagingSource<Int, QuanoVanModel>() {

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, QuanoVanModel> {
            val page = params.key ?: 0
            return try {
                if (filter == null && !filterReset) {
                    val saved = repository.fetchQuanoVanFilter(collectionId)?.takeIf { it.narrows() }
                    if (saved != null) {
                        filter = saved
                        // load runs off the main thread.
                        filterData.postValue(saved)
                    } else {
                        filterReset = true
                    }
                }
                val items = repository.searchQuanoVan(filter, collectionId, page, params.loadSize)
                LoadResult.Page(
                    data = items,
                    prevKey = if (page == 0) null else page - 1,
                    nextKey = if (items.size < params.loadSize) null else page + 1
                )
            } catch (e: Exception) {
                LoadResult.Error(e)
            }
        }

        override fun getRefreshKey(state: PagingState<Int, QuanoVanModel>): Int? =
            state.anchorPosition?.let { anchor ->
                state.closestPageToPosition(anchor)?.prevKey?.plus(1)
                    ?: state.closestPageToPosition(anchor)?.nextKey?.minus(1)
            }
    }

    /**
     * Whether a saved search narrows the list: the server answers with just the underlying (and
     * paging) when the device never searched it, which is no filter to show or apply.
     */
    private fun QuanoVanFilterModel.narrows(): Boolean =
        copy(productId = null, underlyingId = null, underlyingTitle = null, paginationStart = null, paginationCount = null) !=
            QuanoVanFilterModel()

    companion object {
        const val PAGE_SIZE = 30
    }
}
