/*
 * Builds the mini-futures list and detail view models on a ScreenGraph's api and dao, then checks
 * what they hand the screens. The list tests feed the view model's paging flow into a real
 * QuanoVanAdapter on a main-dispatcher scope. They spin the Robolectric main looper through
 * awaitOnMain until the adapter reaches the expected item count, then compare sorted ids and the
 * filter the view model exposes. The detail test observes the detail LiveData forever and waits
 * the same way for a Success. JUnit builds a fresh instance per test, so each test gets its own
 * graph and repository; tearDown cancels the collectors and closes the graph.
 */
package quanovan

import android.os.Looper
import androidx.lifecycle.Observer
import app.di2.ProfileRepositoryFactory
import app.di2.SyncRepositoryFactory
import app.quanovan.detail.QuanoVanDetailViewModel
import app.realtime.ScreenGraph
import com.obvevia.premarket.models.QuanoVanDetailsModel
import com.obvevia.premarket.models.QuanoVanFilterModel
import com.obvevia.premarket.models.responseModel.Resource
import com.obvevia.premarket.models.serverModels.QuanoVanModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import quanoVan.QuanoVanAdapter
import quanoVan.QuanoVanClickListener

/**
 * The mini-futures screens' view models (the list with its filter, the detail) built as
 * DaggerAppComponent builds them, against the stand-in server: what the screens show.
 */
@RunWith(RobolectricTestRunner::class)
class QuanoVanScreensTest {

    private val graph = ScreenGraph(60_000)
    /**
     * Coroutines launched here run on the main looper, so they make progress only while
     * awaitOnMain idles it.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    @After
    fun tearDown() {
        // Stops the adapter collectors started by listOf before the graph they read from is
        // closed.
        scope.cancel()
        graph.close()
    }

    /**
     * Property initialisers run in declaration order, so graph is already built when this line
     * runs.
     */
    private val repository = ProfileRepositoryFactory.get(graph.api, graph.dao)

    /** Runs the main looper until [done] holds (network replies arrive on other threads). */
    private fun awaitOnMain(done: () -> Boolean) {
        // Fifteen-second deadline; check throws IllegalStateException with "timed out" once it
        // passes while done() is still false.
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // Runs what is queued on the main looper, then sleeps 10 ms so replies from other
            // threads can arrive before the next check.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** The list as CompanyQuanoVanFragment shows it: the view model's pages in its adapter. */
    private fun listOf(viewModel: QuanoVanViewModel): QuanoVanAdapter {
        val adapter = QuanoVanAdapter(object : QuanoVanClickListener {
            override fun onClick(model: QuanoVanModel) {}
        })
        // collectLatest cancels a still-running submitData when the view model emits new
        // PagingData, so the adapter follows the latest generation, as after setFilter.
        scope.launch { viewModel.pagingFlow.collectLatest { adapter.submitData(it) } }
        return adapter
    }

    /**
     * Sorted, so the comparisons do not depend on the order in which the pages list the items.
     */
    private fun QuanoVanAdapter.ids() = snapshot().items.map { it.id }.sorted()

    @Test
    fun miniFuturesListShowsTheUnderlyingsMiniFutures() {
        val viewModel = QuanoVanViewModel(repository).apply { setCollectionId(100001) }
        val adapter = listOf(viewModel)

        awaitOnMain { adapter.itemCount == 2 }
        assertEquals(listOf(600001, 600002), adapter.ids())
        // Never searched: the server's answer names only the underlying, which is no filter.
        assertNull(viewModel.filter.value)
    }

    @Test
    fun theLastSearchOfTheUnderlyingIsAppliedWhenTheListOpens() {
        // Runs a search for the underlying with contractOption Short before any view model exists;
        // the assertions below expect a new view model for that underlying to start from it.
        runBlocking { repository.searchQuanoVan(QuanoVanFilterModel(underlyingId = 100001, contractOption = "Short"), 100001, 0, 30) }

        val viewModel = QuanoVanViewModel(repository).apply { setCollectionId(100001) }
        val adapter = listOf(viewModel)

        // Both conditions are needed: the item count alone would not show that the filter value
        // was published.
        awaitOnMain { adapter.itemCount == 1 && viewModel.filter.value != null }
        assertEquals(listOf(600002), adapter.ids())
        assertEquals("Short", viewModel.filter.value!!.contractOption)
    }

    @Test
    fun appliedFilterNarrowsTheListAndClearingShowsAllAgain() {
        val viewModel = QuanoVanViewModel(repository).apply { setCollectionId(100001) }
        val adapter = listOf(viewModel)
        awaitOnMain { adapter.itemCount == 2 }

        viewModel.setFilter(QuanoVanFilterModel(underlyingId = 100001, contractOption = "Short"))
        // The full list of 2 was shown first, so a count of 1 means the filtered page has replaced
        // it.
        awaitOnMain { adapter.itemCount == 1 }
        assertEquals(listOf(600002), adapter.ids())

        // A null filter clears it, and the list returns to both mini-futures.
        viewModel.setFilter(null)
        awaitOnMain { adapter.itemCount == 2 }
        assertNull(viewModel.filter.value)
    }

    @Test
    fun miniFutureDetailLoadsFromTheServer() {
        val viewModel = QuanoVanDetailViewModel(
            repository, SyncRepositoryFactory.get(graph.api, graph.dao, graph.storage), graph.statistics, graph.dao, graph.storage,
            graph.socketManager, graph.networkState
        )
        // Set on each emission the observer receives while the main looper is idled.
        var shown: Resource<QuanoVanDetailsModel>? = null
        viewModel.getProductDetails().observeForever(Observer { shown = it })

        viewModel.openProduct(600001)
        awaitOnMain { shown is Resource.Success }

        val details = (shown as Resource.Success).data
        assertEquals(600001, details.id)
        // The expected title comes from the repository itself, so the test follows whatever the
        // server returns instead of a fixed string.
        assertEquals(runBlocking { repository.fetchQuanoVanDetails(600001)!!.title }, details.title)
        // The mini-future starts off the watchlist.
        assertEquals(Resource.success(false), viewModel.getWatchlistState().value)
    }
}
