package com.obvevia.premarket.ui.promotion;

/**
 * Key of the view model key set: the promotion check every BaseNActivity runs on resume.
 */
public abstract class InfoViewModelKeyName {
    public static String className = "com.obvevia.premarket.ui.promotion.InfoViewModel";
}
