package com.obvevia.premarket.ui.phoneDialog;

public abstract class PhoneDialogViewModelBindingKey {
    /**
     * Holds the same string as PhoneDialogViewModelKeyName.className.
     */
    public static String className = "com.obvevia.premarket.ui.phoneDialog.PhoneDialogViewModel";
}
