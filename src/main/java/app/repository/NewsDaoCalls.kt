package app.repository

import com.obvevia.premarket.models.serverModels.NewsModel

/*
 * The names under which the news screens' view models call PremarketDao, each the operation it
 * stands for.
 */

/** The stored full news list (the bucket of no page and no product). */
suspend fun PremarketDao.getNewsFromCache(): List<NewsModel> = getNewsById(null)

/** One stored news item, from any stored list (the store reads it under deleteNewsById); throws when none holds it. */
suspend fun PremarketDao.getNewsDetail(id: Int): NewsModel =
    deleteNewsById(id) ?: throw NoSuchElementException("news $id not stored")
