package app.realtime

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map

/**
 * Maintains history of screen titles for back navigation and synchronizes it with the navigation backstack
 *
 * Administrates the titles list inside SavedStateHandle to preserve it
 */
class MessageViewModel(private val savedState: SavedStateHandle) : ViewModel() {

    companion object {

        private const val KEY_TITLES = "TITLES"
    }

    private val titles = savedState.get<List<String>>(KEY_TITLES)?.toMutableList() ?: mutableListOf()

    private var pendingPops = 0

    /**
     * title of the previous screen
     */
    val previousTitle = savedState.getLiveData<List<String>>(KEY_TITLES)
        .map(PreviousTitleSelector)

    /** The screens' headers show [previousTitle] as their subtitle, under these names. */
    fun getText(): LiveData<String?> = previousTitle

    fun getHeaderText(): LiveData<String?> = previousTitle

    /** The title of a screen reached by a filter step: the same history as [updateTitle]. */
    @JvmOverloads
    fun setQuery(query: CharSequence, clear: Boolean, countPop: Boolean = false) =
        updateTitle(query.toString(), clear, countPop)

    /** Called with the back stack's new size after a pop: drops the titles above it. */
    fun onBackStackPopped(backStackCount: Int) = removeTitlesAfter(backStackCount)

    fun restoreTitle(backStackCount: Int) = removeTitlesAfter(backStackCount)

    fun setFilterCount(backStackCount: Int) = removeTitlesAfter(backStackCount)

    /** Called with the back stack's size once it is settled: applies a pop counted in advance. */
    fun setBackStackCount(backStackCount: Int) = applyPending(backStackCount)

    /**
     * adds new screen's [title] to the list
     *
     * @param clear resets the whole history
     * @param countPop counts one pending backstack pop-up
     */
    @JvmOverloads
    fun updateTitle(title: String, clear: Boolean, countPop: Boolean = false) {
        if (clear) {
            titles.clear()
        }
        titles.add(title)
        savedState[KEY_TITLES] = titles
        if (countPop) {
            pendingPops++
        }
    }

    /**
     * applies one pending pop-up, if any
     */
    fun applyPending(lastIndex: Int) {
        if (pendingPops > 0) {
            // Decrement first so the pop being applied is no longer reserved in removeTitlesAfter.
            pendingPops--
            removeTitlesAfter(lastIndex)
        }
    }

    /**
     * keeps titles list in sync with backstack, [lastIndex] denotes the new (the last) index in the backstack
     */
    fun removeTitlesAfter(lastIndex: Int) {
        // Titles beyond lastIndex stay reserved for pops still pending. E.g. 5 titles, lastIndex
        // 2, no pending pops: indices 4 and 3 are removed.
        val scheduledForRemoval = lastIndex + 1 + pendingPops
        val currentSize = titles.size - 1 //to match backstack indices
        if (scheduledForRemoval <= currentSize) {
            // Removing from the end keeps the lower indices from shifting during the loop.
            for (i in currentSize downTo scheduledForRemoval) {
                titles.removeAt(i) //balance history to match the backstack
            }
        }
        // Only publishes when something was removed, so previousTitle observers are notified only
        // on change.
        if (currentSize >= scheduledForRemoval) {
            savedState[KEY_TITLES] = titles
        }
    }
}
