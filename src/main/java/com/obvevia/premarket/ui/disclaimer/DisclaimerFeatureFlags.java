package com.obvevia.premarket.ui.disclaimer;

public abstract class DisclaimerFeatureFlags {
    /**
     * Always returns true; no stored state is read.
     */
    public static boolean isEnabled() {
        return true;
    }
}
