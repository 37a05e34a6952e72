package com.obvevia.premarket.ui.promotion;

public abstract class PromotionFeatureFlags {
    /**
     * Returns true on every call; no input or state changes it.
     */
    public static boolean isEnabled() {
        return true;
    }
}
