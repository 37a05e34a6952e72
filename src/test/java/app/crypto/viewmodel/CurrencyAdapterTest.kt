/*
 * Binds the server's cryptos to a CurrencyAdapter in a RecyclerView on a Robolectric activity and
 * checks each row's title, formatted price and change bars, then that a tap hands that crypto to
 * the click callback. The graph is opened with use, so it is closed when the test ends.
 */
package app.crypto.viewmodel

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.realtime.ScreenGraph
import com.obvevia.premarket.R
import com.obvevia.premarket.databinding.ItemCurrencyBinding
import com.obvevia.premarket.models.serverModels.CryptoModel
import formatting.PriceFormatter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CurrencyAdapterTest {

    @Test
    fun rowsShowTheServersCryptosAndOpenTheTappedOne() = ScreenGraph().use { g ->
        val cryptos = runBlocking { g.api.fetchCryptoList() }
        // The rows are inflated later with this activity as context, so they take the app theme
        // set here.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get().apply { setTheme(R.style.Theme_Premarket) }
        val opened = mutableListOf<CryptoModel>()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(list)
        // The click callback collects every crypto it is handed.
        list.adapter = CurrencyAdapter { opened += it }.apply { submitList(cryptos) }
        // Without this exact measure and layout the RecyclerView creates no children and
        // getChildAt returns null; the loop below also needs every crypto to fit in 1920 pixels,
        // with child i at list position i because nothing is scrolled.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)

        cryptos.forEachIndexed { i, crypto ->
            val row = ItemCurrencyBinding.bind(list.getChildAt(i))
            assertEquals(crypto.title, row.subtitleText.text.toString())
            // A missing last traded price is shown as 0.0 at the crypto's precision.
            assertEquals(PriceFormatter.formatPrice(crypto.lastTraded ?: 0.0, crypto.precision), row.titleText.text.toString())
            // The bar on the side of the change (in % to 2 places) is shown, the other one hidden.
            val change = PriceFormatter.roundValue(crypto.priceChangePct * 100, 2)
            // A change rounding to zero hides both bars, for example 0.00004 becomes 0.004 % and
            // rounds to 0.0.
            assertEquals(change > 0, row.positivePercentLine.visibility == View.VISIBLE)
            assertEquals(change < 0, row.negativePercentLine.visibility == View.VISIBLE)
        }
        // Needs at least two cryptos; tapping the second row must report only its id.
        list.getChildAt(1).performClick()
        assertEquals(listOf(cryptos[1].id), opened.map { it.id })
    }
}
