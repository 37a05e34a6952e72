/*
 * Drives the market screen's view model for ETFs against a fresh ScreenGraph, which use closes at
 * the end. The test waits on the model's three LiveData until each one leaves Loading.
 */
package app.premarket.viewmodel

import app.di2.SettingsRepositoryFactory
import app.realtime.ScreenGraph
import com.obvevia.premarket.models.responseModel.Resource
import com.obvevia.premarket.models.serverModels.UnderlyingType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MarketViewModelTest {

    @Test
    fun loadsTheFundsTilesCandlesAndMarketMode() = ScreenGraph().use { g ->
        val viewModel = MarketViewModel(SettingsRepositoryFactory.get(g.api, g.dao), g.dao, g.storage, g.socketManager, g.networkState)
        // Any non-Loading value ends a wait, so the cast to Success fails the test at once on an
        // Error rather than waiting out the 15-second limit.
        val loaded = { r: Resource<*> -> r !is Resource.Loading }

        viewModel.selectUnderlyingType(UnderlyingType.ETF)
        val tiles = (g.await(viewModel.underlyingLiveData, "ETF tiles", loaded) as Resource.Success).data
        val candles = (g.await(viewModel.candlestickLiveData, "ETF candles", loaded) as Resource.Success).data
        val mode = (g.await(viewModel.refreshTriggerLiveData, "market mode", loaded) as Resource.Success).data

        assertTrue(tiles.isNotEmpty())
        // Every tile must have candles, and no candle may belong to a product without a tile,
        // because the two id sets must be equal.
        assertEquals(tiles.map { it.id }.toSet(), candles.map { it.productId }.toSet())
        assertTrue(mode.title!!.isNotEmpty())
    }
}
