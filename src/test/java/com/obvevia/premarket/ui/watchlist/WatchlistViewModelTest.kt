package com.obvevia.premarket.ui.watchlist

import app.di2.IoDispatcherFactory
import app.di2.SyncRepositoryFactory
import com.obvevia.premarket.models.ProductType
import com.obvevia.premarket.models.responseModel.Resource
import com.obvevia.premarket.ui.news.StandInGraph
import com.obvevia.premarket.ui.news.awaitValue
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The watch list's view model over the watch-list repository and the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class WatchlistViewModelTest {
    private val graph = StandInGraph()
    private val repository = SyncRepositoryFactory.get(graph.api, graph.dao, graph.storage)
    private val viewModel = WatchlistViewModel(
        repository, graph.dao, IoDispatcherFactory.provideIoDispatcher(), graph.socketManager, graph.networkState
    )

    @After
    fun tearDown() = graph.close()

    private fun shows(id: Int, shown: Boolean) = awaitValue(viewModel.watchlistResult) { resource ->
        (resource as? Resource.Success)?.data?.any { section -> section.any { it.id == id } } == shown
    }

    @Test
    fun aSubscribedUnderlyingIsListedAndRemoved() {
        runBlocking { repository.subscribeProduct(100001, ProductType.UNDERLYING) }
        shows(100001, true)

        viewModel.removeProduct(100001, ProductType.UNDERLYING)

        shows(100001, false)
        assertTrue(runBlocking { graph.api.getWatchlistInfo() }.underlyings.orEmpty().none { it.id == 100001 })
    }
}
