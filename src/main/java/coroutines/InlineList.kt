/*
 * Keeps a small list as null for no items, the item itself for one, and an ArrayList once a second
 * item arrives.
 */
package coroutines

@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST", "USELESS_CAST")
internal inline fun <E> Any?.addToInlineList(element: E): Any? = when (this) {
    null -> holderOf(element)
    is ArrayList<*> -> {
        (this as ArrayList<E>).add(element)
        holderOf(this)
    }

    else -> holderOf(ArrayList<E>(4).apply {
        add(this@addToInlineList as E)
        add(element)
    })
}

@Suppress("NOTHING_TO_INLINE")
internal inline fun holderOf(holder: Any? = null): Any? = holder
