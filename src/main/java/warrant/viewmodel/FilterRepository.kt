package warrant.viewmodel

import app.api.ApiService
import premarket.repository.FilterOptionsModel

/** The underlyings that have warrants, for the warrant filter's choice of underlying. */
interface FilterRepository {
    suspend fun getProducts(): List<FilterOptionsModel.Underlying>
    suspend fun getWarrantSummaries(): List<FilterOptionsModel.Underlying> = getProducts()
}

class DefaultFilterRepository(private val api: ApiService) : FilterRepository {
    override suspend fun getProducts(): List<FilterOptionsModel.Underlying> =
        api.getFilterOptions(null).underlyings.orEmpty()
}
