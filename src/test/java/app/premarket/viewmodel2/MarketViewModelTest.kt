package app.premarket.viewmodel2

import app.di2.SettingsRepositoryFactory
import app.realtime.ScreenGraph
import com.obvevia.premarket.models.responseModel.Resource
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MarketViewModelTest {
    private val g = ScreenGraph()

    @After
    fun tearDown() = g.close()

    @Test
    fun listsTheServersIndicesAndAppliesLiveQuotes() {
        val vm = MarketViewModel(SettingsRepositoryFactory.get(g.api, g.dao), g.dao, g.socketManager, g.networkState)

        val first = g.await(vm.result, "index list") { it is Resource.Success }.let { (it as Resource.Success).data }
        assertEquals(runBlocking { g.api.getIndexes() }.map { it.id }, first.map { it.id })

        // The returned row is the one as shown now, and the DAO read below tells whether the quote
        // reached the store as well as the screen.
        val moved = g.awaitMovedRow(vm.result, "live index quote", first, { (it as? Resource.Success)?.data }) { it.lastTraded }
        assertEquals(moved.lastTraded, runBlocking { g.dao.getPriceById(moved.id) }!!.lastTraded)
    }
}
