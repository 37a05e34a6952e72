/*
 * Lists the three base currencies CHF, USD and EUR. Each carries a fixed int title resource id,
 * read through getTitleResId, and getEntries returns the constants in declaration order.
 */
package com.obvevia.premarket.models.serverModels;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FxBaseCurrency {

  CHF(2131951686),
  USD(2131952011),
  EUR(2131951740)

  ;

  private final int titleResId;

  public static EnumEntries<FxBaseCurrency> getEntries() {
    return entries;
  }

  private static final EnumEntries<FxBaseCurrency> entries =
      EnumEntriesKt.enumEntries(FxBaseCurrency.values());

  FxBaseCurrency(int titleResId) {
    this.titleResId = titleResId;

  }

  public final int getTitleResId() {
    return this.titleResId;
  }
}
