package com.obvevia.premarket.ui.disclaimer;

/**
 * The value must match the fully qualified name of class h. Moving or renaming h breaks the
 * lookup.
 */
public abstract class DisclaimerViewModelClassName {

    // Class name of the disclaimer view model, used as a lookup key.
    public static String viewModelClassName = "com.obvevia.premarket.ui.disclaimer.h";
}
