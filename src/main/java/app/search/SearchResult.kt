package app.search

import com.obvevia.premarket.models.ProductType

/**
 * One product found by the local product search (PremarketDao.findByName): its id, its title as
 * stored, its type (null when the stored type is unknown) and the title as normalized for search,
 * against which a caller can place the matched words.
 */
data class SearchResult(
    val id: Int,
    val name: String,
    val type: ProductType?,
    val normalizedName: String
)
