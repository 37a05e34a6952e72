/*
 * Loads pages of news for observers and falls back to cached news when the network check or the
 * fetch throws. The current page number lives in pageState, and pagedNews exposes pageObserver,
 * which loads that page once it gains an active observer. Network-restored and repository refresh
 * events reload the same page. Every load runs through loadNewsPage, whose generation check lets
 * only the newest load publish, while refresh progress is reported separately through resources.
 */
package news.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import logging.ErrorLogger
import livedata.ModelsLiveData
import app.connection.NetworkStateManager
import app.connection.checkNetwork
import app.repository.PremarketDao
import com.obvevia.premarket.models.serverModels.NewsModel as News
import com.obvevia.premarket.models.responseModel.Resource
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import premarket.repository.NewsRepository

class NewsViewModel(
    private val repository: NewsRepository,
    private val database: PremarketDao,
    private val networkStateManager: NetworkStateManager
) : ViewModel() {

    private val pageState = MutableLiveData<Int>()
    /**
     * Nothing is fetched until setPage has been called, because pageState stays null until then.
     */
    private val pageObserver = object : MutableLiveData<Resource<List<News>>>() {
        override fun onActive() {
            pageState.value?.let { fetchNews(it) }
        }
    }
    val pagedNews = pageState.switchMap { pageObserver }
    val resources = ModelsLiveData<Resource<Unit>>()

    // Incremented for each load; only the most recently started load may publish its result.
    private var loadGeneration = 0

    init {
        // Network changes and reload events are collected side by side: the network flow never
        // completes, so one coroutine would never reach the second collect.
        viewModelScope.launch {
            networkStateManager.networkAvailability.collect(NetworkRetryCollector())
        }
        viewModelScope.launch {
            repository.refreshEvents.collect(ReloadCollector())
        }
    }

    private inner class NetworkRetryCollector : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            // Only true values trigger a retry, and false values are ignored.
            if (value) pageState.value?.let {
                fetchNews(it)
            }
        }
    }

    private inner class ReloadCollector : FlowCollector<Unit> {
        override suspend fun emit(value: Unit) {
            pageState.value?.let { fetchNews(it) }
        }
    }

    private fun fetchNews(page: Int) {
        // Loading is shown only when nothing has been published yet or the last result failed, so
        // news that is already shown stays visible during reloads.
        if (pagedNews.value == null || pagedNews.value is Resource.Failure)
            pageObserver.value = Resource.Loading
        viewModelScope.launch {
            loadNewsPage(page)
        }
    }

    private suspend fun loadNewsPage(page: Int) {
        val generation = ++loadGeneration
        val result: Resource<List<News>> = try {
            networkStateManager.checkNetwork()
            Resource.success(repository.fetchNews(page))
        } catch (e: Exception) {
            // Falls back to the cached news, reporting the original error.
            try {
                Resource.failure(e, database.getNewsById(page))
            } catch (cacheError: Exception) {
                ErrorLogger.log(cacheError)
                Resource.failure(e)
            }
        }
        // For example, if loads start as generations 1 and 2 and load 1 finishes last, 1 != 2 and
        // its result is dropped.
        if (generation == loadGeneration) pageObserver.value = result
    }

    fun refresh(length: Int) {
        resources.value = Resource.Loading
        viewModelScope.launch {
            resources.value = try {
                repository.deleteNews(length)
                // The reload is awaited here, so success is reported only after the page result is
                // set. If no page is set, only the deletion runs.
                pageState.value?.let {
                    loadNewsPage(it)
                }
                Resource.success(Unit)
            } catch (e: Exception) {
                Resource.failure(e)
            }
        }
    }

    fun setPage(page: Int) {
        // An equal page is skipped so pageState observers are not notified again.
        if (pageState.value != page) pageState.value = page
    }
}
