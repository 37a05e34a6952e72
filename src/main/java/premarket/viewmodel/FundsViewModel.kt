package premarket.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import premarket.repository.LocalStorage

/**
 * State of the underlyings screen that its tab pages share (UnderlyingsFragment scopes it; the
 * pages take it from their parent fragment): whether the pages show the grid of tiles ("home
 * mode") or the candle list, and whether the lists sort by price change rather than by title.
 *
 * The toolbar's first toggle (drawn as the watch-list star) switches the mode and its second one
 * (drawn as the alert bell) the sort; the pages read the same two values under their own names.
 * Both are kept in storage, so the screen opens the way it was left.
 */
class FundsViewModel(private val storage: LocalStorage) : ViewModel() {

    private val homeMode = MutableLiveData(storage.isUnderlyingsSelected)
    private val sortByChange = MutableLiveData(storage.isChangePctSort)

    /** True: the grid of tiles; false: the candle list. */
    val homeModeLive: LiveData<Boolean>
        get() = homeMode

    /** True: the lists sort by price change; false: by title. */
    val favouriteToggleLive: LiveData<Boolean>
        get() = sortByChange

    fun getModeLiveData(): LiveData<Boolean> = homeMode

    fun getFilterLiveData(): LiveData<Boolean> = sortByChange

    /** The mode toggle's state (the watch-list icon of the toolbar). */
    fun isInWatchlist(): LiveData<Boolean> = homeMode

    /** The sort toggle's state (the alert icon of the toolbar). */
    fun isAlertEnabled(): LiveData<Boolean> = sortByChange

    fun setInWatchlist(home: Boolean) {
        storage.setUnderlyingsSelected(home)
        homeMode.value = home
    }

    fun setAlertEnabled(byChange: Boolean) {
        storage.setChangePctSort(byChange)
        sortByChange.value = byChange
    }
}
