package premarket.repository

import com.obvevia.premarket.models.serverModels.FxBaseCurrency
import com.obvevia.premarket.models.serverModels.FxModel

/** Currency pairs and precious metals. */
interface FxRepository {
    suspend fun fetchMetal(underlyingId: Int): FxModel?
    suspend fun fetchCurrency(underlyingId: Int): FxModel?
    suspend fun fetchCurrencyList(baseCurrency: FxBaseCurrency): List<FxModel>
    suspend fun fetchMetalList(baseCurrency: FxBaseCurrency): List<FxModel>
}
