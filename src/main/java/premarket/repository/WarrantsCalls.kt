package premarket.repository

import com.obvevia.premarket.models.FilterModel
import com.obvevia.premarket.models.serverModels.WarrantModel

/*
 * Names under which the products screens' view models call WarrantsRepository that the interface
 * does not carry itself.
 */

/** The filter the server kept for an underlying's warrants; null when there is none. */
suspend fun WarrantsRepository.getFilter(underlyingId: Int?): FilterModel? = loadFilterModel(underlyingId)

/** A search of warrants (heroOnly 0 all, 1 top, 2 most active), at most limit rows. */
suspend fun WarrantsRepository.loadWarrants(filter: FilterModel?, underlyingId: Int?, heroOnly: Int, limit: Int): List<WarrantModel> =
    fetchAndStoreFilteredProducts(filter, underlyingId, heroOnly, limit)

/**
 * One page (from 0) of the warrants a filter finds. The search has no pages of its own but
 * returns the first `limit` rows in a fixed order, so page p is what follows the first p pages.
 */
suspend fun WarrantsRepository.getWarrants(filter: FilterModel?, underlyingId: Int?, page: Int, pageSize: Int): List<WarrantModel> =
    fetchAndStoreFilteredProducts(filter, underlyingId, 0, (page + 1) * pageSize).drop(page * pageSize)
