package com.obvevia.premarket.ui.disclaimer;

/**
 * The value must match the fully qualified name of DisclaimerViewModel. Moving or renaming it breaks the
 * lookup.
 */
public abstract class DisclaimerViewModelBindingKey {

    // Class name of the disclaimer view model, used as a lookup key.
    public static String className = "com.obvevia.premarket.ui.disclaimer.DisclaimerViewModel";
}
