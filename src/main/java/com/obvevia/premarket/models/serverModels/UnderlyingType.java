/*
 * Four categories an underlying can fall into; getEntries returns them in declaration order, and
 * UnderlyingModelKt.type chooses one from a model's flags.
 */
package com.obvevia.premarket.models.serverModels;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum UnderlyingType {
    SMI,
    MIDCAP,
    ETF,
    MUTUAL_FUNDS;

    public static EnumEntries<UnderlyingType> getEntries() {
      return entries;
    }

    private static final EnumEntries<UnderlyingType> entries =
        EnumEntriesKt.enumEntries(UnderlyingType.values());
}
