/*
 * Pulls the full product catalogue from the API, flattens each non-null category into ProductModel
 * rows tagged with a type code, and stores them in one DAO call. It also loads watchlist info,
 * tagging currency and metal entries with an FxType value. Subscribe and unsubscribe check the
 * auth token in LocalStorage first, then call the API, then the DAO, so nothing local changes if
 * the guard or the API call throws.
 */
package premarket.repository

import app.api.ApiService
import app.repository.PremarketDao
import com.obvevia.premarket.dataFlow.database.model.ProductModel
import com.obvevia.premarket.models.ProductType
import com.obvevia.premarket.models.serverModels.FxType
import com.obvevia.premarket.models.serverModels.ProductsListItemModel
import com.obvevia.premarket.models.serverModels.WatchlistInfoModel
import logging.ErrorLogger

class ProductRepositoryImpl(
        private val api: ApiService,
        private val database: PremarketDao,
        private val storage: LocalStorage
) : WatchlistRepository {

    /**
     * Null categories are skipped. If every category is null, saveAllProducts still runs with an
     * empty list. Rows are appended in the order of the checks below.
     */
    override suspend fun loadProductsList() {
        val products = api.getProductsList()
        val productsList: MutableList<ProductModel> = ArrayList()
        val startTime = System.currentTimeMillis()

        if (products.underlyings != null) {
            addProductsToList(
                    products.underlyings,
                    productsList,
                    ProductType.UNDERLYING
            )
        }

        if (products.mutualFunds != null) {
            addProductsToList(
                    products.mutualFunds,
                    productsList,
                    ProductType.MUTUAL_FUNDS
            )
        }

        if (products.etfs != null) {
            addProductsToList(
                    products.etfs,
                    productsList,
                    ProductType.ETF
            )
        }

        if (products.warrants != null) {
            addProductsToList(
                    products.warrants,
                    productsList,
                    ProductType.WARRANT
            )
        }

        // Entries from quanoVan are stored with the MINI_FUTURES type.
        if (products.quanoVan != null) {
            addProductsToList(
                    products.quanoVan,
                    productsList,
                    ProductType.MINI_FUTURES
            )
        }

        if (products.indexes != null) {
            addProductsToList(
                    products.indexes,
                    productsList,
                    ProductType.INDEX
            )
        }

        if (products.currencyPairs != null) {
            addProductsToList(
                    products.currencyPairs,
                    productsList,
                    ProductType.CURRENCY
            )
        }

        if (products.preciousMetals != null) {
            addProductsToList(
                    products.preciousMetals,
                    productsList,
                    ProductType.METAL
            )
        }

        if (products.cryptos != null) {
            addProductsToList(
                    products.cryptos,
                    productsList,
                    ProductType.CRYPTO
            )
        }

        // The timing covers only the mapping, not the API call or the save.
        ErrorLogger.logger.log("loadProductsList mapping: ${System.currentTimeMillis() - startTime} ms")

        database.saveAllProducts(productsList)
    }

    /**
     * Appends one row per item in source order, with no de-duplication; the stored type is the
     * enum's `v` value, not its ordinal.
     */
    private fun addProductsToList(
            products: List<ProductsListItemModel>,
            productsList: MutableList<ProductModel>,
            type: ProductType
    ) {
        for (i in products) {
            val productModel = ProductModel().apply {
                this.id = i.id
                this.ticker = i.ticker
                this.title = i.title
                this.valor = i.valor
                this.isin = i.isin
                this.type = type.v
            }
            productsList.add(productModel)
        }
    }

    override suspend fun loadWatchlistInfo(): WatchlistInfoModel {
        val watchlist = api.getWatchlistInfo()

        // `map` is used only for its side effect: each item is changed in place and the mapped
        // result is discarded. The stored value is the enum ordinal, so it depends on FxType's
        // declaration order.
        watchlist.currencyPairs?.map {
            it.type = FxType.CURRENCY.ordinal
        }

        watchlist.preciousMetals?.map {
            it.type = FxType.METAL.ordinal
        }

        return watchlist
    }

    override suspend fun subscribeProduct(productId: Int, productType: ProductType) {
        // An empty token throws before any network call is made.
        if (storage.getAuthToken().isEmpty()) {
            throw IllegalArgumentException("Is not authorized")
        }

        api.subscribeProduct(productId)
        // Reached only if the API call returned normally; subscribe passes true here, and
        // unsubscribe passes false.
        database.getProductsByType(productId, productType, true)
    }

    override suspend fun unsubscribeProduct(productId: Int, productType: ProductType) {
        if (storage.getAuthToken().isEmpty()) {
            throw IllegalArgumentException("Is not authorized")
        }

        api.unsubscribeProduct(productId)
        database.getProductsByType(productId, productType, false)
    }

}
