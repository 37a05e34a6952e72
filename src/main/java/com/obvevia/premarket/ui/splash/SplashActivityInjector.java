/*
 * Hilt_SplashActivity casts its generated component to this type to inject SplashActivity.
 */
package com.obvevia.premarket.ui.splash;

public interface SplashActivityInjector {
     void inject(SplashActivity activity);


}
