package app.repository

import com.obvevia.premarket.models.ChartData
import com.obvevia.premarket.models.serverModels.FxModel
import com.obvevia.premarket.models.serverModels.FxType
import com.obvevia.premarket.models.serverModels.IndexModel
import com.obvevia.premarket.models.serverModels.ProductUpdateModel

/*
 * The names under which the markets screens' view models call PremarketDao, each the operation it
 * stands for.
 */

/** The stored indices of the markets list. */
suspend fun PremarketDao.getIndexes(): List<IndexModel> = getUnderlyingIndexes()

/** Applies a live update to the stored index (the index performance header). */
suspend fun PremarketDao.syncProductUpdate(model: ProductUpdateModel) = updateIndex(model)

/** The stored chart of a product for one interval (the key is the interval's period). */
suspend fun PremarketDao.getCachedChartData(id: Int, period: String): ChartData? = getProductByIdAndName(id, period)

/** The stored FX or metal rate. */
suspend fun PremarketDao.getFxModel(id: Int, type: FxType): FxModel? = getFxByIdAndType(id, type)

/** Applies a live update to the stored FX or metal rate (the FX detail). */
suspend fun PremarketDao.applyProductUpdate(model: ProductUpdateModel) = updateFxs(listOf(model))

/** Applies live updates to the stored cryptos (the crypto list). */
suspend fun PremarketDao.updateProducts(list: List<ProductUpdateModel>) = updateCryptos(list)
