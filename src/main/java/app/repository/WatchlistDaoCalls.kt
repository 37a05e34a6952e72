package app.repository

import com.obvevia.premarket.models.serverModels.ProductUpdateModel

/*
 * The names under which the watch list's view model saves a live update into the stored row of
 * each product kind, each the PremarketDao operation that updates that kind.
 */

/** Underlyings and funds are stored as UnderlyingModel rows. */
suspend fun PremarketDao.updateUnderlying(update: ProductUpdateModel) = insertProductUpdate(update)

suspend fun PremarketDao.updateFund(update: ProductUpdateModel) = refreshProductUpdate(update)

suspend fun PremarketDao.updateWarrant(update: ProductUpdateModel) = saveProductUpdate(update)

suspend fun PremarketDao.updateQuanoVan(update: ProductUpdateModel) = removeProductUpdate(update)

suspend fun PremarketDao.updateFx(update: ProductUpdateModel) = replaceProductUpdate(update)

suspend fun PremarketDao.updateCrypto(update: ProductUpdateModel) = updateProductUpdate(update)
