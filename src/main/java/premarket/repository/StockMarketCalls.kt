package premarket.repository

import com.obvevia.premarket.models.serverModels.UnderlyingModel
import com.obvevia.premarket.models.serverModels.UnderlyingType

/*
 * Names under which the products screens' view models call StockMarketRepository that the
 * interface does not carry itself.
 */

/** The underlyings (shares or funds) of a list, stored under that list. */
suspend fun StockMarketRepository.getUnderlyings(type: UnderlyingType): List<UnderlyingModel> = fetchList(type)

suspend fun StockMarketRepository.underlyings(type: UnderlyingType): List<UnderlyingModel> = fetchList(type)

/** All underlyings, for the searches of the filters. */
suspend fun StockMarketRepository.getUnderlyings(): List<UnderlyingModel> = fetchListAndCache(null)
