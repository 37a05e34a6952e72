package com.obvevia.premarket.ui.markets

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.realtime.ScreenGraph
import com.github.mikephil.charting.charts.LineChart
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.obvevia.premarket.R
import com.obvevia.premarket.models.serverModels.AlertSendModel
import com.obvevia.premarket.ui.alerts.AlertsFragment
import com.obvevia.premarket.ui.alerts.UnderlyingAlertsActivity
import com.obvevia.premarket.ui.chart.ChartActivity
import com.obvevia.premarket.ui.main.MainActivity
import com.obvevia.premarket.ui.markets.cryptos.CryptosFragment
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * The markets and news screens as the joined app runs them after sign-in: MainActivity (made by
 * DaggerAppComponent's injectors) with a stored session, its navigation to each screen, and the
 * stand-in server's data on the screen. The application starts only once ScreenGraph has pointed it
 * at the server.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "h1200dp")
class MarketsScreensTest {
    private val graph = ScreenGraph()
    private val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @After
    fun tearDown() = graph.close()

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }

    private fun texts(view: View): List<TextView> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Runs the main looper until [value] gives something; that. */
    private fun <T> until(what: () -> String, value: () -> T?): T {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            idle()
            value()?.let { return it }
        }
        fail(what())
        throw AssertionError()
    }

    /** The view showing [text] under this view (the screen's, in [Activity.await]), once it is shown. */
    private fun View.await(text: String): TextView =
        until({ "$text not shown; shown: ${texts(this).map { it.text }}" }) { texts(this).firstOrNull { it.text.toString() == text } }

    private fun Activity.await(text: String) = window.decorView.await(text)

    private fun View.row() = generateSequence(this) { it.parent as? View }.first { it.parent is RecyclerView }

    private fun tab(id: Int) {
        main.requireViewById<BottomNavigationView>(R.id.main_navigation).selectedItemId = id
    }

    /** A screen that no destination of the main graph holds, shown over the first tab as a page of it. */
    private fun host(fragment: Fragment): View {
        val tab = main.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!.childFragmentManager.primaryNavigationFragment!!
        tab.requireView().id = View.generateViewId()
        tab.childFragmentManager.beginTransaction().add(tab.requireView().id, fragment).commitNow()
        return fragment.requireView()
    }

    private fun started(type: Class<*>) =
        generateSequence { shadowOf(main).nextStartedActivity }.first { it.component?.className == type.name }

    /** The chart holds the server's intraday path of [id] (from its fixed opening price), and live points after it. */
    private fun LineChart.assertDrawsTheDayOf(id: Int) {
        val day = runBlocking { graph.api.getChartData(id, "intraday") }.data!!
        val line = until({ "no chart data of $id" }) { data }.getDataSetByIndex(0)
        assertTrue(line.entryCount >= day.size)
        assertEquals(day[0].y.toFloat(), line.getEntryForIndex(0).y)
    }

    @Test
    fun marketsTabListsIndicesAndOpensTheIndexDetail() {
        tab(R.id.navMarketsFragment)
        // Each tile shows its index under the index's markets title.
        for (title in listOf("Switzerland", "Swiss Mid Caps", "Europe", "USA")) main.await(title)
        val smi = main.requireViewById<RecyclerView>(R.id.markets_list).findViewHolderForAdapterPosition(0)!!.itemView

        smi.performClick()

        main.await("SMI")
        main.requireViewById<LineChart>(R.id.chart).assertDrawsTheDayOf(200001)
    }

    @Test
    fun currencyAndMetalPagesListThePairsAndTheDetailOpensTheExpandedChart() {
        tab(R.id.navMarketsFragment)
        val pager = main.await("Markets").rootView.requireViewById<ViewPager2>(R.id.viewPager)
        pager.currentItem = 2
        main.await("XAU/CHF")
        pager.currentItem = 1

        main.await("EUR/CHF").row().performClick()

        main.await("Euro / Swiss Franc")
        // The button opens nothing until the detail's own data has loaded.
        val intent = until({ "the chart did not open" }) {
            main.await("Open chart").performClick()
            generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.component?.className == ChartActivity::class.java.name }
        }
        val chart = Robolectric.buildActivity(ChartActivity::class.java, intent).setup().get()
        chart.await("EUR/CHF")
        chart.requireViewById<LineChart>(R.id.chart_expanded_fragment).assertDrawsTheDayOf(300001)
    }

    @Test
    fun cryptoListOpensTheCryptoDetail() {
        host(CryptosFragment()).await("BTC/CHF").row().performClick()

        main.await("Bitcoin / Swiss Franc")
        main.await("200-day average")
    }

    @Test
    fun newsTabListsTheHeadlinesAndOpensTheStoryWhichIsThenRead() {
        fun story(id: Int = 700001) = runBlocking { graph.api.getNews() }.single { it.id == id }
        tab(R.id.navSearch)
        // Each story is badged by its channel: FX (700003), funds (700005), markets (700006) none.
        val badges = listOf(R.string.badge_equity, R.string.badge_fx, R.string.badge_funds).map(main::getString)
        fun badge(id: Int) = texts(main.await(story(id).getHeadLine()).row()).map { it.text.toString() }.filter { it in badges }
        assertEquals(listOf(main.getString(R.string.badge_fx)), badge(700003))
        assertEquals(listOf(main.getString(R.string.badge_funds)), badge(700005))
        assertEquals(emptyList<String>(), badge(700006))

        (main.await(story().getHeadLine()).parent as View).performClick()

        main.await(story().getNewsText())
        assertTrue(story().isRead() == true)
    }

    @Test
    fun alertsListShowsTheProductsWithAlertsAndOpensTheirEditor() {
        val price = runBlocking { graph.api.getUnderlying(100001) }.lastTraded!!
        val alert = "%.2f".format(Locale.ENGLISH, price * 1.1)
        runBlocking { graph.api.setAlerts(listOf(AlertSendModel(100001, "Price", alert))) }
        host(AlertsFragment()).await(runBlocking { graph.api.getUnderlying(100001) }.title!!).row().requireViewById<View>(R.id.icon_card).performClick()

        Robolectric.buildActivity(UnderlyingAlertsActivity::class.java, started(UnderlyingAlertsActivity::class.java)).setup().get().await(alert)
    }
}
