/*
 * Drives the app's start-up screens under Robolectric against a local HTTP server that is opened
 * once before the application starts and closed after the last test. Each test builds activities,
 * pumps the main looper through waitFor until an asynchronous step has landed, then reads which
 * activity the app asked to start from the shadow application's queue. signIn goes through the
 * real login screen, so later steps in a test begin with a stored session. storage() reads that
 * session back with the same crypto factories the app uses.
 */
package com.obvevia.premarket.ui.main

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import android.view.View
import android.view.ViewGroup
import androidx.navigation.Navigation
import com.google.android.material.bottomnavigation.BottomNavigationView
import app.realtime.StandIn
import app.realtime.dropLeftStatistics
import app.di2.CryptoControllerFactory
import app.di2.CryptoModule
import app.di2.DeCryptorFactory
import app.di2.EnCryptorFactory
import app.di2.SecureStorageFactory
import com.obvevia.premarket.R
import com.obvevia.premarket.ui.disclaimer.DisclaimerActivity
import com.obvevia.premarket.ui.login.LoginActivity
import com.obvevia.premarket.ui.promotion.PromotionActivity
import com.obvevia.premarket.ui.splash.SplashActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import premarket.repository.LocalStorage

/**
 * The start path through the real AppApplication and its DaggerAppComponent, against the stand-in
 * server: sign-in, splash to main (with a session, and without one: then main asks for a sign-in), the
 * bottom navigation, the disclaimer, the promotion and a push's deep link.
 */
@RunWith(RobolectricTestRunner::class)
class StartPathTest {

    /**
     * Shared by all tests of the class: one server serves the whole run, and what a test changes
     * on it is still there for the tests after it.
     */
    companion object {
        private lateinit var server: StandIn

        // Before the application starts: it builds its HTTP stack in onCreate.
        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StandIn(60_000)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.close()
    }

    /**
     * A getter, not a stored value, because Robolectric gives each test its own application
     * instance.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** A storage over the same preferences as the app's. */
    private fun storage(): LocalStorage = CryptoModule().let { crypto ->
        SecureStorageFactory.provideSecureStorage(
            crypto, app, CryptoControllerFactory.get(crypto, EnCryptorFactory.get(crypto), DeCryptorFactory.get(crypto), app)
        )
    }

    /**
     * Polls the condition, idling the main looper and sleeping 20 ms between tries so that replies
     * from background threads can post their results; it stops trying after 15 s.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The condition is evaluated once more here, so a result that lands exactly at the
        // deadline still passes.
        assertTrue("timed out", condition())
    }

    /**
     * Each call consumes one recorded start, in the order they were made, and gives null once the
     * queue is empty.
     */
    private fun nextStarted(): String? = shadowOf(app).nextStartedActivity?.component?.className

    /**
     * Finishing the login activity is the sign that the server answered and the session was
     * written, so callers may read storage right after this returns.
     */
    private fun signIn(email: String = "anna@example.com"): Activity {
        dropLeftStatistics()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.requireViewById<EditText>(R.id.login_email).setText(email)
        login.requireViewById<View>(R.id.login_submit).performClick()
        // The login reply arrives asynchronously, so a check right after the click would see the
        // activity still open.
        waitFor { login.isFinishing }
        return login
    }

