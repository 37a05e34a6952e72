package premarket.repository

import app.repository.PremarketDao
import com.obvevia.premarket.models.serverModels.FxBaseCurrency
import com.obvevia.premarket.models.serverModels.FxModel
import com.obvevia.premarket.models.serverModels.FxType
import app.api.ApiService

/**
 * Implementation for fetching FX data from network and saving it to the db.
 */
internal class FxRepositoryImpl(private val api: ApiService, private val database: PremarketDao) :
    FxRepository {

    /**
     * The fetched model is saved as METAL before it is returned, so if saving throws, the caller
     * gets no model.
     */
    override suspend fun fetchMetal(underlyingId: Int): FxModel? {
        val model = api.fetchMetal(underlyingId)
        database.saveFx(model, FxType.METAL)
        return model
    }

    /**
     * Same order as fetchMetal, but the model is stored as CURRENCY.
     */
    override suspend fun fetchCurrency(underlyingId: Int): FxModel? {
        val model = api.fetchCurrency(underlyingId)
        database.saveFx(model, FxType.CURRENCY)
        return model
    }

    /**
     * The when has no else branch, so a new FxBaseCurrency value will not compile until a branch
     * is added here and in fetchMetalList.
     */
    override suspend fun fetchCurrencyList(baseCurrency: FxBaseCurrency): List<FxModel> {
        // only the flag of the requested base currency is passed, the rest keep their defaults
        val list = when (baseCurrency) {
            FxBaseCurrency.EUR -> api.fetchCurrencyList(isEur = true)
            FxBaseCurrency.USD -> api.fetchCurrencyList(isUsd = true)
            FxBaseCurrency.CHF -> api.fetchCurrencyList(isChf = true)
        }
        database.getFxRates(list, FxType.CURRENCY, baseCurrency)
        return list
    }

    override suspend fun fetchMetalList(baseCurrency: FxBaseCurrency): List<FxModel> {
        // only the flag of the requested base currency is passed, the rest keep their defaults
        val list = when (baseCurrency) {
            FxBaseCurrency.EUR -> api.fetchMetalList(isEur = true)
            FxBaseCurrency.USD -> api.fetchMetalList(isUsd = true)
            FxBaseCurrency.CHF -> api.fetchMetalList(isChf = true)
        }
        database.getFxRates(list, FxType.METAL, baseCurrency)
        return list
    }
}
