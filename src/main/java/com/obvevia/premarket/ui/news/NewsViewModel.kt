/*
 * Serves news items to the UI in the same way as the most-active list. It also reloads on every
 * emission of the repository's observeNews flow. Loads run as separate coroutines, so a generation
 * counter lets only the latest-started load publish. deleteNews reports through deleteState and
 * waits for a reload to finish before reporting success.
 */
package com.obvevia.premarket.ui.news

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.PremarketDao as AppDatabase
import app.repository.getNewsFromCache
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import com.obvevia.premarket.models.serverModels.NewsModel as NewsItem
import app.connection.NetworkStateManager
import app.connection.checkNetwork
import premarket.repository.NewsRepository
import com.obvevia.premarket.models.responseModel.Resource
import timber.log.Timber
import event.EventChannel

class NewsViewModel(
    private val newsRepository: NewsRepository,
    private val database: AppDatabase,
    private val networkStateManager: NetworkStateManager): ViewModel() {

    /**
     * This receives one Resource per deleteNews call: success only after both the deletion and the
     * reload are complete, and an error if the deletion throws.
     */
    val deleteState = EventChannel<Resource<Unit>>()

    // Reloads whenever the data gets an active observer
    private val newsLiveData = object : MutableLiveData<Resource<List<NewsItem>>>() {
        override fun onActive() {
            loadNews()
        }
    }

    // Incremented for each load; only the most recently started load may publish its result.
    private var loadGeneration = 0

    init {
        viewModelScope.launch {
            networkStateManager.observeOnline().collect {
                if (it) loadNews()
            }
        }
        // The connectivity flow never completes, so the repository's changes are collected in a
        // coroutine of their own.
        viewModelScope.launch {
            // The emitted value is ignored; any emission triggers a full reload.
            newsRepository.observeNews().collect {
                loadNews()
            }
        }
    }

    fun getNewsData(): LiveData<Resource<List<NewsItem>>> = newsLiveData

    private fun loadNews() {
        if (getNewsData().value == null || getNewsData().value is Resource.Failure) newsLiveData.value = Resource.Loading
        viewModelScope.launch {
            loadNewsInternal()
        }
    }

    private suspend fun loadNewsInternal() {
        // For example, loads A and B get 1 and 2; if A finishes last, 1 != 2 and its result is
        // dropped. viewModelScope runs on the main dispatcher, so increments never interleave.
        val generation = ++loadGeneration
        val result: Resource<List<NewsItem>> = try {
            networkStateManager.checkNetwork()
            Resource.success(newsRepository.fetchNews())
        } catch (e: Exception) {
            // Fall back to the cached data, reporting the original error
            try {
                Resource.error(e, database.getNewsFromCache())
            } catch (cacheError: Exception) {
                Timber.e(cacheError)
                Resource.error(e)
            }
        }
        if (generation == loadGeneration) newsLiveData.value = result
    }

    fun deleteNews(id: Int) {
        viewModelScope.launch {
            deleteState.value = try {
                newsRepository.deleteNews(id)
                // This is called directly rather than through loadNews, so the success below
                // follows the finished reload. No Loading state is shown, and fetch errors are
                // absorbed inside it rather than reaching this catch.
                loadNewsInternal()
                Resource.success(Unit)
            } catch (e: Exception) {
                Resource.error(e)
            }
        }
    }
}
