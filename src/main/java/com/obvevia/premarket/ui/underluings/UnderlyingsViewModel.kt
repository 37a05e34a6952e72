/*
 * Keeps two display flags of the underlyings screen in LiveData, seeds them from storage at
 * construction, and writes each change back to storage.
 */
package com.obvevia.premarket.ui.underluings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obvevia.premarket.data.LocalStorage

class UnderlyingsViewModel(private val storage:LocalStorage): ViewModel() {
     val underlyingsSelected = MutableLiveData<Boolean>()
     private val underlyingsVisibleData = MutableLiveData<Boolean>()
     val underlyingsVisible: LiveData<Boolean>
         get() = underlyingsVisibleData
    init {
        underlyingsSelected.value = storage.isUnderlyingsSelected()
        underlyingsVisibleData.value = storage.isAllVisible()
    }

     fun setUnderlyingsSelected (isSelect:Boolean){
         underlyingsSelected.value = isSelect
        storage.setUnderlyingsSelected(isSelect)
    }

     /**
      * Showing all also sets the stored hidden flag to the opposite value, so the two stored flags
      * stay inverse. Observers are notified only after storage is written.
      */
     fun setAllVisible ( isVisible:Boolean){
        storage.setAllVisible(isVisible)
        storage.setUnderlyingsHidden(!isVisible)
         underlyingsVisibleData.value = isVisible
    }
}
