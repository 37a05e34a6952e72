package premarket.repository

import com.obvevia.premarket.models.DetailWarrModel
import com.obvevia.premarket.models.FilterModel
import com.obvevia.premarket.models.serverModels.ExtremeWarrantModel
import com.obvevia.premarket.models.serverModels.WarrantModel

/** Warrants: the filter, filtered and full lists, details, the most active and value ranges. */
interface WarrantsRepository {
    suspend fun loadFilterOptions(underlyingId: Int?): FilterOptionsModel
    suspend fun loadFilterModel(underlyingId: Int?): FilterModel?
    suspend fun fetchAndStoreFilteredProducts(
        filterModel: FilterModel?,
        underlyingId: Int?,
        selectedTab: Int,
        category: Int
    ): List<WarrantInfoModel>
    suspend fun refreshProducts(): List<WarrantInfoModel>
    suspend fun loadWarrantDetail(warrantId: Int): DetailWarrModel

    /** The warrants with the highest traded volume, of one underlying or of all. */
    suspend fun fetchMostActive(underlyingId: Int? = null): List<WarrantModel>

    /** The value ranges (maturity, strike, volume) over an underlying's warrants. */
    suspend fun getExtremeWarrantValues(underlyingId: Int?): ExtremeWarrantModel

    // The names the screens use for the same calls.
    suspend fun getWarrantById(warrantId: Int) = loadWarrantDetail(warrantId)
    suspend fun getWarrant(warrantId: Int) = loadWarrantDetail(warrantId)
    suspend fun getWarrantDetails(warrantId: Int) = loadWarrantDetail(warrantId)
    suspend fun loadWarrant(warrantId: Int) = loadWarrantDetail(warrantId)
}
