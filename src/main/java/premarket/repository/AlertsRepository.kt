package premarket.repository

import com.obvevia.premarket.models.serverModels.AlertItemModel
import com.obvevia.premarket.models.serverModels.AlertSendModel
import com.obvevia.premarket.models.serverModels.AlertsModel

/** Price, volume and expiry alerts per product, kept on the server; the list is also stored locally. */
interface AlertsRepository {

    /** The products that have alerts; the list is stored. */
    suspend fun getAlerts(): List<AlertsModel>

    /** A product's alert criteria: one per criterion that applies, with the value set or null. */
    suspend fun getAlerts(productId: Int): List<AlertItemModel>

    /** Loads the list from the server into the store again. */
    suspend fun sync() {
        getAlerts()
    }

    /** Replaces all alerts of the product with these. */
    suspend fun updateAlerts(productId: Int, alerts: List<AlertSendModel>)
    suspend fun setAlerts(productId: Int, alerts: List<AlertSendModel>) = updateAlerts(productId, alerts)

    /** Removes all alerts of the product. */
    suspend fun deleteAlerts(productId: Int)
    suspend fun updateAlert(productId: Int) = deleteAlerts(productId)
}
