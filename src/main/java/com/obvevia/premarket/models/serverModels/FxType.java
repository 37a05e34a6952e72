package com.obvevia.premarket.models.serverModels;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Two kinds of FX product, CURRENCY and METAL; getEntries returns both in declaration order from a
 * list built once when the enum loads.
 */
public enum FxType {
  CURRENCY,
  METAL;

  public static EnumEntries<FxType> getEntries() {
    return entries;
  }

  private static final EnumEntries<FxType> entries = EnumEntriesKt.enumEntries(FxType.values());
}
