/*
 * Checks the most-active warrant list in two ways: through the view model over the document
 * repository and a ScreenGraph's server, and through the list adapter alone in a bare activity.
 * The first waits for the first result that is not Loading, then expects a non-empty list with
 * titles, ordered by traded volume from highest to lowest. The second submits a list, lays out the
 * RecyclerView by hand and reads each row's rank. It then submits a reordered list and checks that
 * the ranks follow the positions.
 */
package com.obvevia.premarket.ui.mostActive

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di2.DocumentRepositoryFactory
import app.mostactive.ui.WarrantListAdapter
import app.realtime.ScreenGraph
import app.ui.binding.ConstraintCardBinding
import com.obvevia.premarket.models.responseModel.Resource
import com.obvevia.premarket.models.serverModels.WarrantModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MostActiveViewModelTest {

    @Test
    fun listsTheServersMostTradedWarrants() = ScreenGraph().use { g ->
        val viewModel = MostActiveViewModel(DocumentRepositoryFactory.get(g.api, g.dao), g.dao, g.networkState)

        // The first non-Loading value is cast to Success, so an error result fails here with a
        // cast exception and not with a wrong assertion.
        val result = g.await(viewModel.getMostActive(), "most active list") { it !is Resource.Loading }
        val warrants = (result as Resource.Success).data

        assertTrue(warrants.isNotEmpty() && warrants.all { it.title.isNotEmpty() })
        // Comparing with a copy sorted by volume in descending order checks the order itself, not
        // only the contents.
        assertEquals(warrants.sortedByDescending { it.tradedVolume }, warrants)
    }

    @Test
    fun ranksFollowTheRowsWhenARefreshReordersThem() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        // The first lambda runs each given Runnable at once on the calling thread; the second does
        // nothing.
        val adapter = WarrantListAdapter({ it.run() }) { }
        list.adapter = adapter
        fun warrant(id: Int, volume: Long) = WarrantModel().apply { this.id = id; title = "W$id"; tradedVolume = volume }
        fun show(vararg warrants: WarrantModel): List<String> {
            adapter.submitList(warrants.toList())
            shadowOf(Looper.getMainLooper()).idle()
            // A RecyclerView creates and binds view holders only during layout, so without this
            // measure and layout pass findViewHolderForAdapterPosition would return null.
            list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1000, 2000)
            // Each row shows its rank in the card's date field, read here by position.
            return warrants.indices.map { ConstraintCardBinding.bind(list.findViewHolderForAdapterPosition(it)!!.itemView).date.text.toString() }
        }

        // If moved rows kept the rank they were first bound with, the second list would read 3, 1,
        // 2 instead of 1, 2, 3.
        assertEquals(listOf("1", "2", "3"), show(warrant(1, 300), warrant(2, 200), warrant(3, 100)))
        // The third warrant trades most and moves up; the other two, unchanged, move down a rank.
        assertEquals(listOf("1", "2", "3"), show(warrant(3, 400), warrant(1, 300), warrant(2, 200)))
    }
}
