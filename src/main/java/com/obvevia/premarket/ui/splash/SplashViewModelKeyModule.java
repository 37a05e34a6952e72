/*
 * Declares the splash view model key present; provide always returns true.
 */
package com.obvevia.premarket.ui.splash;

public abstract class SplashViewModelKeyModule {
    public static boolean provide() { return true; }

}
