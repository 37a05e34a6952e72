package realtime

/**
 * What the warrant filter form tells its host besides the chosen filter: the text typed into the
 * underlying search and a reset of the form. Hosts that do not care keep the defaults, which do
 * nothing (Java hosts reach them through DefaultImpls).
 */
@JvmDefaultWithCompatibility
interface FilterCallback {
    fun onQueryChanged(query: String) {}

    fun onReset() {}
}
