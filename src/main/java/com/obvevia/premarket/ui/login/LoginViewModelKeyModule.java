/*
 * Declares the login view model key present; provide always returns true.
 */
package com.obvevia.premarket.ui.login;

public abstract class LoginViewModelKeyModule {
    public static boolean provide() {
        return true;
    }
}
