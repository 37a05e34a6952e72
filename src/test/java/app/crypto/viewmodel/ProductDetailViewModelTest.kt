/*
 * Opens crypto 400002 in the product detail view model and checks that it loads the crypto as the
 * server serves it and a chart for the chosen interval, and that adding it to the watch list
 * stores it. The same watch-list repository is given to the view model and read back at the end.
 */
package app.crypto.viewmodel

import app.di2.CardRepositoryFactory
import app.di2.SettingsRepositoryFactory
import app.di2.SyncRepositoryFactory
import app.realtime.ScreenGraph
import chart.ChartInterval
import com.obvevia.premarket.models.responseModel.Resource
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
    fun showsTheCryptoWithItsChartAndAddsItToTheWatchList() {
        val watchlist = SyncRepositoryFactory.get(g.api, g.dao, g.storage)
        val vm = ProductDetailViewModel(
            SettingsRepositoryFactory.get(g.api, g.dao), watchlist, CardRepositoryFactory.get(g.api, g.dao),
            g.statistics, g.dao, g.storage, g.socketManager, g.networkState
        )
        vm.openProduct(400002)
        // Set before any await, so the chart that is awaited is the one-month one.
        vm.setChartInterval(ChartInterval.ONE_MONTH)

        val crypto = (g.await(vm.getCryptoModelLiveData(), "crypto") { it is Resource.Success } as Resource.Success).data
        assertEquals(runBlocking { g.api.fetchCrypto(400002) }.title, crypto.title)
        val chart = (g.await(vm.getChartData(), "chart") { it is Resource.Success } as Resource.Success).data
        // The second element of the pair is the interval the chart was loaded for.
        assertEquals(ChartInterval.ONE_MONTH, chart.second)
        assertTrue(chart.first.data!!.isNotEmpty())

        vm.addToWatchlist(400002)
        // Waiting for a true flag ensures the add has finished before the watch list is read.
        g.await(vm.getWatchlistStatus(), "watch-list flag") { (it as? Resource.Success)?.data == true }
        // Exactly this crypto must be on the watch list; the !! fails the test if the cryptos list
        // is null.
        assertEquals(listOf(400002), runBlocking { watchlist.loadWatchlistInfo() }.cryptos!!.map { it.id })
    }
}
