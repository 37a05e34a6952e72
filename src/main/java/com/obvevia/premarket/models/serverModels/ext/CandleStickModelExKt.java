/*
 * Merges a candlestick quote update into a CandleStickModel, either by building a new model (copy)
 * or by changing an existing one in place (update). Both paths take the same nine quote fields
 * from the update model. copy also carries over productId and type from the original, and update
 * leaves those two fields untouched. Both throw if the receiver or the update is null.
 */
package com.obvevia.premarket.models.serverModels.ext;

import com.obvevia.premarket.models.serverModels.CandleStickModel;
import com.obvevia.premarket.models.serverModels.CandleStickUpdateModel;

import kotlin.jvm.internal.Intrinsics;

public final class CandleStickModelExKt {
  /**
   * Reads only productId and type from model and calls no setter on it, so the input stays
   * unchanged; any other field on the result keeps CandleStickModel's default.
   */
  public static final CandleStickModel copy(CandleStickModel model, CandleStickUpdateModel updateModel) {
    Intrinsics.checkNotNullParameter(model, "<this>");
    Intrinsics.checkNotNullParameter(updateModel, "updateModel");
    var candleStickModel = new CandleStickModel();
    candleStickModel.setProductId(model.getProductId());
    candleStickModel.setType(model.getType());
    candleStickModel.setTitle(updateModel.getTitle());
    candleStickModel.setLastTraded(updateModel.getLastTraded());
    candleStickModel.setLow(updateModel.getLow());
    candleStickModel.setHigh(updateModel.getHigh());
    candleStickModel.setOpen(updateModel.getOpen());
    candleStickModel.setLast(updateModel.getLast());
    candleStickModel.setIncreasing(updateModel.getIncreasing());
    candleStickModel.setPriceChangePct(updateModel.getPriceChangePct());
    candleStickModel.setPriceCurrency(updateModel.getPriceCurrency());
    return candleStickModel;
  }

  /**
   * Every quote field is overwritten with whatever the update holds, null included, so a sparse
   * update clears values rather than keeping the old ones.
   */
  public static final void update(CandleStickModel model, CandleStickUpdateModel updateModel) {
    Intrinsics.checkNotNullParameter(model, "<this>");
    Intrinsics.checkNotNullParameter(updateModel, "updateModel");

    model.setTitle(updateModel.getTitle());
    model.setLastTraded(updateModel.getLastTraded());
    model.setLow(updateModel.getLow());
    model.setHigh(updateModel.getHigh());
    model.setOpen(updateModel.getOpen());
    model.setLast(updateModel.getLast());
    model.setIncreasing(updateModel.getIncreasing());
    model.setPriceChangePct(updateModel.getPriceChangePct());
    model.setPriceCurrency(updateModel.getPriceCurrency());
  }
}
