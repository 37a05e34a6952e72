package warrant.viewmodel

/** An underlying or index offered by a search list: its id and title (what the list shows). */
data class UnderlyingItem(val id: Int, val title: String) {
    override fun toString(): String = title
}
