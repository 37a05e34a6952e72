/*
 * Exposes one static method, provide, which always returns true.
 */
package com.obvevia.premarket.ui.phoneDialog;

public abstract class PhoneDialogViewModelKeyModule {
    public static boolean provide() {
        return true;
    }
}
