package com.obvevia.premarket.ui.login;

public abstract class LoginComponentNames {
    /**
     * Public and not final, so any class can reassign it at runtime.
     */
    public static String componentClassName = "com.obvevia.premarket.ui.login.j";
}
