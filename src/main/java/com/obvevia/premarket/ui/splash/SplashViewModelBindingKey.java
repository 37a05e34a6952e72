package com.obvevia.premarket.ui.splash;

/**
 * Public and non-final, so any code can reassign this value at runtime.
 */
public abstract class SplashViewModelBindingKey {

    // Name of the splash view model class.
    public static String className = "com.obvevia.premarket.ui.splash.SplashViewModel";

}
