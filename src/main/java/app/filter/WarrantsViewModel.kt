/*
 * Holds the current warrant filter and turns each distinct filter into a fresh Paging pager,
 * cached in viewModelScope. applyFilter changes the filter, and flatMapLatest then drops the old
 * pager. When no filter is set, a paging source first asks the repository for a stored filter for
 * pageIndex. It posts any filter it finds back into filters, which starts another pager. A reset
 * flag marks a null filter as deliberate, so the stored filter is not fetched again.
 */
package app.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.Pager
import androidx.paging.cachedIn
import com.obvevia.premarket.models.FilterModel
import com.obvevia.premarket.models.serverModels.WarrantModel
import premarket.repository.getFilter
import premarket.repository.getWarrants
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import premarket.repository.WarrantsRepository
import retrofit2.HttpException

class WarrantsViewModel(private val warrantsRepository: WarrantsRepository) : ViewModel() {
    var pageIndex: Int? = null
        set(value) {
            field = value
        }

    private val _filters = MutableLiveData<FilterModel?>(null)
    val filters: LiveData<FilterModel?> = _filters

    /**
     * This flag is set when null was applied on purpose or when the repository had no stored
     * filter, and it stops load from fetching the stored filter.
     */
    private var _filterReset = false

    fun applyFilter(filterModel: FilterModel?) {
        if(_filters.value != filterModel) {
            // Only a null filter sets the flag, and applying any non-null filter clears it.
            _filterReset = filterModel == null
            _filters.value = filterModel
        }
    }

    val pagingFlow = filters.asFlow()
        .distinctUntilChanged()
        .flatMapLatest { filter ->
            Pager(
                config = PagingConfig(
                    initialLoadSize = DEFAULT_PAGE_SIZE,
                    pageSize = DEFAULT_PAGE_SIZE,
                    enablePlaceholders = false
                ),
                pagingSourceFactory = { FilterPagingSource(pageIndex, filter) }
            ).flow
        }
        .cachedIn(viewModelScope)

    inner class FilterPagingSource(
        private val pageIndex:Int?,
        private var filter: FilterModel?
    ) : PagingSource<Int, WarrantModel>() {

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, WarrantModel> {
            // The first load has no key and starts at page 0.
            val page = params.key ?: 0
            return try {
                // Fetch the stored filter only when none is set and no reset was requested; a 404 means none is stored
                if(filter == null && !_filterReset) {
                    var prefilter = try { warrantsRepository.getFilter(pageIndex) }
                    catch(httpException: HttpException) {
                        if(httpException.code() == 404) {
                            null
                        }
                        else {
                            throw httpException
                        }
                    }
                    if(prefilter != null) {
                        filter = prefilter
                        _filters.postValue(filter)
                    }

                    else {
                        _filterReset = true
                    }
                }

                val items = warrantsRepository.getWarrants(filter, pageIndex, page, params.loadSize)
                LoadResult.Page(
                    data = items,
                    prevKey = if (page == 0) null else page - 1,
                    nextKey = if (items.size < DEFAULT_PAGE_SIZE) null else page + 1
                )
            } catch (e: Exception) {
                // Every exception, including non-404 HTTP errors rethrown above, becomes an error
                // result instead of crashing the pager.
                LoadResult.Error(e)
            }
        }

        override fun getRefreshKey(state: PagingState<Int, WarrantModel>): Int? {
            // The refresh key is the anchor's page, found from its neighbours. If the anchor's
            // page has prevKey 2, the result is 3; if it is the first page, nextKey 1 minus 1
            // gives 0.
            return state.anchorPosition?.let { anchorPosition ->
                state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                    ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
            }
        }
    }

    companion object {
        const val DEFAULT_PAGE_SIZE = 30
    }
}
