/*
 * Calls the warrants view model's paging source directly, with no Pager, for the screen with no
 * underlying and no filter, and checks that one refresh load returns every warrant the server has.
 */
package app.filter

import androidx.paging.PagingSource
import app.di2.DocumentRepositoryFactory
import app.realtime.ScreenGraph
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WarrantsViewModelTest {

    /** The stand-alone warrants screen (no underlying): with no stored filter it lists all the server's warrants. */
    @Test
    fun withoutUnderlyingListsAllWarrants(): Unit = ScreenGraph().use { g ->
        runBlocking {
            val viewModel = WarrantsViewModel(DocumentRepositoryFactory.get(g.api, g.dao))

            // A refresh with a null key asks for the first page, with a load size of 30 and no
            // placeholders.
            val page = viewModel.FilterPagingSource(null, null).load(PagingSource.LoadParams.Refresh(null, 30, false))

            (page as? PagingSource.LoadResult.Error)?.let { throw it.throwable }
            val ids = (page as PagingSource.LoadResult.Page).data.map { it.id }
            // Both sides are sorted, so only the set of ids is compared, not their order.
            assertEquals(g.api.getWarrants().map { it.id }.sorted(), ids.sorted())
            // A null next key means no further page, so all warrants came in this first load.
            assertNull(page.nextKey)
        }
    }
}
