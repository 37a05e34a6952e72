/*
 * Builds the index detail screen's view models from one ScreenGraph's api, dao, storage, sockets
 * and network state, and observes their LiveData forever while awaitMain pumps the main looper.
 * The detail tests check the first shown model, a later live update and the watch-list flag. The
 * star test confirms the change through a fresh sync repository, and the warrants test calls the
 * paging source directly without a looper. Each test gets a new graph, closed after it.
 */
package com.obvevia.premarket.ui.indexDetail

import analytics.SourceType
import android.os.Looper
import app.di2.DocumentRepositoryFactory
import app.di2.SettingsRepositoryFactory
import app.di2.SyncRepositoryFactory
import app.filter.WarrantsViewModel
import app.realtime.ScreenGraph
import app.product.ProductDetailViewModel
import androidx.paging.PagingSource
import chart.ChartInterval
import chart2.StockChartViewModel
import com.obvevia.premarket.models.responseModel.Resource
import com.obvevia.premarket.models.serverModels.IndexModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The index detail screen's view models (title and watch list, performance tab, warrants tab) on the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class IndexDetailTest {
    private val smi = 200001
    private val graph = ScreenGraph(20)
    private val api = graph.api
    private val dao = graph.dao
    private val storage = graph.storage
    private val networkState = graph.networkState
    private val sockets = graph.socketManager
    private val markets = SettingsRepositoryFactory.get(api, dao)

    @After
    fun tearDown() = graph.close()

    /** Runs the main looper (view-model coroutines, LiveData) until [done] holds. */
    private fun awaitMain(done: () -> Boolean) {
        // Fails as soon as 15 seconds have passed with done still false; there is no final check
        // after the deadline.
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * Each call builds a new view model and sync repository over the shared graph.
     */
    private fun detailViewModel() = ProductDetailViewModel(
        markets, SyncRepositoryFactory.get(api, dao, storage), graph.statistics, dao, storage, sockets, networkState
    )

    @Test
    fun detailShowsTheIndexAndItsLiveQuotes() {
        val viewModel = detailViewModel()
        val shown = mutableListOf<IndexModel>()
        // The product and source type are both set before observing starts.
        viewModel.openProduct(smi)
        viewModel.setSourceTypeId(SourceType.NON_SPECIFIED)
        viewModel.productLiveData.observeForever { if (it is Resource.Success) shown += it.data }
        // An empty observer keeps watchListState observed, so it is active while its value is read
        // below.
        viewModel.watchListState.observeForever {}

        // The title shows at once; the second value is a live quote applied to the same index.
        awaitMain { shown.size >= 2 }
        assertEquals("SMI", shown.first().title)
        // This checks identity, not equality: the live quote must change the same model instance
        // the title came from.
        assertTrue(shown[1] === shown[0])
        assertEquals(false, (viewModel.watchListState.value as Resource.Success).data)
    }

    @Test
    fun starAddsTheIndexToTheWatchList() {
        val viewModel = detailViewModel()
        // Observed so the result of the add is delivered to the value read below.
        viewModel.watchListState.observeForever {}

        viewModel.addToWatchList(smi)

        awaitMain { viewModel.watchListState.value != null }
        assertEquals(true, (viewModel.watchListState.value as Resource.Success).data)
        // A new sync repository reads the watch list back from the server; its index part must be
        // exactly this id.
        val watched = runBlocking { SyncRepositoryFactory.get(api, dao, storage).loadWatchlistInfo() }
        assertEquals(listOf(smi), watched.index!!.map { it.id })
    }

    @Test
    fun performanceTabShowsHeaderChartAndLiveQuotes() {
        val viewModel = StockChartViewModel(markets, dao, sockets, networkState)
        val headers = mutableListOf<IndexModel>()
        viewModel.setSelectedIndex(smi)
        viewModel.setChartInterval(ChartInterval.INTRADAY)
        viewModel.indexSource.observeForever { if (it is Resource.Success) headers += it.data }
        var chart: Resource<*>? = null
        viewModel.chartData.observeForever { chart = it }
        var quote: com.obvevia.premarket.models.serverModels.ProductUpdateModel? = null
        // Holds the last quote seen, which the last header must match below.
        viewModel.productUpdates.observeForever { quote = it }

        // A live quote reaches the header as a new model (copy()'s result is kept).
        awaitMain { headers.size >= 2 && chart is Resource.Success }
        assertEquals("SMI", headers.first().title)
        assertTrue(headers.last() !== headers.first())
        assertEquals(quote!!.lastTraded, headers.last().lastTraded)
        // The chart Success carries a pair of chart data and interval; its points must be
        // non-empty.
        assertTrue((chart as Resource.Success<Pair<com.obvevia.premarket.models.ChartData, ChartInterval>>).data.first.data!!.isNotEmpty())
    }

    @Test
    fun warrantsTabListsTheIndexWarrants() = runBlocking {
        val viewModel = WarrantsViewModel(DocumentRepositoryFactory.get(api, dao))

        // A refresh with no key, a load size of 30 and no placeholders loads the first page for
        // this index with no filter.
        val page = viewModel.FilterPagingSource(smi, null).load(PagingSource.LoadParams.Refresh(null, 30, false))

        (page as? PagingSource.LoadResult.Error)?.let { throw it.throwable }
        // An error result is rethrown just before this line, so a failed load shows its cause
        // rather than a cast error. The page must list these two ids in this order.
        assertEquals(listOf(500010, 500009), (page as PagingSource.LoadResult.Page).data.map { it.id })
    }
}
