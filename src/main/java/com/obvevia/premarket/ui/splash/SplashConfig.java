package com.obvevia.premarket.ui.splash;

public abstract class SplashConfig {
    /**
     * Always returns true; nothing here can turn the splash off.
     */
    public static boolean isEnabled() { return true; }

}