    /**
     * Depth-first over the tree: a TextView contributes its text, a group contributes its
     * children's texts in child order, and any other view contributes nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun signInStoresASubscriberSession() {
        val login = signIn("new.user@example.com")

        // The login screen reports RESULT_OK to whoever started it.
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        // A fresh storage over the same preferences is used, so these checks prove the values were
        // persisted and not only held by the login screen.
        assertTrue(storage().isLoggedIn)
        assertEquals("new.user@example.com", storage().email)
    }

    @Test
    fun splashWithAStoredSessionOpensMain() {
        // The session must exist before the splash is built, because the splash decides where to
        // go while it starts.
        signIn()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        waitFor { splash.isFinishing }

        assertEquals(MainActivity::class.java.name, nextStarted())
    }

    @Test
    fun withoutASessionTheSplashStillOpensMainWhichAsksForASignIn() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitFor { splash.isFinishing }
        // The intent the splash fired is reused, so main starts exactly as the splash asked.
        val main = shadowOf(app).nextStartedActivity

        Robolectric.buildActivity(MainActivity::class.java, main).setup()

        // Drains every start queued by main's setup, because the sign-in need not be the first
        // one.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component?.className }.toList()
        assertTrue(started.toString(), LoginActivity::class.java.name in started)
    }

    @Test
    fun aTabOpensItsScreenAndTheWatchListAsksForASignIn() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = main.requireViewById<BottomNavigationView>(R.id.main_navigation)
        // Empties the queue of starts from main's setup, so the later nextStarted sees only what
        // the watch-list tab starts.
        generateSequence { shadowOf(app).nextStartedActivity }.count()

        tabs.selectedItemId = R.id.navMarketsFragment
        // The tab switch goes through navigation, which needs the looper to run before the
        // destination changes.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.navMarketsFragment, Navigation.findNavController(main, R.id.navHostFragment).currentDestination?.id)

        // No sign-in was done in this test, so selecting the watch list starts the login screen
        // instead of showing a tab.
        tabs.selectedItemId = R.id.navWatchList
        assertEquals(LoginActivity::class.java.name, nextStarted())
    }

    @Test
    fun acceptingTheDisclaimerOpensThePromotion() {
        val disclaimer = Robolectric.buildActivity(DisclaimerActivity::class.java).setup().get()

        // A click on the page title counts as accepting here; the disclaimer then finishes and
        // starts the promotion.
        disclaimer.requireViewById<View>(R.id.page_title).performClick()

        assertTrue(disclaimer.isFinishing)
        assertEquals(PromotionActivity::class.java.name, nextStarted())
    }

    @Test
    fun thePromotionShowsOncePerChange() {
        // The promotion query needs a session, so the test signs in first.
        signIn()
        val opened = mutableListOf<String?>()
        // Drains the queue into the list on every call, so the count covers every start since main
        // was built. For example, one promotion at setup followed by none on a resume keeps the
        // count at 1.
        fun promotions(): Int {
            generateSequence { shadowOf(app).nextStartedActivity }.forEach { opened += it.component?.className }
            return opened.count { it == PromotionActivity::class.java.name }
        }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor { promotions() == 1 }

        // A resume with no change on the server: the second and the idle give any refetch time to
        // land before the count is checked.
        main.pause().resume()
        Thread.sleep(1_000)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, promotions())

        // Changes the promotion on the server with the session's own token, so the next resume
        // finds a newer promotion and shows it again.
        OkHttpClient().newCall(
            Request.Builder().url("http://127.0.0.1:${server.httpPort}/api/promotion")
                .header("Authorization", "Bearer ${storage().accessToken}")
                .put("""{"Title":"Spring offer"}""".toRequestBody("application/json".toMediaType())).build()
        ).execute().close()
        main.pause().resume()
        waitFor { promotions() == 2 }
    }

    @Test
    fun aPushOpensTheNewsItemOrFundPageItNames() {
        signIn()
        // Builds main from the intent a push would carry, with a product id and a product type id
        // as string extras.
        fun push(id: String, type: String) = Robolectric.buildActivity(
            MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra("ProductId", id).putExtra("ProductTypeId", type)
        ).setup().get()
        // Type "10" leads to the news detail of item 700001.
        val main = push("700001", "10")

        val nav = Navigation.findNavController(main, R.id.navHostFragment)
        assertEquals(R.id.newsDetailFragment, nav.currentDestination?.id)
        // The destination is set at once, but the story's text arrives from the server later,
        // hence the wait.
        waitFor { "Alpenmilch raises its full-year outlook" in texts(main.window.decorView) }
        // An ETF (type 3) opens the funds page.
        assertEquals(R.id.fundCompanyFragment, Navigation.findNavController(push("100201", "3"), R.id.navHostFragment).currentDestination?.id)
    }
}
