package com.obvevia.premarket.ui.promotion;

public abstract class PromotionComponentAlias {
    /**
     * Same string as componentClassName, but a separate field that can diverge.
     */
    public static String componentAliasName = "com.obvevia.premarket.ui.promotion.e";
}
