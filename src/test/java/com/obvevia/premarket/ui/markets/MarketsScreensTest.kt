package com.obvevia.premarket.ui.markets

import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.tabs.TabLayout
import com.obvevia.premarket.ui.markets.cryptos.CryptoDetailFragment
import com.obvevia.premarket.ui.markets.cryptos.CryptosFragment
import android.widget.TextView
import com.obvevia.premarket.ui.markets.indices.MarketsIndicesFragment
import org.junit.Assert.assertEquals
import androidx.recyclerview.widget.RecyclerView
import app.connection.SocketSettings
import com.obvevia.premarket.R
import com.obvevia.premarket.models.serverModels.FxType
import com.obvevia.premarket.ui.markets.fx.FxFragment
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import java.net.ServerSocket
import org.junit.AfterClass
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.server.Main

/** The markets screens as DaggerAppComponent injects them, in a plain Hilt activity, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class MarketsScreensTest {
    class Host : FragmentActivity(), GeneratedComponentManagerHolder {
        private val manager by lazy { ActivityComponentManager(this) }
        override fun componentManager() = manager
        override fun generatedComponent(): Any = manager.generatedComponent()
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.Theme_Premarket)
            super.onCreate(savedInstanceState)
        }
    }

    companion object {
        private lateinit var server: Main

        // Before the application starts, which reads both addresses.
        @BeforeClass @JvmStatic
        fun startServer() {
            val zmqPort = ServerSocket(0).use { it.localPort }
            server = Main.start(0, zmqPort, 10)
            System.setProperty("premarket.baseUrl", "http://127.0.0.1:${server.httpPort}/")
            System.setProperty(SocketSettings.ADDRESS_PROPERTY, "tcp://127.0.0.1:$zmqPort")
        }

        @AfterClass @JvmStatic
        fun stopServer() {
            System.clearProperty("premarket.baseUrl")
            System.clearProperty(SocketSettings.ADDRESS_PROPERTY)
            server.close()
        }
    }

    private fun show(page: Fragment): Fragment {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        return page
    }

    /** Runs the main looper until the page's list has rows. */
    private fun awaitRows(page: Fragment, listId: Int): RecyclerView {
        val list = page.requireView().findViewById<RecyclerView>(listId)!!
        val end = System.currentTimeMillis() + 15_000
        while ((list.adapter?.itemCount ?: 0) == 0) {
            if (System.currentTimeMillis() > end) fail("no rows")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return list
    }

    @Test
    fun fxPageListsTheServersRates() {
        awaitRows(show(FxFragment.newInstance(FxType.METAL)), R.id.recyclerView)
    }

    @Test
    fun cryptoPageListsTheServersCryptos() {
        assertEquals(3, awaitRows(show(CryptosFragment()), R.id.markets_list).adapter!!.itemCount)
    }

    @Test
    fun marketsTabOpensOnTheServersIndices() {
        val markets = show(MarketsFragment())
        assertEquals(3, markets.requireView().findViewById<TabLayout>(R.id.tabs)!!.tabCount)
        // The pager adds its first page on its first layout.
        shadowOf(Looper.getMainLooper()).idle()
        val indices = markets.childFragmentManager.fragments.single { it is MarketsIndicesFragment }
        awaitRows(indices, R.id.markets_list)
    }

    @Test
    fun cryptoDetailShowsTheServersCrypto() {
        // Opened with the id only: the name comes from the server.
        val page = CryptoDetailFragment().apply { arguments = CryptoDetailFragment.ARGS.createArgs(400001, null, null) }
        val name = show(page).requireView().findViewById<TextView>(R.id.value2)!!
        val end = System.currentTimeMillis() + 15_000
        while (name.text.isNullOrEmpty()) {
            if (System.currentTimeMillis() > end) fail("no crypto name")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
