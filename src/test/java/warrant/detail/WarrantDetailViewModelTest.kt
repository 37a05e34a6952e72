package warrant.detail

import analytics.SourceType
import com.obvevia.premarket.models.responseModel.Resource
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import premarket.repository.ProductsGraph

@RunWith(RobolectricTestRunner::class)
class WarrantDetailViewModelTest {

    @Test
    fun loadsTheWarrantAndTakesItsLiveQuotes(): Unit = ProductsGraph().use { g ->
        val id = runBlocking { g.warrants.fetchMostActive() }.first().id
        val viewModel = WarrantDetailViewModel(g.warrants, g.watchlist, g.statistics, g.dao, g.storage, g.socketManager, g.networkState)

        viewModel.openProduct(id)
        viewModel.setSourceTypeId(SourceType.NON_SPECIFIED)
        val detail = (g.awaitResult(viewModel.currentDetail) as Resource.Success).data

        assertEquals(id, detail.id)
        assertNotNull(detail.ticker)
        assertEquals(false, (viewModel.watchlistState.value as Resource.Success).data)
        // The server publishes the warrant's quote on the feed; it reaches the shown detail.
        assertEquals(id, g.awaitValue(viewModel.updatedDetail).id)
    }
}
