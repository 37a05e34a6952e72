package premarket.repository

import com.obvevia.premarket.models.QuanoVanDetailsModel
import com.obvevia.premarket.models.QuanoVanFilterModel
import com.obvevia.premarket.models.serverModels.QuanoVanFilterParametersModel
import com.obvevia.premarket.models.serverModels.QuanoVanModel

/** Mini futures: details, the saved filter, its value ranges and searches. */
interface QuanoVanRepository {
    suspend fun fetchQuanoVanDetails(underlyingId: Int): QuanoVanDetailsModel?
    suspend fun fetchQuanoVanFilter(underlyingId: Int?): QuanoVanFilterModel?
    suspend fun searchQuanoVan(filterModel: QuanoVanFilterModel?, underlyingId: Int?, page: Int, pageSize: Int): List<QuanoVanModel>
    suspend fun fetchQuanoVanByUnderlying(underlyingId: Int?): List<QuanoVanDetailsModel>

    /** The value ranges the mini-future filter offers for an underlying (or all). */
    suspend fun getFilterParameters(underlyingId: Int? = null): QuanoVanFilterParametersModel

    // The names the screens use for the same calls.
    suspend fun getFilterParams(underlyingId: Int?) = getFilterParameters(underlyingId)
    suspend fun getQuanoVanDetails(id: Int) = fetchQuanoVanDetails(id)
    suspend fun getMiniFutureDetails(id: Int) = fetchQuanoVanDetails(id)
    suspend fun getMiniFuture(id: Int) = fetchQuanoVanDetails(id)
}
