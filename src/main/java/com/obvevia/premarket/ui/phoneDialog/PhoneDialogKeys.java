package com.obvevia.premarket.ui.phoneDialog;

public abstract class PhoneDialogKeys {
    /**
     * Holds the same string as PhoneDialogTags.className.
     */
    public static String className = "com.obvevia.premarket.ui.phoneDialog.k";
}
