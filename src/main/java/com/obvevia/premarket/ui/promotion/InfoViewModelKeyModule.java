package com.obvevia.premarket.ui.promotion;

/**
 * Marks the key as present in the key set.
 */
public abstract class InfoViewModelKeyModule {
    public static boolean provide() {
        return true;
    }
}
