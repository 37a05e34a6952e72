/*
 * Builds the underlyings and company view models from one ScreenGraph's api, dao, storage, sockets
 * and network state, then waits for each LiveData or paging flow to carry the server's data.
 * success unwraps only Resource.Success values, and firstPage collects a paging flow the way a
 * list adapter would. Each test gets a new graph, closed after it.
 */
package com.obvevia.premarket.ui.company

import android.os.Looper
import androidx.paging.AsyncPagingDataDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import app.di2.DocumentRepositoryFactory
import app.di2.NewsRepositoryFactory
import app.di2.SettingsRepositoryFactory
import app.filter.WarrantsViewModel
import app.realtime.ScreenGraph
import chart.ChartInterval
import com.obvevia.premarket.models.responseModel.Resource
import com.obvevia.premarket.models.serverModels.UnderlyingType
import com.obvevia.premarket.models.serverModels.WarrantModel
import com.obvevia.premarket.ui.company.performance.PerformanceViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import news.viewmodel.NewsViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import premarket.viewmodel.PremarketViewModel

/**
 * The view models the underlyings and company screens ask for, built as DaggerAppComponent builds
 * them, against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class CompanyScreensTest {

    private val g = ScreenGraph()
    private val stockMarket = SettingsRepositoryFactory.get(g.api, g.dao)

    @After
    fun tearDown() = g.close()

    /**
     * Gives null for a null, loading or error resource.
     */
    private fun <T> success(resource: Resource<T>?) = (resource as? Resource.Success)?.data

    /** Pages the warrants list as the screen's WarrantAdapter does, until the first page is in. */
    private fun WarrantsViewModel.firstPage(): List<WarrantModel> {
        // The differ runs its work and updates on Dispatchers.Main, so it advances only while the
        // loop idles the main looper. The list callback ignores updates, since only the snapshot
        // is read.
        val differ = AsyncPagingDataDiffer(object : DiffUtil.ItemCallback<WarrantModel>() {
            override fun areItemsTheSame(a: WarrantModel, b: WarrantModel) = a.id == b.id
            override fun areContentsTheSame(a: WarrantModel, b: WarrantModel) = a == b
        }, object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) = Unit
            override fun onRemoved(position: Int, count: Int) = Unit
            override fun onMoved(fromPosition: Int, toPosition: Int) = Unit
            override fun onChanged(position: Int, count: Int, payload: Any?) = Unit
        }, Dispatchers.Main, Dispatchers.Main)
        val scope = CoroutineScope(Dispatchers.Main)
        // collectLatest drops an older PagingData once a newer one arrives.
        scope.launch { pagingFlow.collectLatest { differ.submitData(it) } }
        val end = System.currentTimeMillis() + 10_000
        // Waits up to 10 seconds for the first items. On timeout the empty snapshot is returned,
        // and the caller's assertion fails.
        while (differ.itemCount == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Cancelling stops collection, so no paging work continues after the method returns.
        scope.cancel()
        return differ.snapshot().items
    }

    @Test
    fun underlyingsListShowsTheServersUnderlyingsAndCandles() {
        val viewModel = PremarketViewModel(stockMarket, g.dao, g.storage, g.socketManager, g.networkState)
        // The type is set before waiting, since the list below is awaited for this type.
        viewModel.setSelectedType(UnderlyingType.SMI)

        val underlyings = success(g.await(viewModel.underlyingLive, "underlyings") { success(it) != null })!!
        val served = runBlocking { stockMarket.fetchList(UnderlyingType.SMI) }
        // Compared as sets of ids, so order and duplicates do not matter.
        assertEquals(served.map { it.id }.toSet(), underlyings.map { it.id }.toSet())
        g.await(viewModel.candleStickLive, "candles") { success(it)?.isNotEmpty() == true }
        // The index card must hold exactly one index, id 200001.
        g.await(viewModel.indexLive, "index card") { success(it)?.map { m -> m.id } == listOf(200001) }
    }

    @Test
    fun companyDetailLoadsPerformanceWarrantsAndNews() {
        val performance = PerformanceViewModel(stockMarket, g.dao, g.socketManager, g.networkState)
        performance.setIndexId(100001)
        performance.setChartInterval(ChartInterval.ONE_MONTH)

        g.await(performance.indexData, "underlying") { success(it)?.id == 100001 }
        val (chart, interval) = success(g.await(performance.chartData, "chart") { success(it) != null })!!
        assertEquals(ChartInterval.ONE_MONTH, interval)
        assertTrue(chart.data.orEmpty().isNotEmpty())

        val warrants = WarrantsViewModel(DocumentRepositoryFactory.get(g.api, g.dao))
        // Set before firstPage starts collecting the paging flow.
        warrants.pageIndex = 100001
        assertTrue(warrants.firstPage().isNotEmpty())

        val news = NewsViewModel(NewsRepositoryFactory.provideNewsRepository(g.api, g.dao), g.dao, g.networkState)
        news.setPage(100001)
        g.await(news.pagedNews, "news") { success(it)?.isNotEmpty() == true }
    }
}
