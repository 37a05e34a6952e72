package com.obvevia.premarket.models

/**
 * Kind of product. v is the number the app stores in ProductModel.type and receives as the product
 * type id of a push message; ordinal is not used for either.
 */
enum class ProductType(val v: Int) {
    UNDERLYING(1),
    MUTUAL_FUNDS(2),
    ETF(3),
    WARRANT(4),
    MINI_FUTURES(5),
    INDEX(6),
    CURRENCY(7),
    METAL(8),
    CRYPTO(9),
    NEWS(10)
}
