package premarket.repository

import com.obvevia.premarket.models.serverModels.CryptoModel

interface CryptoRepository {
    suspend fun fetchCryptoList(): List<*>
    suspend fun fetchCrypto(id: Int): CryptoModel

    // The names the screens use for the same calls.
    suspend fun getCryptos(): List<CryptoModel> = fetchCryptoList().filterIsInstance<CryptoModel>()
    suspend fun getCrypto(id: Int) = fetchCrypto(id)
    suspend fun getProduct(id: Int) = fetchCrypto(id)
}
