/*
 * Declares the currency and precious-metal reads: single items by underlying id and lists per base
 * currency. The get members are defaults that forward to the four fetch calls.
 */
package premarket.repository

import com.obvevia.premarket.models.serverModels.FxBaseCurrency
import com.obvevia.premarket.models.serverModels.FxModel

/** Currency pairs and precious metals. */
interface FxRepository {
    suspend fun fetchMetal(underlyingId: Int): FxModel?
    suspend fun fetchCurrency(underlyingId: Int): FxModel?
    suspend fun fetchCurrencyList(baseCurrency: FxBaseCurrency): List<FxModel>
    suspend fun fetchMetalList(baseCurrency: FxBaseCurrency): List<FxModel>

    // The names the screens use for the same calls.
    suspend fun getCurrency(underlyingId: Int) = fetchCurrency(underlyingId)
    /**
     * getFx forwards to fetchCurrency, not fetchMetal.
     */
    suspend fun getFx(underlyingId: Int) = fetchCurrency(underlyingId)
    suspend fun getMetal(underlyingId: Int) = fetchMetal(underlyingId)
    /**
     * Each base-currency pair of names returns the same list call's result, currencies here and
     * metals below.
     */
    suspend fun getCurrencyRates(baseCurrency: FxBaseCurrency) = fetchCurrencyList(baseCurrency)
    suspend fun getCurrencies(baseCurrency: FxBaseCurrency) = fetchCurrencyList(baseCurrency)
    suspend fun getMetalRates(baseCurrency: FxBaseCurrency) = fetchMetalList(baseCurrency)
    suspend fun getMetals(baseCurrency: FxBaseCurrency) = fetchMetalList(baseCurrency)
}
