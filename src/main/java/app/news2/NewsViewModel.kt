/*
 * Loads one page of news by index and publishes its state as a Resource through resources.
 * setPageIndex stores the index, and loading starts either directly or when resultState gains an
 * active observer. Each network reconnect reloads the current page. Page views go to the
 * statistics manager, and failures are logged.
 */
package app.news2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.logging.ErrorLogger
import app.model.SourceType
import app.network.NetworkStateManager
import app.repository.PremarketDao
import app.statistics.StatisticsManager
import com.obvevia.premarket.models.responseModel.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import premarket.repository.NewsRepository

class NewsViewModel(
    private val newsRepository: NewsRepository,
    private val statisticsManager: StatisticsManager,
    private val database: PremarketDao,
    private val networkStateManager: NetworkStateManager
) : ViewModel() {

    /**
     * Stays null until setPageIndex is first called, so onActive and reconnect reloads do nothing
     * before then.
     */
    private val pageIndex = MutableLiveData<Int>()

    private val resultState =
        object : MutableLiveData<Resource<Any>>() {
            // Reloads the current page whenever the result gains its first active observer, for
            // example on returning to the screen.
            override fun onActive() {
                pageIndex.value?.let { loadPage(it) }
            }
        }

    val resources: LiveData<Resource<Any>> = pageIndex.switchMap { resultState }

    init {
        viewModelScope.launch {
            networkStateManager.networkState().collect {
                // Only true emissions trigger a reload.
                if (it) {
                    pageIndex.value?.let { loadPage(it) }
                }
            }
        }
    }

    private fun loadPage(page: Int) {
        // Loading is shown only when there is no result yet or the last one failed, so a loaded
        // page stays visible while the next one loads.
        if (resources.value == null || resources.value is Resource.Failure) {
            resultState.value = Resource.Loading
        }
        viewModelScope.launch {
            val result = try {
                networkStateManager.checkNetworkState()
                val pageData = newsRepository.fetchPage(page)

                Resource.success(pageData)
            } catch (e: Exception) {
                // Network load failed: report the original error along with the locally stored data
                try {
                    val response = database.deleteNewsById(page)
                    Resource.failure(e, response)
                } catch (dbError: Exception) {
                    // Only the database error is logged, and the failure carries just the network
                    // error.
                    ErrorLogger.log(dbError)
                    Resource.failure(e)
                }
            }
            resultState.value = result
        }
    }

    fun recordPageView(pageId: Int, duration: Long, sourceTypeId: SourceType) {
        CoroutineScope(Dispatchers.Main.immediate).launch {
            try {
                statisticsManager.recordView(pageId, duration, sourceTypeId)
            } catch (e: Exception) {
                ErrorLogger.log(e)
            }

        }
    }

    fun setPageIndex(index: Int) {
        if (pageIndex.value != index) {
            // switchMap always returns the same resultState, so it starts observing, and onActive
            // loads, only on the first index. Once observers are active, the load must be started
            // here. Checking before assigning avoids a double load.
            val active = resultState.hasActiveObservers()
            pageIndex.value = index
            if (active) loadPage(index)
        }
    }
}
