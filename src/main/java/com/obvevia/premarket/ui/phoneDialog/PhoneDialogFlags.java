package com.obvevia.premarket.ui.phoneDialog;

public abstract class PhoneDialogFlags {
    /**
     * Always returns true; no input or state affects the result.
     */
    public static boolean isEnabled() {
        return true;
    }
}
