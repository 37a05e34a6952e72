/*
 * Opens the most active warrant in WarrantDetailViewModel on a ScreenGraph and checks the loaded
 * detail, its watchlist state and its live quote updates. The test waits on the detail LiveData
 * through ScreenGraph.await. It then subscribes the shared socket to another product and watches
 * updatedDetail for three seconds, checking that only this warrant's title appears.
 */
package warrant.detail

import analytics.SourceType
import android.os.Looper
import app.di2.DeviceMonitorFactory
import app.di2.DeviceTypeFactory
import app.di2.DocumentRepositoryFactory
import app.di2.SyncRepositoryFactory
import app.connection.SocketTopic
import app.connection.subscribe
import app.realtime.ScreenGraph
import com.obvevia.premarket.models.responseModel.Resource
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WarrantDetailViewModelTest {

    @Test
    fun loadsTheWarrantAndTakesItsLiveQuotes(): Unit = ScreenGraph().use { g ->
        val warrants = DocumentRepositoryFactory.get(g.api, g.dao)
        val context = RuntimeEnvironment.getApplication()
        val statistics = DeviceMonitorFactory.get(context, g.networkState, DeviceTypeFactory.get(context), g.dao, g.api)
        val viewModel = WarrantDetailViewModel(
            warrants, SyncRepositoryFactory.get(g.api, g.dao, g.storage), statistics, g.dao, g.storage, g.socketManager, g.networkState
        )
        // first() throws NoSuchElementException if the server lists no most-active warrants.
        val id = runBlocking { warrants.fetchMostActive() }.first().id

        viewModel.openProduct(id)
        viewModel.setSourceTypeId(SourceType.NON_SPECIFIED)
        // Waits past Loading; an Error result fails the cast with ClassCastException.
        val detail = (g.await(viewModel.currentDetail, "warrant detail") { it !is Resource.Loading } as Resource.Success).data

        assertEquals(id, detail.id)
        assertNotNull(detail.ticker)
        assertEquals(false, (viewModel.watchlistState.value as Resource.Success).data)
        // The server publishes the warrant's quote on the feed; it reaches the shown detail.
        g.await(viewModel.updatedDetail, "live quote") { it.id == id }

        // Another product's quotes on the shared socket (another screen's subscription) leave the
        // shown warrant as it is.
        runBlocking { g.socketManager.subscribe(100001, SocketTopic.PRODUCT) }
        val titles = mutableSetOf<String>()
        viewModel.updatedDetail.observeForever { titles.add(it.title) }
        // Idles the main looper for three seconds so any quote for product 100001 would reach the
        // observer; an empty set also passes, since all is true on no elements.
        val end = System.currentTimeMillis() + 3_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("$titles", titles.all { it == detail.title })
    }
}
