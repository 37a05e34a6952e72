/*
 * Fetches crypto data from the API and saves each result through the DAO before returning it.
 */
package premarket.repository

import app.repository.PremarketDao
import com.obvevia.premarket.models.serverModels.CryptoModel
import app.api.ApiService

class CryptoRepositoryImpl(
    private val api: ApiService,
    private val database: PremarketDao
) : CryptoRepository {
    override suspend fun fetchCryptoList(): List<*> {
        val list = api.fetchCryptoList()
        // If the API call throws, nothing is saved; if the save throws, the fetched list is not
        // returned.
        database.saveAllSessions(list)
        return list
    }
    override suspend fun fetchCrypto(id: Int): CryptoModel {
        val cryptoModel = api.fetchCrypto(id)
        database.saveCrypto(cryptoModel)
        return cryptoModel
    }
}
