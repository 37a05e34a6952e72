package com.obvevia.premarket.models.serverModels

import com.google.gson.annotations.SerializedName

// products from the server, grouped by product type
data class ProductsListModel(
    @SerializedName("Warrants")
    val warrants: List<ProductsListItemModel>?,
    @SerializedName("QuanoVan")
    val quanoVan: List<ProductsListItemModel>?,
    @SerializedName("Underlyings")
    val underlyings: List<ProductsListItemModel>?,
    @SerializedName("MutualFunds")
    val mutualFunds: List<ProductsListItemModel>?,
    @SerializedName("Etfs")
    val etfs: List<ProductsListItemModel>?,
    @SerializedName("Indexes")
    val indexes: List<ProductsListItemModel>?,
    @SerializedName("CurrencyPairs")
    val currencyPairs: List<ProductsListItemModel>?,
    @SerializedName("PreciousMetals")
    val preciousMetals: List<ProductsListItemModel>?,
    @SerializedName("Cryptos")
    val cryptos: List<ProductsListItemModel>?
)
