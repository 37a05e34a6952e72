/*
 * Loads QuanoVan data through the API service and, for details and search results, writes them to
 * the DAO before returning them. Filter fetching turns a filter with none of its checked fields
 * set into null, while the list-by-underlying and filter-parameter calls return the API result
 * unchanged.
 */
package premarket.repository

import app.repository.PremarketDao
import com.obvevia.premarket.models.QuanoVanDetailsModel
import com.obvevia.premarket.models.QuanoVanFilterModel
import com.obvevia.premarket.models.serverModels.QuanoVanFilterParametersModel
import com.obvevia.premarket.models.serverModels.QuanoVanModel
import app.api.ApiService

/**
 * Implementation for fetching mini futures data from network.
 *
 */
internal class QuanoVanRepositoryImpl(
    private val api: ApiService,
    private val database: PremarketDao
) : QuanoVanRepository {

    override suspend fun fetchQuanoVanDetails(underlyingId: Int): QuanoVanDetailsModel? {
        val model = api.fetchQuanoVanDetails(underlyingId)
        database.saveQuanoVanDetails(model)
        return model
    }

    /**
     * Null is returned only when all seven checked fields are null; topOnly and underlyingId are
     * not checked.
     */
    override suspend fun fetchQuanoVanFilter(underlyingId: Int?): QuanoVanFilterModel? {
        with(api.fetchQuanoVanFilter(underlyingId)) {
            return if (this.contractOption == null && this.maturityEndDate == null && this.maturityStartDate == null &&
                this.strikePriceMax == null && strikePriceMin == null && tradedVolumeMax == null && tradedVolume == null
            ) null else this
        }
    }

    override suspend fun searchQuanoVan(filterModel: QuanoVanFilterModel?, underlyingId: Int?, page: Int, pageSize: Int): List<QuanoVanModel> {
        // displayAll depends only on the argument, while uId prefers the filter's id: filter id 5
        // with a null argument gives displayAll true and uId 5.
        val displayAll = underlyingId == null
        val uId = filterModel?.underlyingId ?: underlyingId
        val list = api.searchQuanoVan(
            displayAll, uId, filterModel?.contractOption, filterModel?.maturityStartDate,
            filterModel?.maturityEndDate, filterModel?.strikePriceMin, filterModel?.strikePriceMax,
            filterModel?.topOnly, filterModel?.tradedVolume, page, pageSize
        )
        // Results are stored under the argument underlyingId rather than uId, so the example above
        // saves them with null.
        database.saveWarrants(list, underlyingId)
        return list
    }

    override suspend fun fetchQuanoVanByUnderlying(underlyingId: Int?): List<QuanoVanDetailsModel> {
        return api.fetchQuanoVanByUnderlying(underlyingId)
    }

    override suspend fun getFilterParameters(underlyingId: Int?): QuanoVanFilterParametersModel {
        return api.fetchQuanoVanFilterParameters(underlyingId)
    }
}
