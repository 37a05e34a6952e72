/*
 * Lets the UI clear the stored disclaimer acceptance by writing false to local storage.
 */
package com.obvevia.premarket.ui.disclaimer

import androidx.lifecycle.ViewModel
import premarket.repository.LocalStorage

class DisclaimerViewModel(
    private val storage: LocalStorage
) : ViewModel() {

    fun resetAcceptance() {
        storage.setDisclaimerAccepted(false)
    }
}
