package app.premarket.viewmodel

import com.obvevia.premarket.models.responseModel.Resource
import com.obvevia.premarket.models.serverModels.UnderlyingType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import premarket.repository.ProductsGraph

@RunWith(RobolectricTestRunner::class)
class MarketViewModelTest {

    @Test
    fun loadsTheFundsTilesCandlesAndMarketMode() = ProductsGraph().use { g ->
        val viewModel = MarketViewModel(g.market, g.dao, g.storage, g.socketManager, g.networkState)

        viewModel.selectUnderlyingType(UnderlyingType.ETF)
        // The tiles (UnderlyingModel) come in candlestickLiveData, the candles in underlyingLiveData.
        val tiles = (g.awaitResult(viewModel.candlestickLiveData) as Resource.Success).data
        val candles = (g.awaitResult(viewModel.underlyingLiveData) as Resource.Success).data
        val mode = (g.awaitResult(viewModel.refreshTriggerLiveData) as Resource.Success).data

        assertTrue(tiles.isNotEmpty())
        assertEquals(tiles.map { it.id }.toSet(), candles.map { it.productId }.toSet())
        assertTrue(mode.title!!.isNotEmpty())
    }
}
