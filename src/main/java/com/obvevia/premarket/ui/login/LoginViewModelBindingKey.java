/*
 * Holds the login view model's class name as a lookup key.
 */
package com.obvevia.premarket.ui.login;

public abstract class LoginViewModelBindingKey {
    public static String className = "com.obvevia.premarket.ui.login.LoginViewModel";
}
