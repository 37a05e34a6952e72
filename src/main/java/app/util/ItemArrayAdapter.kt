package app.util

import android.content.Context
import android.widget.ArrayAdapter
import android.widget.Filter

/**
 * An ArrayAdapter for a search field's drop-down that filters its items by title, ignoring case
 * and accents ([normalizeForSearch]). While no item matches, the list holds only
 * [getPlaceholderItem]. [getCurrentText] is the text of the last filtering.
 */
open class ItemArrayAdapter<T>(context: Context, resource: Int, objects: List<T>) :
    ArrayAdapter<T>(context, resource, ArrayList(objects)) {

    private val allItems: List<T> = ArrayList(objects)
    private var currentText: CharSequence = ""

    /** The row shown while nothing matches; subclasses give it. */
    open fun getPlaceholderItem(): T? = null

    fun getCurrentText(): CharSequence = currentText

    private val itemFilter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val query = normalizeForSearch(constraint?.toString().orEmpty()).lowercase()
            val matches = allItems.filter { normalizeForSearch(it.toString()).lowercase().contains(query) }
            val values: List<T> = matches.ifEmpty { listOfNotNull(getPlaceholderItem()) }
            return FilterResults().apply { this.values = values; count = values.size }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            currentText = constraint ?: ""
            setNotifyOnChange(false)
            clear()
            addAll(results.values as List<T>)
            notifyDataSetChanged()
        }

        override fun convertResultToString(resultValue: Any?): CharSequence = resultValue.toString()
    }

    override fun getFilter(): Filter = itemFilter
}
