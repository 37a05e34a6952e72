/*
 * Declares the promotion view model key present; provide always returns true.
 */
package com.obvevia.premarket.ui.promotion;

public abstract class PromotionViewModelKeyModule {
    public static boolean provide() {
        return true;
    }
}
