package com.obvevia.premarket.ui.login;

public abstract class LoginFeatureFlags {
    /**
     * Always returns true; no input or state changes the result.
     */
    public static boolean isEnabled() {
        return true;
    }
}
