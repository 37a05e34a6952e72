/*
 * Wraps the API and the local DAO for warrant screens: each method fetches from the server, and
 * the list and detail methods write the result through the DAO before returning it, so what
 * callers get matches what was last stored. Filter options and extreme values pass straight
 * through without being stored. The two injected collaborators are the only shared state; no call
 * order is required.
 */
package premarket.repository

import app.api.ApiService
import app.repository.PremarketDao
import com.obvevia.premarket.models.DetailWarrModel
import com.obvevia.premarket.models.FilterModel
import com.obvevia.premarket.models.serverModels.ExtremeWarrantModel
import com.obvevia.premarket.models.serverModels.WarrantModel

class FilterRepositoryImpl(
        private val api: ApiService,
        private val database: PremarketDao
) : WarrantsRepository {

    override suspend fun loadFilterOptions(underlyingId: Int?): FilterOptionsModel {
        return api.getFilterOptions(underlyingId)
    }

    /**
     * An empty server-side filter is turned into null, so callers handle "no filter" and "filter
     * that sets nothing" the same way.
     */
    override suspend fun loadFilterModel(underlyingId: Int?): FilterModel? {
        val filterModel = api.getFilterModel(underlyingId)

        val isEmpty = filterModel.setsNothing()

        return if (isEmpty) {
            null
        } else {
            filterModel
        }
    }

    override suspend fun fetchAndStoreFilteredProducts(
            filterModel: FilterModel?,
            underlyingId: Int?,
            selectedTab: Int,
            category: Int
    ): List<WarrantInfoModel> {
        // Fields from the filter take precedence, but `all` comes from the parameter. For example,
        // underlyingId null with filter underlyingId 5 sends all=true and underlyingId=5. A null
        // filter sends every filter field as null.
        val products = api.getFilteredProducts(
                all = underlyingId == null,
                underlyingId = filterModel?.underlyingId ?: underlyingId,
                contractOption = filterModel?.contractOption,
                maturityStart = filterModel?.maturityStartDate,
                maturityEnd = filterModel?.maturityEndDate,
                minStrikePrice = filterModel?.strikePriceMin,
                maxStrikePrice = filterModel?.strikePriceMax,
                topOnly = filterModel?.topOnly,
                category = filterModel?.category,
                tradedVolume = filterModel?.tradedVolume,
                heroOnly = selectedTab,
                limit = category
        )

        // Stored under the caller's underlyingId, not the filter's, so a filter pointing at
        // another underlying still lands in the caller's bucket.
        database.saveWarrants(products, underlyingId)

        return products
    }

    override suspend fun refreshProducts(): List<WarrantInfoModel> {
        val products = api.getWarrants()
        // No underlying is passed, and the flag marks the save as a refresh.
        database.saveWarrants(products, isRefresh = true)

        return products
    }

    override suspend fun loadWarrantDetail(warrantId: Int): DetailWarrModel {
        val detail = api.getWarrantDetail(warrantId)
        // The detail is returned only after the save completes; if the DAO throws, the caller gets
        // no detail.
        database.saveWarrantDetails(detail)

        return detail
    }

    override suspend fun fetchMostActive(underlyingId: Int?): List<WarrantModel> {
        val products = api.getMostActiveWarrants(underlyingId)
        // Kept in the most-active bucket of the underlying (or of all warrants).
        database.saveWarrants(products, underlyingId, isRefresh = true)
        return products
    }

    override suspend fun getExtremeWarrantValues(underlyingId: Int?): ExtremeWarrantModel {
        return api.getExtremeWarrantValues(underlyingId)
    }

}
