package com.obvevia.premarket.ui.news

import app.realtime.ScreenGraph
import com.obvevia.premarket.models.responseModel.Resource
import com.obvevia.premarket.models.serverModels.NewsModel
import app.di2.NewsRepositoryFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The news list's view model over the news repository and the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class NewsViewModelTest {
    private val graph = ScreenGraph(60_000)
    private val repository = NewsRepositoryFactory.provideNewsRepository(graph.api, graph.dao)
    private val viewModel = NewsViewModel(repository, graph.dao, graph.networkState)

    @After
    fun tearDown() = graph.close()

    private fun shownIds(): List<Int> =
        (graph.await(viewModel.getNewsData(), "the news list") { it is Resource.Success } as Resource.Success<List<NewsModel>>).data.map { it.id }

    @Test
    fun listShowsTheServerNewsNewestFirst() {
        assertEquals(graph.api.let { kotlinx.coroutines.runBlocking { it.getNews() } }.map { it.id }, shownIds())
        assertEquals(6, shownIds().size)
    }

    @Test
    fun deleteRemovesTheItemFromTheList() {
        val first = shownIds().first()

        viewModel.deleteNews(first)

        assertEquals(Resource.success(Unit), graph.await(viewModel.deleteState, "the delete") { true })
        // Fails by timeout when the deleted item stays in the list.
        graph.await(viewModel.getNewsData(), "the news list") { resource -> (resource as? Resource.Success)?.data?.none { it.id == first } == true }
    }

    @Test
    fun aDeleteMadeElsewhereReloadsTheList() {
        // Kept active, so only the repository's change event can reload the list.
        viewModel.getNewsData().observeForever { }
        val last = shownIds().last()

        kotlinx.coroutines.runBlocking { repository.deleteNews(last) }

        // Fails by timeout when the list does not reload.
        graph.await(viewModel.getNewsData(), "the news list") { resource -> (resource as? Resource.Success)?.data?.none { it.id == last } == true }
    }
}
