package com.obvevia.premarket.ui.login;

public abstract class LoginViewModelKeyName {
    /**
     * Holds the same class name as LoginViewModelBindingKey.className.
     */
    public static String className = "com.obvevia.premarket.ui.login.LoginViewModel";
}
