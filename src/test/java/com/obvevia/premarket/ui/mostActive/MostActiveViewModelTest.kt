package com.obvevia.premarket.ui.mostActive

import app.di2.DocumentRepositoryFactory
import app.realtime.ScreenGraph
import com.obvevia.premarket.models.responseModel.Resource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MostActiveViewModelTest {

    @Test
    fun listsTheServersMostTradedWarrants() = ScreenGraph().use { g ->
        val viewModel = MostActiveViewModel(DocumentRepositoryFactory.get(g.api, g.dao), g.dao, g.networkState)

        val result = g.await(viewModel.getMostActive(), "most active list") { it !is Resource.Loading }
        val warrants = (result as Resource.Success).data

        assertTrue(warrants.isNotEmpty() && warrants.all { it.title.isNotEmpty() })
        assertEquals(warrants.sortedByDescending { it.tradedVolume }, warrants)
    }
}
