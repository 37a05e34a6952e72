/*
 * Runs MainActivity under Robolectric after registering a user through the app's own auth
 * repository, then reaches each product screen by a tab, a graph id or a destination added at run
 * time, and waits until the server's data appears as visible text. The server is started once for
 * the class and shared by every test, while signIn builds a fresh session and activity before each
 * one. The private helpers read and drive the view tree: texts and find walk only visible views,
 * until pumps the main looper against a deadline, tap climbs to the nearest clickable ancestor,
 * and tapStarts builds the activity that a click started.
 */
package com.obvevia.premarket.ui

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.navigation.fragment.FragmentNavigator
import androidx.recyclerview.widget.RecyclerView
import app.realtime.StandIn
import app.di2.AuthRepositoryFactory
import app.di2.BaseUrlFactory
import app.di2.DeviceTokenProviderFactory
import app.di2.GsonFactory
import app.di2.IoDispatcherFactory
import app.di2.NetworkModule
import app.di2.RetrofitFactory
import com.google.android.material.tabs.TabLayout
import com.obvevia.premarket.AppApplication
import com.obvevia.premarket.R
import com.obvevia.premarket.models.FilterModel
import com.obvevia.premarket.models.serverModels.ProductUpdateModel
import com.obvevia.premarket.models.serverModels.ext.copy
import com.obvevia.premarket.ui.alerts.UnderlyingAlertsActivity
import com.obvevia.premarket.ui.company.CompanyFragment
import com.obvevia.premarket.ui.company.news.CompanyNewsFragment
import com.obvevia.premarket.ui.company.topWarrants.CompanyTopWarrantsFragment
import com.obvevia.premarket.ui.customViews.seekBar.RangeSeekBar
import com.obvevia.premarket.ui.main.MainActivity
import com.obvevia.premarket.ui.mostActive.MostActiveFragment
import com.obvevia.premarket.ui.underluings.CandleAdapter
import com.obvevia.premarket.ui.underluings.HomeAdapter
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The products screens as the joined program runs them: MainActivity after sign-in (DaggerAppComponent,
 * the Hilt bases, the screens' own view models and repositories) navigated to each screen, against
 * the stand-in server, each showing the server's data.
 */
@RunWith(RobolectricTestRunner::class)
class ProductScreensTest {

    /**
     * One server for the whole class: it is created before the first test and closed after the
     * last, so tests share its state.
     */
    companion object {
        private lateinit var server: StandIn

        @BeforeClass @JvmStatic
        fun startServer() {
            server = StandIn(60_000)
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.close()
    }

    /**
     * Rebuilt by signIn before each test; the helpers act on it unless they are given another
     * screen.
     */
    private lateinit var activity: MainActivity

    /** A signed-in user (the session in the app's own storage), then the main screen as the splash opens it. */
    @Before
    fun signIn() {
        // Builds Retrofit from the same NetworkModule factories the app uses, with a plain
        // OkHttpClient, so the registration goes to the base URL the app reads.
        val network = NetworkModule()
        val retrofit = RetrofitFactory.provideRetrofit(network, BaseUrlFactory.provideBaseUrl(network), OkHttpClient(), GsonFactory.get(network))
        // The application's workerFactory is passed where the auth repository takes its storage,
        // so the session written by the registration is the one MainActivity finds.
        val storage = (RuntimeEnvironment.getApplication() as AppApplication).workerFactory
        // runBlocking holds the test until registration returns; building the activity earlier
        // would open it without a session.
        runBlocking {
            AuthRepositoryFactory.provideAuthRepository(network, retrofit, storage, DeviceTokenProviderFactory.provideDeviceTokenProvider(), IoDispatcherFactory.provideIoDispatcher())
                .register("products@example.com")
        }
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /**
     * Builds a depth-first list of every visible TextView's text. A hidden ViewGroup drops its
     * whole subtree, and views that are neither TextView nor ViewGroup add nothing.
     */
    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Runs the main looper until the screen passes the check (the server's requests run meanwhile). */
    private fun until(what: String, screen: Activity = activity, ok: () -> Boolean) {
        // The deadline is 8 seconds of wall-clock time. Each round idles the main looper so posted
        // work and LiveData updates run, checks the condition, then sleeps 50 ms to let network
        // threads progress. On timeout, the failure message lists what the screen does show.
        val end = System.currentTimeMillis() + 8_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (ok()) return
            Thread.sleep(50)
        }
        fail("not shown: $what; the screen shows ${texts(screen.window.decorView)}")
    }

    /**
     * Every wanted string must be a substring of some visible text, and two wanted strings may
     * match the same view. So a short name is met by a longer title that contains it.
     */
    private fun shows(vararg wanted: String, screen: Activity = activity) = until(wanted.toList().toString(), screen) {
        val all = texts(screen.window.decorView)
        wanted.all { w -> all.any { it.contains(w) } }
    }

    /**
     * Looked up again on each access, so it always belongs to the current activity's nav host.
     */
    private val nav get() = Navigation.findNavController(activity, R.id.navHostFragment)

    /** A screen that no code navigates to, entered as a destination of the app's graph. */
    private fun open(screen: Class<out Fragment>, args: Bundle?) {
        // A new FragmentNavigator destination with a freshly generated id is added to the live
        // graph and navigated to. args may be null, as the most-active test passes.
        val destination = nav.navigatorProvider.getNavigator(FragmentNavigator::class.java).createDestination()
        destination.id = View.generateViewId()
        destination.setClassName(screen.name)
        nav.graph.addDestination(destination)
        nav.navigate(destination.id, args)
    }

    /** The shown view whose text contains [text]. */
    private fun find(text: String, v: View = activity.window.decorView): View? = when {
        v.visibility != View.VISIBLE -> null
        v is TextView && v.text.contains(text) -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(text, v.getChildAt(it)) }
        else -> null
    }

    /** The list that shows the text. */
    private fun listShowing(text: String) = generateSequence(find(text)) { it.parent as? View }.filterIsInstance<RecyclerView>().first()

    /** Taps the row (or tile) that shows the text, as a user would. */
    private fun tap(text: String) {
        // Starts at the matching text view and walks up until a view has a click listener; the !!
        // throws when the text is missing or no ancestor listens.
        var view = find(text)
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
    }

    /** Taps the screen's toolbar menu item [id]. */
    private fun menu(id: Int, screen: Activity = activity) {
        // Collects every Toolbar under the root at any depth and fires the item on the first one
        // whose menu holds the id; first() throws if none does.
        fun toolbars(v: View): List<Toolbar> = if (v is Toolbar) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { toolbars(g.getChildAt(it)) } }.orEmpty()
        toolbars(screen.window.decorView).first { it.menu.findItem(id) != null }.menu.performIdentifierAction(id, 0)
    }

    /**
     * Positions count from 0, so tab(1) is the second tab; select() runs the tab listeners as a
     * tap would.
     */
    private fun tab(position: Int) = activity.findViewById<TabLayout>(R.id.tab_layout)!!.getTabAt(position)!!.select()

    /** The activity a tap on the view started. */
    private fun tapStarts(id: Int): Activity {
        // Robolectric records started activities without launching them. So the intent is taken
        // from the activity's shadow, and a new activity of that class is built with it and set
        // up.
        activity.findViewById<View>(id)!!.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    }

    @Test
    fun homeShowsTheUnderlyingsAndATileOpensItsCompanyPage() {
        shows("Alpenmilch", "Rheinpharma")
        // A live quote that also moves the colour range: the tile shows the new price, not only the new colour.
        val home = listShowing("Rheinpharma").adapter as HomeAdapter
        home.submitItems(home.items.map { if (it.id == 100002) it.copy(ProductUpdateModel(100002, it.title, lastTraded = 200.0, priceChangePct = -0.2)) else it }, -0.2, home.maxPositiveChangePct)
        // The new price 200.0 is expected with two decimals, "200.00".
        shows("200.00")
        // The tile opens the company page, which shows the full name and its own price.
        tap("Rheinpharma")
        shows("Rheinpharma AG", "259.80")
    }

    @Test
    fun homeCandlesShowTheIndexAboveItsUnderlyings() {
        shows("Alpenmilch")
        val list = listShowing("Alpenmilch")
        // Toggling swaps the adapter of the same RecyclerView, so the check below reads
        // list.adapter again each round.
        activity.findViewById<View>(R.id.menu_watchlist_toggle)!!.performClick()

        until("the SMI above the candles of its three underlyings") {
            // The title comes from the nearest ancestor of the list whose subtree holds a
            // summary_title view. All three conditions must hold in the same round: the index
            // title, a CandleAdapter and three items.
            generateSequence(list as View) { it.parent as? View }.firstNotNullOf { it.findViewById<TextView>(R.id.summary_title) }.text == "SMI" && list.adapter is CandleAdapter && list.adapter!!.itemCount == 3
        }
        shows("Gotthard Bank")
    }

    @Test
    fun homeFundsTabShowsTheFundsAndATileOpensTheFundPage() {
        tab(2)
        shows("Swiss Equity ETF")
        tap("Swiss Equity ETF")
        shows("Swiss Equity Tracker ETF", "118.70")
    }

    @Test
    fun companyPageShowsTheUnderlyingItsWarrantsAndMiniFuturesAndTheirFilters() {
        // Reaches the company page by its graph id, with createArguments building the bundle for
        // id 100001.
        nav.navigate(R.id.companyFragment, CompanyFragment.createArguments(100001))
        shows("Alpenmilch Holding AG", "98.90")
        tab(1)
        shows("Put ALPM 92.00")
        // The filter screen opens as its own activity, so later checks pass it as the screen.
        val filter = tapStarts(R.id.txt_filter_products)
        val strikes = filter.findViewById<RangeSeekBar>(R.id.strike_range)!!
        // 92 and 100 are the lowest and highest strikes the filter took from the underlying's
        // warrants.
        until("the strike range of the underlying's warrants", filter) { strikes.min == 92f && strikes.max == 100f }
        shows("Alpenmilch", screen = filter)
        assertFalse(filter.findViewById<RangeSeekBar>(R.id.maturity_range)!!.leftSB.descriptionText().endsWith("1970"))
        // Cleared, then applied: a filter that sets nothing comes back as none.
        menu(R.id.clear_filter_btn, filter)
        filter.findViewById<View>(R.id.apply_button)!!.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(filter).resultCode)
        // getParcelableExtra gives null both when the extra is absent and when it holds null, so
        // either case passes.
        assertNull(shadowOf(filter).resultIntent.getParcelableExtra<FilterModel>("FILTER"))
        tab(2)
        // The third tab lists mini futures; the filter opened from there shows the underlying's
        // price and name.
        shows("Mini Long ALPM 85.00")
        shows("98.90", "Alpenmilch", screen = tapStarts(R.id.txt_filter_products))
    }

    @Test
    fun aMiniFutureFilterWithOneStrikeTakesATapOnTheCurrentPrice() {
        nav.navigate(R.id.companyFragment, CompanyFragment.createArguments(100003))
        shows("Gotthard Bank Group AG", "24.42")
        tab(2)
        shows("Mini Short GOTB 28.00")
        val filter = tapStarts(R.id.txt_filter_products)
        // With one strike the filter uses slider_three. The price row appears only once the
        // current price has loaded, hence the wait.
        val strikes = filter.findViewById<RangeSeekBar>(R.id.slider_three)!!
        val price = filter.findViewById<View>(R.id.equity_price_layout)!!
        until("the current price", filter) { price.visibility == View.VISIBLE }
        // toList copies the values now, so a later change to the same array cannot make the
        // comparison pass by itself.
        val range = strikes.currentRange.toList()
        price.performClick()
        assertEquals(range, strikes.currentRange.toList())
    }

    @Test
    fun companyTopWarrantsOpenTheirDetailAndCompanyNewsListsTheNews() {
        open(CompanyTopWarrantsFragment::class.java, bundleOf("collectionId" to 100001))
        shows("Put ALPM 92.00")
        tap("Put ALPM 92.00")
        shows("WALP2", "Alpenmilch Holding AG")
        open(CompanyNewsFragment::class.java, bundleOf("collectionId" to 100001))
        shows("Alpenmilch raises its full-year outlook")
    }

    @Test
    fun warrantsListShowsTheWarrantsAndARowOpensItsDetail() {
        nav.navigate(R.id.warrantsFragment)
        shows("Put ALPM 92.00")
        val list = listShowing("Put ALPM 92.00")
        // When the row is not yet on screen, the list scrolls down 200 pixels. let { false } keeps
        // that branch from ending the wait, so scrolling repeats until the row shows or 8 seconds
        // pass.
        until("the range warrant's row") { find("Range GOTB 24.00") != null || list.scrollBy(0, 200).let { false } }
        tap("Range GOTB 24.00")
        shows("WGOT3", "Gotthard Bank Group AG")
        // Its barriers: the cap is the upper (27), the floor the lower (22).
        until("cap 27.00, floor 22.00") {
            // Exact text equality, so both barriers must be formatted with two decimals.
            activity.findViewById<TextView>(R.id.cap)!!.text == "27.00" && activity.findViewById<TextView>(R.id.floor)!!.text == "22.00"
        }
    }

    @Test
    fun aWarrantsAlertIconOpensItsAlertsWhichSaveAndAreReadBack() {
        nav.navigate(R.id.warrantsFragment)
        shows("Put ALPM 92.00")
        tap("Put ALPM 92.00")
        shows("WALP2")
        // Each call taps the menu item again and builds a new UnderlyingAlertsActivity from the
        // intent it started. The second call therefore reads saved state rather than the first
        // editor's fields.
        fun editor(): Activity {
            menu(R.id.menu_manage_alerts)
            return Robolectric.buildActivity(UnderlyingAlertsActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        }
        // The list keeps this order, which the expected lists below follow.
        fun Activity.switches() = listOf(R.id.switchNotifications, R.id.switchDarkMode, R.id.switchAlerts).map { findViewById<CompoundButton>(it)!!.isChecked }
        val editor = editor()
        // The form is compared only after the price arrives, so it has finished loading.
        until("the warrant's price", editor) { editor.findViewById<TextView>(R.id.currentPriceValue)!!.text.isNotEmpty() }
        // A warrant without alerts starts with all three switches off.
        assertEquals(listOf(false, false, false), editor.switches())

        // A price near 0 and a volume the editor writes with a thousands separator (1,240.00).
        editor.findViewById<CompoundButton>(R.id.switchNotifications)!!.isChecked = true
        editor.findViewById<EditText>(R.id.searchInput)!!.setText("0.01")
        editor.findViewById<CompoundButton>(R.id.switchDarkMode)!!.isChecked = true
        editor.findViewById<RangeSeekBar>(R.id.priceRange)!!.leftSB.setValue(12.4f)
        editor.findViewById<View>(R.id.applyButton)!!.performClick()
        // The editor finishes itself once saving is done, which is the signal waited for here.
        until("the alerts saved", editor) { editor.isFinishing }

        val reopened = editor()
        // Reopening reads the alerts back: the first two switches on, the third off, the typed
        // value shown, and the range's left value within 0.01 of 12.4.
        until("price and volume switched on, expiry off", reopened) { reopened.switches() == listOf(true, true, false) }
        shows("0.01", screen = reopened)
        assertEquals(12.4f, reopened.findViewById<RangeSeekBar>(R.id.priceRange)!!.currentRange[0], 0.01f)
        // A price switched on but left empty: the other alerts are saved without it.
        reopened.findViewById<EditText>(R.id.searchInput)!!.setText("")
        reopened.findViewById<View>(R.id.applyButton)!!.performClick()
        until("the alerts saved without a price", reopened) { reopened.isFinishing }
    }

    @Test
    fun mostActiveShowsTheMostTradedWarrantsAndARowOpensItsDetail() {
        // Opened with no arguments, so the screen loads its list without an id.
        open(MostActiveFragment::class.java, null)
        shows("Call GOTB 25.00 Apr 27", "Gotthard Bank Group AG")
        tap("Call GOTB 25.00 Apr 27")
        shows("WGOT1", "5000055")
    }

    @Test
    fun miniFuturesListShowsTheMiniFuturesAndARowOpensItsDetail() {
        nav.navigate(R.id.quanoVanFragment)
        shows("Mini Long ALPM 85.00")
        tap("Mini Long ALPM 85.00")
        shows("Mini Future Long on Alpenmilch (Open End)")
    }
}
