@file:JvmName("SearchText")

package app.util

// Kotlin callers import normalizeForSearch from this package, both as a plain function and as an
// extension of String, but StringUtilsKt beside this file is Java, whose static method Kotlin cannot
// import that way. These hand each call to it.

/** The text as the local product search compares it: accents dropped, lower case. */
fun normalizeForSearch(text: String): String = StringUtilsKt.normalizeForSearch(text)

@JvmName("normalizeReceiverForSearch")
fun String.normalizeForSearch(): String = StringUtilsKt.normalizeForSearch(this)
