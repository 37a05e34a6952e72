package app.repository

import com.obvevia.premarket.models.serverModels.IndexModel

/*
 * The names under which the markets screens' view models call PremarketDao, each the operation it
 * stands for.
 */

/** The stored indices of the markets list. */
suspend fun PremarketDao.getIndexes(): List<IndexModel> = getUnderlyingIndexes()
