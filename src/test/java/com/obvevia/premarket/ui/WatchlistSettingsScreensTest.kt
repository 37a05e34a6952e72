/*
 * Signs in through LoginActivity as a user would, seeds the watch list with direct HTTP calls
 * carrying the stored access token, then drives MainActivity's tabs, rows, dialogs and More
 * entries. Each test checks both what the screen shows and what the server holds. waitFor pumps
 * the main looper for up to 15 seconds before asserting; screen resolves the fragment on show
 * through the nested navigation host, and dialog finds dialog fragments by tag. The server lives
 * for the whole class; the failure test closes it and replaces it with a new one on the same
 * ports, so later tests still reach it.
 */
package com.obvevia.premarket.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import app.realtime.StandIn
import app.realtime.dropLeftStatistics
import chart.ChartInterval
import com.obvevia.premarket.AppApplication
import com.obvevia.premarket.R
import com.obvevia.premarket.ui.alerts.UnderlyingAlertsActivity
import com.obvevia.premarket.ui.login.LoginActivity
import com.obvevia.premarket.ui.main.MainActivity
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The watch list, settings, More, contact, phone and error dialogs as the app runs them after a
 * sign-in: MainActivity's tabs and navigation, screens injected through DaggerAppComponent, against
 * the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class WatchlistSettingsScreensTest {
    companion object {
        private lateinit var server: StandIn

        @BeforeClass @JvmStatic
        fun startServer() {
            server = StandIn(300)
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.close()
    }

    /**
     * Read from the application on each use. call takes its access token from it, and the settings
     * test reads chartRange and phoneNumber from it.
     */
    private val storage get() = (RuntimeEnvironment.getApplication() as AppApplication).workerFactory
    private lateinit var main: MainActivity

    private fun waitFor(what: String, condition: () -> Boolean) {
        // The condition is checked once more after the loop, so one that turns true at the
        // deadline still passes. Conditions that call the server send a request every round.
        val end = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(what, condition())
    }

    /** Signs in as a user does, then opens the main screen on [tab]. */
    private fun open(tab: Int, vararg watched: Int) {
        dropLeftStatistics()
        // The email is typed and submitted as a user would; LoginActivity finishing marks the
        // sign-in as done.
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.requireViewById<EditText>(R.id.login_email).setText("anna@example.com")
        login.requireViewById<View>(R.id.login_submit).performClick()
        waitFor("signed in") { login.isFinishing }
        // Entries are added on the server after sign-in, because call needs the token, and before
        // MainActivity is built, so its first load already holds them.
        watched.forEach { call("POST", "watchlist/$it") }
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // tab is a navigation item id; idling runs the fragment transaction it starts.
        main.requireViewById<View>(tab).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Requests go to /api on the server's HTTP port with the bearer token. POST gets an empty body
     * because OkHttp requires one for it; other methods get none. use closes the response after
     * the body is read.
     */
    private fun call(method: String, path: String): String = OkHttpClient().newCall(
        Request.Builder().url("http://127.0.0.1:${server.httpPort}/api/$path")
            .header("Authorization", "Bearer ${storage.accessToken}")
            .method(method, if (method == "POST") ByteArray(0).toRequestBody() else null).build()
    ).execute().use { it.body!!.string() }

    private val nav get() = Navigation.findNavController(main, R.id.navHostFragment)
    /**
     * The nav host is the activity's primary navigation fragment, and its own primary navigation
     * child is the screen on show; each !! throws if that fragment is missing.
     */
    private val screen: Fragment get() = main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!

    /**
     * Lists every view under root, root first, whether visible or not.
     */
    private fun views(root: View = main.window.decorView): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

    /**
     * Needs the whole text to equal text, not just contain it, and the view to be shown, which
     * also requires every ancestor to be visible.
     */
    private fun shown(text: String, root: View = main.window.decorView) =
        views(root).firstOrNull { it is TextView && it.isShown && it.text.toString() == text }

    /** Taps [view] as a finger would: the nearest view up the tree that listens to clicks. */
    private fun tap(view: View?) {
        // A null view gives an empty sequence, so first() throws just as it does when no ancestor
        // listens to clicks.
        generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Looked up in the current screen's child fragment manager; null when no dialog with that tag
     * is there.
     */
    private fun dialog(tag: String) = screen.childFragmentManager.findFragmentByTag(tag) as DialogFragment?

    @Test
    fun watchListShowsTheServersProductsAndARowOpensItsDetail() {
        open(R.id.navWatchList, 100001)

        waitFor("row") { shown("Alpenmilch") != null }
        tap(shown("Alpenmilch"))
        waitFor("detail") { nav.currentDestination!!.id == R.id.companyFragment }
    }

    @Test
    fun aListedProductsPriceFollowsTheLiveFeed() {
        open(R.id.navWatchList, 100001)
        waitFor("row") { shown("Alpenmilch") != null }
        // The price view is taken from the swipe row holding the name, so another row's price
        // cannot be read.
        val price = views().first { it.id == R.id.swipe && shown("Alpenmilch", it) != null }.requireViewById<TextView>(R.id.watchItemPrice)
        val first = price.text.toString()

        // Passes only once the live feed has changed the text from what the first load showed.
        waitFor("live price") { price.text.toString() != first }
    }

    @Test
    fun searchOpensAProductWhoseStarAddsItToTheList() {
        open(R.id.navWatchList)
        main.requireViewById<EditText>(R.id.editTextSearch).apply { requestFocus(); setText("Rheinph") }

        waitFor("hit") { shown("Rheinpharma") != null }
        tap(shown("Rheinpharma"))
        waitFor("detail") { nav.currentDestination!!.id == R.id.companyFragment }
        val star = main.requireViewById<View>(R.id.cmdAddRemoveFavorite)
        waitFor("star") { star.isEnabled }
        star.performClick()
        // The star's effect is checked in the server's watch list body, not only on screen.
        waitFor("added on the server") { call("GET", "watchlist").contains("\"Id\":100002") }

        // Going back shows the watch list again, now with the new entry.
        main.onBackPressedDispatcher.onBackPressed()
        waitFor("listed") { shown("Rheinpharma") != null }
    }

    @Test
    fun aSwipedRowOpensItsAlertsOrIsRemovedFromTheServerAfterConfirming() {
        open(R.id.navWatchList, 100002)
        waitFor("row") { shown("Rheinpharma") != null }

        val row = views().first { it.id == R.id.swipe && shown("Rheinpharma", it) != null } as com.daimajia.swipe.SwipeLayout
        // open(false) reveals the row's buttons without animating.
        row.open(false)
        row.requireViewById<View>(R.id.icon).performClick()
        // The icon starts the alerts editor, which the application's shadow records.
        assertEquals(UnderlyingAlertsActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
        // The left button only asks first; the positive button of the deleteWatchlist dialog
        // confirms the removal.
        row.requireViewById<View>(R.id.leftImage).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (dialog("deleteWatchlist")!!.dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        waitFor("row gone") { shown("Rheinpharma") == null }
        // The server's list must no longer contain the id anywhere.
        assertTrue(!call("GET", "watchlist").contains("100002"))
    }

    @Test
    fun settingsShowAndSaveTheAlertsSwitchOnTheServerTheChartRangeAndPhoneLocally() {
        open(R.id.navUnderlyingsFragment)
        tap(shown("Settings"))
        val switch = main.requireViewById<android.widget.CompoundButton>(R.id.enable_switch)
        waitFor("user loaded") { switch.isEnabled }
        val before = switch.isChecked
        // The switch's state at load must match the user's flag on the server.
        assertTrue(call("GET", "user").contains("\"IsNotificationForAlertsEnable\":$before"))

        switch.performClick()
        // A tap flips the flag, and the server is polled until it holds the opposite value.
        waitFor("server sees it") { call("GET", "user").contains("\"IsNotificationForAlertsEnable\":${!before}") }
        main.requireViewById<View>(R.id.range_year).performClick()
        // The chart range is stored at once, so no wait is needed.
        assertEquals(ChartInterval.YEAR, storage.chartRange)
        main.requireViewById<EditText>(R.id.phone_number).setText("+41 44 111 11 11")
        main.requireViewById<View>(R.id.reset_button).performClick()
        // The phone number reaches storage only after the reset button is pressed.
        waitFor("phone kept for calls") { storage.phoneNumber == "+41 44 111 11 11" }
    }

    @Test
    fun eachMoreEntryOpensTheScreenItsTitleNames() {
        open(R.id.navUnderlyingsFragment)
        // Each entry's shown title must equal the label of the destination it opens; popBackStack
        // returns to More before the next entry.
        for (title in listOf("Warrants", "Mini futures", "Contact", "Settings", "Chi-square info", "Disclaimer")) {
            tap(shown(title))
            assertEquals(title, nav.currentDestination!!.label)
            nav.popBackStack()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun contactShowsItsPageWhosePhoneLinkOpensTheDialer() {
        open(R.id.navUnderlyingsFragment)
        tap(shown("Contact"))
        val page = main.requireViewById<WebView>(R.id.contact_web_view)

        // Robolectric records the loaded URL rather than rendering the page.
        assertEquals("file:///android_asset/contact.html", shadowOf(page).lastLoadedUrl)
        // The page's client claims tel: links and starts an activity with that URI.
        assertTrue(shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, "tel:+41000000000"))
        assertEquals("tel:+41000000000", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.data.toString())
    }

    @Test
    fun phoneDialogsDoWhatTheirButtonsSay() {
        open(R.id.navWatchList)
        fun tapCall() {
            waitFor("call button") { main.findViewById<View>(R.id.pageAction) != null }
            tap(main.findViewById(R.id.pageAction))
        }
        // Returns the data of the next started activity when it is a dial intent, and otherwise
        // the string "null", since toString is called on the null. Each call takes one started
        // intent off the queue.
        fun dialed() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.takeIf { it.action == Intent.ACTION_DIAL }?.data.toString()

        tapCall()
        // Cancel closes the dialog and dials nothing.
        dialog("phoneDialog")!!.requireView().requireViewById<View>(R.id.cancel_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(dialog("phoneDialog"))

        tapCall()
        // A typed number and confirm start the dialer with that number and close the dialog.
        dialog("phoneDialog")!!.requireView().apply { requireViewById<EditText>(R.id.name_input).setText("+41 44 000 00 00") }
            .requireViewById<View>(R.id.confirm_button).performClick()
        waitFor("dialed") { dialog("phoneDialog") == null }
        assertEquals("tel:+41 44 000 00 00", dialed())

        tapCall()
        dialog("phoneDialog")!!.requireView().requireViewById<View>(R.id.cancel_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // After cancel, no dial intent was started.
        assertEquals("null", dialed())
        tapCall()
        dialog("phoneDialog")!!.requireView().requireViewById<View>(R.id.confirm_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Confirm without typing dials the number entered before, which the dialog kept.
        assertEquals("tel:+41 44 000 00 00", dialed())
    }

    @Test
    fun aNetworkFailureShowsNoNetworkAndAServerFailureShowsServerError() {
        open(R.id.navHomeFragment)
        val port = server.httpPort
        // Closing the inner server makes requests fail to connect, which the watch list reports
        // with noNetworkDialog.
        server.server.close()
        try {
            main.requireViewById<View>(R.id.navWatchList).performClick()
            waitFor("no network") { dialog("noNetworkDialog")?.isResumed == true }
            val noNetwork = dialog("noNetworkDialog")!!
            tap(noNetwork.requireView().requireViewById(R.id.actionButton))
            // The dialog's action button removes it.
            assertTrue(!noNetwork.isAdded)

            // A JDK HttpServer on the same port answers every path with 500 and no body, as -1
            // requests.
            val failing = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
                createContext("/") { it.sendResponseHeaders(500, -1); it.close() }
                start()
            }
            try {
                // Leaving and re-entering the watch list makes it load again, now against the
                // failing server.
                main.requireViewById<View>(R.id.navHomeFragment).performClick()
                main.requireViewById<View>(R.id.navWatchList).performClick()
                waitFor("server error") { dialog("serverErrorDialog")?.isResumed == true }
            } finally {
                failing.stop(0)
            }
        } finally {
            // A new StandIn on the same HTTP and zmq ports replaces the shared server, so the
            // class's other tests and stopServer use a running one.
            server = StandIn(300, port, server.zmqPort)
        }
    }
}
