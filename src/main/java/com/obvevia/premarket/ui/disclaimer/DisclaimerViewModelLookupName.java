package com.obvevia.premarket.ui.disclaimer;

/**
 * Holds the same string as DisclaimerViewModelClassName, so the two must change together.
 */
public abstract class DisclaimerViewModelLookupName {

    // Class name of the disclaimer view model, used as a lookup key.
    public static String viewModelClassName = "com.obvevia.premarket.ui.disclaimer.h";
}
