package com.obvevia.premarket.ui.disclaimer

import androidx.lifecycle.ViewModel
import data.LocalStorage

class DisclaimerViewModel(
    private val storage: LocalStorage
) : ViewModel() {

    /**
     * Stores the disclaimer as not accepted in local storage.
     */
    fun resetDisclaimer() {
        storage.setDisclaimerAccepted(false)
    }
}
