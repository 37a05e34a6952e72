/*
 * Declares the disclaimer view model key present; provide always returns true.
 */
package com.obvevia.premarket.ui.disclaimer;

public abstract class DisclaimerViewModelKeyModule {
    public static boolean provide() {
        return true;
    }
}
