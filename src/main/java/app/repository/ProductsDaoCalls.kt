package app.repository

import com.obvevia.premarket.models.serverModels.ProductUpdateModel
import com.obvevia.premarket.models.serverModels.WarrantModel

/*
 * The names under which the products screens' view models call PremarketDao, each the operation
 * it stands for.
 */

/** Applies live updates to the stored indices (PremarketViewModel saves the index updates so). */
suspend fun PremarketDao.saveAllWarrants(list: List<ProductUpdateModel>) = updateIndexes(list)

/** Applies live updates to the stored warrants. */
suspend fun PremarketDao.saveAllProductUpdates(list: List<ProductUpdateModel>) = saveWarrantUpdates(list)

/** The stored warrants of an underlying; isTurbo keeps the top warrants only. */
suspend fun PremarketDao.getWarrants(underlyingId: Int?, isTurbo: Boolean): List<WarrantModel> =
    getWarrantsFiltered(underlyingId, false, if (isTurbo) true else null)

/** The stored chart of a product for a period key (ChartInterval.period). */
suspend fun PremarketDao.loadIndexChart(id: Int, period: String) = getProductByIdAndName(id, period)

/** The stored underlying (getIndexById reads underlyings). */
suspend fun PremarketDao.loadUnderlying(id: Int) = getIndexById(id)

/** The stored most active warrants (of all underlyings). */
suspend fun PremarketDao.getMostActiveFromCache(mostActive: Boolean): List<WarrantModel> =
    getWarrantsFiltered(null, mostActive, null)
