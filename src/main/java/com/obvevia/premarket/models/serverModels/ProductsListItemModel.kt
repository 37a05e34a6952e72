package com.obvevia.premarket.models.serverModels

import com.google.gson.annotations.SerializedName

// single product entry of the products list
data class ProductsListItemModel(
    @SerializedName("Id")
    val id: Int,
    @SerializedName("Valor")
    val valor: String?,
    @SerializedName("ISIN")
    val isin: String?,
    @SerializedName("Ticker")
    val ticker: String?,
    @SerializedName("Title")
    val title: String
)
