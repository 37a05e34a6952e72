package com.obvevia.premarket.ui.detailNews

import app.di2.DeviceMonitorFactory
import app.di2.DeviceTypeFactory
import app.di2.NewsRepositoryFactory
import com.obvevia.premarket.models.responseModel.Resource
import com.obvevia.premarket.models.serverModels.NewsModel
import com.obvevia.premarket.ui.news.StandInGraph
import com.obvevia.premarket.ui.news.awaitValue
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The news detail's view model over the news repository and the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class NewsDetailViewModelTest {
    private val graph = StandInGraph()

    @After
    fun tearDown() = graph.close()

    @Test
    fun theChosenItemLoadsAndIsThenRead() {
        val context = RuntimeEnvironment.getApplication()
        val viewModel = NewsDetailViewModel(
            NewsRepositoryFactory.provideNewsRepository(graph.api, graph.dao),
            DeviceMonitorFactory.get(context, graph.networkState, DeviceTypeFactory.get(context), graph.dao, graph.api),
            graph.dao, graph.networkState
        )

        viewModel.setSelectedId(700003)

        val news = (awaitValue(viewModel.newsDetail) { it is Resource.Success } as Resource.Success<NewsModel>).data
        assertEquals("Franc firms ahead of central bank decision", news.getHeadLine())
        assertTrue(runBlocking { graph.api.getNews() }.single { it.id == 700003 }.isRead() == true)
    }
}
