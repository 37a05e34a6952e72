@file:JvmName("ProductModelExtensions")

package com.obvevia.premarket.dataFlow.database.model.ext

import com.obvevia.premarket.dataFlow.database.model.ProductModel
import com.obvevia.premarket.models.ProductType

// Kotlin callers import productType from this package as an extension function; ProductModelExKt
// beside this file is Java, whose static method Kotlin cannot import that way. This extension
// hands the call to it.

/** The ProductType whose v equals the stored type, or null when none does. */
fun ProductModel.productType(): ProductType? = ProductModelExKt.productType(this)
