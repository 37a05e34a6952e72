package com.obvevia.premarket.ui.promotion;

public abstract class PromotionComponentName {
    /**
     * Public and not final, so any code can reassign this name.
     */
    public static String componentClassName = "com.obvevia.premarket.ui.promotion.e";
}
