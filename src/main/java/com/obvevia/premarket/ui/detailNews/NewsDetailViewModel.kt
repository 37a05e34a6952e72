/*
 * Loads one news item by id as a Resource: from the repository when online, else the database copy
 * marked stale, else an error. After setSelectedId, newsDetail forwards a shared result LiveData
 * that loads the current id when it becomes active, and an init collector reloads it on each
 * connected signal. Statistics failures are only logged.
 */
package com.obvevia.premarket.ui.detailNews

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import premarket.repository.NewsRepository
import app.repository.PremarketDao as AppDatabase
import app.repository.getNewsDetail
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.obvevia.premarket.models.serverModels.NewsModel as NewsItem
import app.connection.NetworkStateManager
import app.connection.ensureConnected
import com.obvevia.premarket.models.responseModel.Resource
import com.obvevia.premarket.ui.news.error
import com.obvevia.premarket.ui.news.stale
import analytics.SourceType
import app.statistics.StatisticsManager
import timber.log.Timber

class NewsDetailViewModel(
    private val newsRepository: NewsRepository,
    private val statisticsManager: StatisticsManager,
    private val database: AppDatabase,
    private val networkStateManager: NetworkStateManager
) : ViewModel() {
    /**
     * Null until setSelectedId; both load triggers skip while null.
     */
    private val selectedId = MutableLiveData<Int?>()

    /**
     * Shared result holder; onActive fires on its first active observer and loads the id selected
     * then.
     */
    private val selectedIdLiveData = object : MutableLiveData<Resource<NewsItem>>() {
        override fun onActive() {
            selectedId.value?.let { loadNewsDetail(it) }
        }
    }

    val newsDetail: LiveData<Resource<NewsItem>> = selectedId.switchMap { selectedIdLiveData }

    init {
        // Reload the selected item once the network is available again
        viewModelScope.launch {
            networkStateManager.observeNetworkState().collect { isConnected ->
                if (isConnected) {
                    selectedId.value?.let { loadNewsDetail(it) }
                }
            }
        }
    }

    private fun loadNewsDetail(newsItemId: Int) {
        // Loading appears only when there is nothing or a failure to show, so a reload keeps the
        // current item visible.
        if (newsDetail.value == null || newsDetail.value is Resource.Failure<*>) {
            selectedIdLiveData.value = Resource.Loading
        }
        viewModelScope.launch {
            val result: Resource<NewsItem> = try {
                networkStateManager.ensureConnected()
                Resource.success(newsRepository.getNewsDetail(newsItemId))
            } catch (networkException: Exception) {
                try {
                    Resource.stale(networkException, database.getNewsDetail(newsItemId))
                } catch (fetchFromDbEx: Exception) {
                    Timber.e(fetchFromDbEx)
                    // Reports the original network exception; the database one is only logged.
                    Resource.error(networkException)
                }
            }
            selectedIdLiveData.value = result
        }
    }

    fun logStatEvent(id: Int, timeInMillis: Long, sourceTypeId: SourceType) {
        // A standalone scope rather than viewModelScope, so sending is not cancelled when the
        // ViewModel is cleared.
        CoroutineScope(Dispatchers.Main.immediate).launch {
            try {
                statisticsManager.sendStatEvent(id, timeInMillis, sourceTypeId)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    fun setSelectedId(newsItemId: Int) {
        if (selectedId.value == null || selectedId.value != newsItemId) {
            selectedId.value = newsItemId
        }
    }
}
