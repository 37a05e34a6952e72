package com.obvevia.premarket.ui.promotion;

public abstract class PromotionViewModelKeyName {
    /**
     * Same string as PromotionViewModelBindingKey.className, but a separate field that can diverge.
     */
    public static String className = "com.obvevia.premarket.ui.promotion.PromotionViewModel";
}
