package premarket.repository

import app.api.ApiService
import app.repository.PremarketDao
import com.obvevia.premarket.models.serverModels.AlertItemModel
import com.obvevia.premarket.models.serverModels.AlertSendModel
import com.obvevia.premarket.models.serverModels.AlertsModel

class AlertsRepositoryImpl(
    private val api: ApiService,
    private val database: PremarketDao
) : AlertsRepository {

    override suspend fun getAlerts(): List<AlertsModel> {
        // The stored list (read back by clearAllWarrants) is replaced before it is returned.
        return api.getAlerts().also { database.saveAlerts(it) }
    }

    override suspend fun getAlerts(productId: Int): List<AlertItemModel> = api.getAlerts(productId)

    override suspend fun updateAlerts(productId: Int, alerts: List<AlertSendModel>) {
        // The screen builds each condition with id 0; the server takes the product id in it.
        database.saveAlerts(api.setAlerts(alerts.map { it.copy(id = productId) }))
    }

    override suspend fun deleteAlerts(productId: Int) {
        api.deleteAlerts(productId)
    }
}
