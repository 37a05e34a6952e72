package com.obvevia.premarket.ui.promotion;

/**
 * Key of the view model map: the promotion check every BaseNActivity runs on resume.
 */
public abstract class InfoViewModelBindingKey {
    public static String className = "com.obvevia.premarket.ui.promotion.InfoViewModel";
}
