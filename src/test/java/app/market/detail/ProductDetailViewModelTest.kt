package app.market.detail

import app.di2.SettingsRepositoryFactory
import app.di2.StatementRepositoryFactory
import app.di2.SyncRepositoryFactory
import app.realtime.ScreenGraph
import chart.ChartInterval
import com.obvevia.premarket.models.responseModel.Resource
import com.obvevia.premarket.models.serverModels.FxType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProductDetailViewModelTest {
    private val g = ScreenGraph()

    @After
    fun tearDown() = g.close()

    @Test
    fun showsTheMetalWithItsChartAndAddsItToTheWatchList() {
        val watchlist = SyncRepositoryFactory.get(g.api, g.dao, g.storage)
        val vm = ProductDetailViewModel(
            SettingsRepositoryFactory.get(g.api, g.dao), watchlist, StatementRepositoryFactory.get(g.api, g.dao),
            g.statistics, g.dao, g.storage, g.socketManager, g.networkState
        )
        vm.setChartInterval(ChartInterval.THREE_MONTH)
        vm.openProduct(310002, FxType.METAL)

        val metal = (g.await(vm.getFxData(), "metal") { it is Resource.Success } as Resource.Success).data
        assertEquals(runBlocking { g.api.fetchMetal(310002) }.title, metal.title)
        val chart = (g.await(vm.getChartData(), "chart") { it is Resource.Success } as Resource.Success).data
        assertEquals(ChartInterval.THREE_MONTH, chart.second)
        assertTrue(chart.first.data!!.isNotEmpty())

        vm.addToWatchlist(310002)
        g.await(vm.getWatchlistState(), "watch-list flag") { (it as? Resource.Success)?.data == true }
        // This is the same repository instance handed to the view model, so reading it back shows
        // that id 310002 is the only precious metal on the list.
        assertEquals(listOf(310002), runBlocking { watchlist.loadWatchlistInfo() }.preciousMetals!!.map { it.id })
    }
}
