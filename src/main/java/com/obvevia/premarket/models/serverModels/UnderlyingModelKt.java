/*
 * Picks one UnderlyingType from a model's flags, testing SMI, then mid-cap, then ETF, then SIX, so
 * the first true flag wins.
 */
package com.obvevia.premarket.models.serverModels;

import kotlin.jvm.internal.Intrinsics;

public final class UnderlyingModelKt {
  public static final UnderlyingType type(UnderlyingModel model) {
    Intrinsics.checkNotNullParameter(model, "<this>");
    if (model.isSmi()) {
      return UnderlyingType.SMI;
    } else if (model.isMidCap()) {
      return UnderlyingType.MIDCAP;
    } else if (model.isEtf()) {
      return UnderlyingType.ETF;
    } else {
      // With no flag set, the result falls back to SMI. A model with only isSix true gives
      // MUTUAL_FUNDS.
      return model.isSix() ? UnderlyingType.MUTUAL_FUNDS : UnderlyingType.SMI;
    }
  }
}
