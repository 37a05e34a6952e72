package com.obvevia.premarket.ui.mostActive

import com.obvevia.premarket.models.responseModel.Resource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import premarket.repository.ProductsGraph

@RunWith(RobolectricTestRunner::class)
class MostActiveViewModelTest {

    @Test
    fun listsTheServersMostTradedWarrants() = ProductsGraph().use { g ->
        val viewModel = MostActiveViewModel(g.warrants, g.dao, g.networkState)

        val warrants = (g.awaitResult(viewModel.getMostActive()) as Resource.Success).data

        assertTrue(warrants.isNotEmpty() && warrants.all { it.title.isNotEmpty() })
        assertEquals(warrants.sortedByDescending { it.tradedVolume }, warrants)
    }
}
