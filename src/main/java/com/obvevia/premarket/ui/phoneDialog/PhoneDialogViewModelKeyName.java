package com.obvevia.premarket.ui.phoneDialog;

public abstract class PhoneDialogViewModelKeyName {
    /**
     * Holds the same string as PhoneDialogViewModelBindingKey.className.
     */
    public static String className = "com.obvevia.premarket.ui.phoneDialog.PhoneDialogViewModel";
}
