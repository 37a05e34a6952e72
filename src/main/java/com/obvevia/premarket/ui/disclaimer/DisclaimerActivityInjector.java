/*
 * Contract the Hilt component implements so Hilt_DisclaimerActivity can inject a
 * DisclaimerActivity.
 */
package com.obvevia.premarket.ui.disclaimer;

public interface DisclaimerActivityInjector {
    void injectDisclaimerActivity(DisclaimerActivity activity);
}
