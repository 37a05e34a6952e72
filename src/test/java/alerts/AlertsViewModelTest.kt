/*
 * Checks that a price alert saved through the editor view model is stored through the alerts
 * repository, read back by the editor and listed by the list view model, and that removing it from
 * the list clears it. Both view models share one repository and the graph's api and dao, so what
 * one writes the other reads. Both tests start by saving an alert 10% above the product's last
 * traded price, and the graph is closed after each test.
 */
package alerts

import app.realtime.ScreenGraph
import app.di2.AlertsRepositoryFactory
import app.di2.CardRepositoryFactory
import app.di2.DocumentRepositoryFactory
import app.di2.ProfileRepositoryFactory
import app.di2.SettingsRepositoryFactory
import app.di2.StatementRepositoryFactory
import com.obvevia.premarket.models.ProductType
import com.obvevia.premarket.models.responseModel.Resource
import com.obvevia.premarket.models.serverModels.AlertItemModel
import com.obvevia.premarket.models.serverModels.AlertSendModel
import com.obvevia.premarket.models.serverModels.AlertsModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.obvevia.premarket.ui.alerts.AlertsViewModel as AlertEditorViewModel

/** The alert editor's and the alert list's view models over the alerts repository and the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class AlertsViewModelTest {
    private val graph = ScreenGraph(60_000)
    private val repository = AlertsRepositoryFactory.provideAlertsRepository(graph.api, graph.dao)
    private val editor = AlertEditorViewModel(
        SettingsRepositoryFactory.get(graph.api, graph.dao), repository, StatementRepositoryFactory.get(graph.api, graph.dao),
        DocumentRepositoryFactory.get(graph.api, graph.dao), ProfileRepositoryFactory.get(graph.api, graph.dao),
        CardRepositoryFactory.get(graph.api, graph.dao), Dispatchers.IO
    )
    /**
     * Lazy, so the list view model is first built when listedIds runs, which in both tests comes
     * after setPriceAlert has saved the alert.
     */
    private val list by lazy { AlertsViewModel(repository, graph.dao, graph.networkState) }
    /**
     * Read once, when the test instance is built; the !! fails the test if the server gives no
     * last traded price.
     */
    private val price = runBlocking { graph.api.getUnderlying(100001) }.lastTraded!!

    @After
    fun tearDown() = graph.close()

    /**
     * Waits for the first Success state and maps each AlertsModel row to its product id; the casts
     * fail the test if the data is not a list of AlertsModel.
     */
    private fun listedIds() = (graph.await(list.state, "the alerts list") { it is Resource.Success } as Resource.Success<*>).data
        .let { it as List<*> }.map { (it as AlertsModel).productId }

    private fun setPriceAlert() {
        // The value is sent as text; a price of 200 gives a value close to 220.
        editor.updateAlerts(100001, listOf(AlertSendModel(0, "Price", (price * 1.1).toString())))
        // The predicate accepts the first emitted value, so that value must already be
        // success(Unit).
        assertEquals(Resource.success(Unit), graph.await(editor.alertUpdateState, "the alert save") { true })
    }

    @Test
    fun aPriceAlertSetInTheEditorIsReadBackAndListed() {
        setPriceAlert()

        editor.loadDetails(100001, ProductType.UNDERLYING)
        val criteria = (graph.await(editor.alertsLiveData, "the alert criteria") { it is Resource.Success } as Resource.Success<List<AlertItemModel>>).data
        // The tolerance absorbs rounding from sending the double as text and reading it back.
        assertEquals(price * 1.1, criteria.single { it.criterion == "Price" }.value!!, 1e-6)
        assertEquals(listOf(100001), listedIds())
    }

    @Test
    fun removingFromTheListDeletesTheProductsAlerts() {
        setPriceAlert()
        assertEquals(listOf(100001), listedIds())

        // The list's remove action signals the product id on alertsSignal once the alerts are
        // gone.
        list.updateAlert(100001)

        assertEquals(Resource.success(100001), graph.await(list.alertsSignal, "the alerts signal") { true })
        assertTrue(listedIds().isEmpty())
        // Every criterion of the product comes back with a null value after the removal.
        assertTrue(runBlocking { repository.getAlerts(100001) }.all { it.value == null })
    }
}
