package premarket.repository

import com.obvevia.premarket.models.FilterModel
import com.obvevia.premarket.models.serverModels.WarrantModel

/*
 * Names under which the products screens' view models call WarrantsRepository that the interface
 * does not carry itself.
 */

/** The filter the server kept for an underlying's warrants; null when there is none. */
suspend fun WarrantsRepository.getFilter(underlyingId: Int?): FilterModel? = loadFilterModel(underlyingId)

/**
 * One page (from 0) of the warrants a filter finds. The search has no pages of its own but
 * returns the first `limit` rows in a fixed order, so page p is what follows the first p pages.
 */
suspend fun WarrantsRepository.getWarrants(filter: FilterModel?, underlyingId: Int?, page: Int, pageSize: Int): List<WarrantModel> =
    fetchAndStoreFilteredProducts(filter, underlyingId, 0, limit(page, pageSize)).drop(page * pageSize)

/** The same paged search under the name the top-warrants list uses. */
suspend fun WarrantsRepository.loadWarrants(filter: FilterModel?, underlyingId: Int?, page: Int, pageSize: Int): List<WarrantModel> =
    getWarrants(filter, underlyingId, page, pageSize)

/** Rows up to the end of the page, kept within Int (a page size of Int.MAX_VALUE means all). */
private fun limit(page: Int, pageSize: Int): Int = minOf((page + 1).toLong() * pageSize, Int.MAX_VALUE.toLong()).toInt()

/** The value ranges over all warrants. */
suspend fun WarrantsRepository.getAllWarrantValues() = getExtremeWarrantValues(null)
