/*
 * Holds the promotion view model's class name as a lookup key.
 */
package com.obvevia.premarket.ui.promotion;

public abstract class PromotionViewModelBindingKey {
    public static String className = "com.obvevia.premarket.ui.promotion.PromotionViewModel";
}
