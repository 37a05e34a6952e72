package app.crypto.viewmodel

import app.repository.PremarketDao
import com.obvevia.premarket.models.ChartData
import com.obvevia.premarket.models.responseModel.Resource
import com.obvevia.premarket.models.serverModels.ProductUpdateModel
import com.obvevia.premarket.models.serverModels.CryptoModel

/*
 * The names under which the crypto detail's view model reads the shared types, each the member it
 * stands for.
 */

/** The watch-list flag of a crypto. */
var CryptoModel.isWatched: Boolean?
    get() = isInWatchList
    set(value) { isInWatchList = value }

/** A failed load, with the data still shown (Resource.failure). */
fun <T> Resource.Companion.error(throwable: Throwable, data: T? = null): Resource<T> = Resource.failure(throwable, data)

/** The stored chart of a product for one interval (the key is the interval's period). */
suspend fun PremarketDao.getChart(id: Int, period: String): ChartData? = getProductByIdAndName(id, period)

/** The stored crypto. */
suspend fun PremarketDao.getProduct(id: Int): CryptoModel? = getCryptoById(id)

/** Applies a live update to the stored crypto. */
suspend fun PremarketDao.saveProduct(update: ProductUpdateModel) = updateCryptos(listOf(update))
