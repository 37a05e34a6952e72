/*
 * Entry point that injectActivity casts the component to in order to inject LoginActivity.
 */
package com.obvevia.premarket.ui.login;

public interface LoginActivityInjector {
    void injectLoginActivity(LoginActivity loginActivity);
}
