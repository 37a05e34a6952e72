package com.obvevia.premarket.models.serverModels

import com.google.gson.annotations.SerializedName

/**
 * The user's watch list from the server, one list per product kind. Each list may be absent.
 */
data class WatchlistInfoModel(
    @SerializedName("Underlyings")
    val underlyings: List<UnderlyingModel>? = null,
    @SerializedName("Warrants")
    val warrants: List<WarrantModel>? = null,
    @SerializedName("QuanoVan")
    val quanoVan: List<QuanoVanModel>? = null,
    @SerializedName("Indexes")
    val index: List<IndexModel>? = null,
    @SerializedName("CurrencyPairs")
    val currencyPairs: List<FxModel>? = null,
    @SerializedName("PreciousMetals")
    val preciousMetals: List<FxModel>? = null,
    @SerializedName("Cryptos")
    val cryptos: List<CryptoModel>? = null,
    @SerializedName("MutualFunds")
    val mutualFunds: List<UnderlyingModel>? = null,
    @SerializedName("Etfs")
    val etfs: List<UnderlyingModel>? = null
)
