/*
 * Contract the activity component fulfils so Hilt_PromotionActivity can inject a
 * PromotionActivity.
 */
package com.obvevia.premarket.ui.promotion;

public interface PromotionActivityInjector {
    void injectActivity(PromotionActivity promotionActivity);
}
