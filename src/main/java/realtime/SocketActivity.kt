package realtime

/**
 * The activity contract a screen uses to put its own title over the activity's while a search is
 * open, and to put the previous one back.
 */
interface SocketActivity {
    fun showTitle(title: String)

    fun restoreTitle()
}
