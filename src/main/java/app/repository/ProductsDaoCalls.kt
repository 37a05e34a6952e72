package app.repository

import com.obvevia.premarket.models.serverModels.ProductUpdateModel

/*
 * The names under which the products screens' view models call PremarketDao, each the operation
 * it stands for.
 */

/** Applies live updates to the stored indices (PremarketViewModel saves the index updates so). */
suspend fun PremarketDao.saveAllWarrants(list: List<ProductUpdateModel>) = updateIndexes(list)
