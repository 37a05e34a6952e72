package com.obvevia.premarket.ui.news

import com.obvevia.premarket.models.responseModel.Resource

/*
 * The names under which the news view models build a failed Resource: a Failure, with what could
 * still be shown (the stored news) when there is some.
 */

fun <T> Resource.Companion.error(e: Throwable, data: T? = null): Resource<T> = failure(e, data)

/** A failure that still shows the stored item. */
fun <T> Resource.Companion.stale(e: Throwable, data: T): Resource<T> = failure(e, data)
