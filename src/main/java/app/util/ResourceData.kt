@file:JvmName("ResourceData")

package app.util

import androidx.lifecycle.LiveData
import com.obvevia.premarket.models.responseModel.Resource

// Kotlin callers import getResourceData and data from this package, as extensions of a LiveData of
// Resource and as a plain function, but ResourceUtilsKt beside this file is Java, whose static
// methods Kotlin cannot import that way. These hand each call to it.

/** The data of the current Resource (a Success's, or what a Failure carries), or null. */
@Suppress("UNCHECKED_CAST")
fun <T> LiveData<out Resource<T>>.getResourceData(): T? = ResourceUtilsKt.getResourceData(this) as T?

@JvmName("resourceDataOf")
fun <T> getResourceData(liveData: LiveData<out Resource<T>>): T? = liveData.getResourceData()

val <T> LiveData<out Resource<T>>.data: T?
    get() = getResourceData()
