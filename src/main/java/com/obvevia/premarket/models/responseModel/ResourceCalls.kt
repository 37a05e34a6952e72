package com.obvevia.premarket.models.responseModel

/** failure under the name some view models give it: a failed load, with the data still at hand. */
fun <T> Resource.Companion.error(throwable: Throwable, data: T? = null): Resource<T> = failure(throwable, data)
