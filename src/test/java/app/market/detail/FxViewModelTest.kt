/*
 * Selects currencies against CHF in the FX view model and checks that its list matches the
 * server's CHF currency list in order, then that a live quote moves a row and is stored as a rate
 * of type CURRENCY. The graph is closed after the test.
 */
package app.market.detail

import app.di2.StatementRepositoryFactory
import app.realtime.ScreenGraph
import com.obvevia.premarket.models.responseModel.Resource
import com.obvevia.premarket.models.serverModels.FxBaseCurrency
import com.obvevia.premarket.models.serverModels.FxType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FxViewModelTest {
    private val g = ScreenGraph()

    @After
    fun tearDown() = g.close()

    @Test
    fun listsTheServersRatesAndStoresLiveQuotesAsRates() {
        val vm = FxViewModel(StatementRepositoryFactory.get(g.api, g.dao), g.dao, g.socketManager, g.networkState)
        // Both selections are made before awaiting, so the first success is for CHF currencies.
        vm.selectType(FxType.CURRENCY)
        vm.selectCurrency(FxBaseCurrency.CHF)

        // The emitted data is a pair whose first element holds the rows.
        val first = g.await(vm.resourceLive, "CHF rates") { it is Resource.Success }.let { (it as Resource.Success).data.first }
        assertEquals(runBlocking { g.api.fetchCurrencyList(isChf = true) }.map { it.id }, first.map { it.id })

        // A live quote reaches the list, and the stored rate (not a news entry) takes it.
        val moved = g.awaitMovedRow(vm.resourceLive, "live FX quote", first, { (it as? Resource.Success)?.data?.first }) { it.lastTraded }
        // Looks the row up by id and type CURRENCY, so the quote must have been stored as a
        // currency rate.
        assertEquals(moved.lastTraded, runBlocking { g.dao.getFxByIdAndType(moved.id, FxType.CURRENCY) }!!.lastTraded)
    }
}
