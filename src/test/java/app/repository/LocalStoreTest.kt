/*
 * Works on the Realm-backed DAO built by the app's factories and checks two storage rules. A chart
 * is kept once per product id and period, and the last save wins. An fx row stays in every type
 * and base-currency list it was saved through. Each test makes its own DAO over the application's
 * Realm instance.
 */
package app.repository

import app.di2.RealmDatabaseFactory
import app.di2.RealmInstanceFactory
import chart.ChartInterval
import com.obvevia.premarket.models.ChartData
import com.obvevia.premarket.models.Data
import com.obvevia.premarket.models.serverModels.FxBaseCurrency
import com.obvevia.premarket.models.serverModels.FxModel
import com.obvevia.premarket.models.serverModels.FxType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The local store as the program wires it: RealmModule's runner and repository over the Realm store. */
@RunWith(RobolectricTestRunner::class)
class LocalStoreTest {

    /**
     * A new DAO on each call, over the application's Realm, with Dispatchers.IO as its dispatcher.
     */
    private fun dao(): PremarketDao = RealmDatabaseFactory.get(
        RealmInstanceFactory.get(RuntimeEnvironment.getApplication()), Dispatchers.IO
    )

    /**
     * A minimal fx row with only the id, title and last traded price set, so the saves can be told
     * apart by price alone.
     */
    private fun fx(id: Int, lastTraded: Double) = FxModel().apply {
        this.id = id
        this.title = "EUR/CHF"
        this.lastTraded = lastTraded
    }

    @Test
    fun savedChartIsReadBackAndKeptOncePerIdAndPeriod() = runBlocking {
        val dao = dao()
        dao.saveChart(42, ChartInterval.ONE_MONTH, ChartData(listOf(Data(1L, 1f), Data(2L, 2f)), 5))
        dao.saveChart(42, ChartInterval.YEAR, ChartData(listOf(Data(3L, 3f)), 7))
        // This is the second save of id 42 for ONE_MONTH, with a null second value. It must
        // replace the first one rather than add a row, and the YEAR chart must stay as it was.
        dao.saveChart(42, ChartInterval.ONE_MONTH, ChartData(listOf(Data(4L, 4f)), null))

        assertEquals(ChartData(listOf(Data(4L, 4f)), null), dao.getProductByIdAndName(42, ChartInterval.ONE_MONTH.period))
        assertEquals(ChartData(listOf(Data(3L, 3f)), 7), dao.getProductByIdAndName(42, ChartInterval.YEAR.period))
        // An id that was never saved gives null, not an empty chart.
        assertNull(dao.getProductByIdAndName(43, ChartInterval.ONE_MONTH.period))
    }

    @Test
    fun fxRowStaysInEveryBaseCurrencyListItWasSavedIn() = runBlocking {
        val dao = dao()
        // Saves 300001 and 300002 under the CHF list, then 300001 alone under the USD list.
        dao.getFxRates(listOf(fx(300001, 1.10), fx(300002, 0.90)), FxType.CURRENCY, FxBaseCurrency.CHF)
        dao.getFxRates(listOf(fx(300001, 1.12)), FxType.CURRENCY, FxBaseCurrency.USD)
        // A new CHF list drops the rows that were only in the CHF list.
        dao.getFxRates(listOf(fx(300001, 1.11)), FxType.CURRENCY, FxBaseCurrency.CHF)

        assertEquals(listOf(300001), dao.getFxRate(FxType.CURRENCY, FxBaseCurrency.CHF).map { it.id })
        assertEquals(listOf(300001), dao.getFxRate(FxType.CURRENCY, FxBaseCurrency.USD).map { it.id })
        // EUR was never saved, so its list comes back empty, not null.
        assertEquals(emptyList<Int>(), dao.getFxRate(FxType.CURRENCY, FxBaseCurrency.EUR).map { it.id })
        // The row for 300001 carries the last price written, 1.11, whichever list wrote it, and
        // the 0.0 delta demands exact equality.
        assertEquals(1.11, dao.getFxByIdAndType(300001, FxType.CURRENCY)!!.lastTraded!!, 0.0)
    }
}
