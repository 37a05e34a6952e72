/*
 * Checks that the crypto view model lists the server's cryptos in the server's order, and that a
 * live quote from the socket manager changes a row's price both in the emitted list and in the
 * dao.
 */
package app.crypto.viewmodel

import app.di2.CardRepositoryFactory
import app.realtime.ScreenGraph
import com.obvevia.premarket.models.responseModel.Resource
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CryptoViewModelTest {
    private val g = ScreenGraph()

    @After
    fun tearDown() = g.close()

    @Test
    fun listsTheServersCryptosAndAppliesLiveQuotes() {
        val vm = CryptoViewModel(CardRepositoryFactory.get(g.api, g.dao), g.dao, g.socketManager, g.networkState)

        // Waits for the first Success state and unwraps its list.
        val first = g.await(vm.liveData, "crypto list") { it is Resource.Success }.let { (it as Resource.Success).data }
        assertEquals(runBlocking { g.api.fetchCryptoList() }.map { it.id }, first.map { it.id })

        // A live quote changes a price on the list and in the store.
        val moved = g.awaitMovedRow(vm.liveData, "live crypto quote", first, { (it as? Resource.Success)?.data }) { it.lastTraded }
        // The stored crypto must hold the moved row's price, so the quote reached the store and
        // not just the list; the !! fails the test if nothing is stored.
        assertEquals(moved.lastTraded, runBlocking { g.dao.getCryptoById(moved.id) }!!.lastTraded)
    }
}
