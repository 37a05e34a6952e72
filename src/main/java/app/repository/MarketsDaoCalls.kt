package app.repository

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
