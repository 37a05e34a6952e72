/*
 * Keeps a news-list resource for one news id, fetching it from the repository and falling back to
 * the database when the fetch throws. A load only runs once newsIdTrigger holds an id; it is
 * triggered when the source gains an observer, when the network comes back, or when the repository
 * emits an update. Each result is written to activeNewsIdSource, which newsLiveData exposes
 * through switchMap.
 */
package com.obvevia.premarket.ui.company.news

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import event.EventChannel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import logging.ErrorLog
import model.NewsItem
import network.NetworkStateManager
import network.waitForNetwork
import repository.NewsRepository
import resource.Resource
import storage.AppDatabase

class CompanyNewsViewModel(
    private val newsRepository: NewsRepository,
    private val database: AppDatabase,
    private val networkStateManager: NetworkStateManager
) : ViewModel() {

    private val newsIdTrigger = MutableLiveData<Int>()

    private val activeNewsIdSource: MutableLiveData<Resource<List<NewsItem>>> =
        object : MutableLiveData<Resource<List<NewsItem>>>() {
            // onActive runs when the first observer attaches, so returning to the screen reloads
            // the current id.
            override fun onActive() {
                newsIdTrigger.value?.let { newsId ->
                    getNewsById(newsId)
                }
            }
        }

    private val newsLiveData: LiveData<Resource<List<NewsItem>>> =
        Transformations.switchMap(newsIdTrigger) { activeNewsIdSource }

    private fun getNewsById(newsId: Int) {
        // Loading is posted only when there is no value yet or the last result was an error, so a
        // refresh keeps showing existing content.
        if (newsLiveData.value == null || newsLiveData.value is Resource.Error) {
            activeNewsIdSource.value = Resource.Loading
        }

        viewModelScope.launch {
            getNewsByIdInternal(newsId)
        }
    }

    private val resultChannel = EventChannel<Resource<Unit>>()

    private suspend fun getNewsByIdInternal(newsId: Int) {
        val result = try {
            networkStateManager.waitForNetwork()
            val news = newsRepository.fetchNews(newsId)
            Resource.success(news)
        } catch (apiException: Exception) {
            // Fall back to the locally stored news when fetching fails
            try {
                val newsList = database.getNewsById(newsId)
                Resource.cachedOrError(apiException, newsList)
            } catch (dbException: Exception) {
                ErrorLog.log(dbException)
                Resource.error(apiException)
            }
        }

        // viewModelScope runs on the main dispatcher, so setting value directly is allowed here.
        activeNewsIdSource.value = result
    }

    init {
        viewModelScope.launch {
            networkStateManager.networkChanges().collect { networkAvailable ->
                if (networkAvailable) {
                    newsIdTrigger.value?.let { newsId ->
                        getNewsById(newsId)
                    }
                }
            }
        }

        viewModelScope.launch {
            newsRepository.newsUpdates().collect {
                newsIdTrigger.value?.let { newsId ->
                    getNewsById(newsId)
                }
            }
        }
    }
}
