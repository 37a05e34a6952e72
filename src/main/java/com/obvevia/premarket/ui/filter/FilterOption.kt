package com.obvevia.premarket.ui.filter

/** An underlying the warrant filter can narrow to; toString is what the search list shows. */
data class FilterOption(val id: Int, val name: String?) {
    override fun toString(): String = name.orEmpty()
}
