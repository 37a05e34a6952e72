package com.obvevia.premarket.ui.disclaimer;

/**
 * Holds the same string as DisclaimerViewModelBindingKey, so the two must change together.
 */
public abstract class DisclaimerViewModelKeyName {

    // Class name of the disclaimer view model, used as a lookup key.
    public static String className = "com.obvevia.premarket.ui.disclaimer.DisclaimerViewModel";
}
