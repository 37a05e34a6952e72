package premarket.repository

import com.obvevia.premarket.models.serverModels.CryptoModel

interface CryptoRepository {
    suspend fun fetchCryptoList(): List<*>
    suspend fun fetchCrypto(id: Int): CryptoModel
}
