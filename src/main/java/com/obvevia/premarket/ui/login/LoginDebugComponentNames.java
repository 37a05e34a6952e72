package com.obvevia.premarket.ui.login;

public abstract class LoginDebugComponentNames {
    /**
     * Holds the same class name as LoginComponentNames.componentClassName.
     */
    public static String componentClassName = "com.obvevia.premarket.ui.login.j";
}
