package com.obvevia.premarket.ui.phoneDialog;

public abstract class PhoneDialogTags {
    /**
     * Holds the same string as PhoneDialogKeys.className.
     */
    public static String className = "com.obvevia.premarket.ui.phoneDialog.k";
}
