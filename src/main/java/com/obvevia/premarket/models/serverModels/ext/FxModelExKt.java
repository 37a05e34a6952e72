/*
 * Applies live product updates to FxModel. copy builds a new model holding the original's
 * identity, watch and notification state, precision, CHF, USD and EUR values and FxType. It then
 * calls update so the quote fields come from the socket model, leaving the original unchanged.
 * update writes the same quote fields into an existing model in place.
 */
package com.obvevia.premarket.models.serverModels.ext;

import com.obvevia.premarket.models.serverModels.FxModel;
import com.obvevia.premarket.models.serverModels.ProductUpdateModel;

import kotlin.jvm.internal.Intrinsics;

public final class FxModelExKt {
  public static final FxModel copy(FxModel model, ProductUpdateModel socketModel) {
    Intrinsics.checkNotNullParameter(model, "<this>");
    Intrinsics.checkNotNullParameter(socketModel, "socketModel");

    // Only copy sets the per-currency values and type; update never touches them, so they keep the
    // original's values.
    FxModel result = new FxModel();
    result.setId(model.getId());
    result.setName(model.getName());
    result.setTicker(model.getTicker());
    result.setInWatchList(model.isInWatchList());
    result.setNotificationReceived(model.getNotificationReceived());
    result.setPrecision(model.getPrecision());
    result.setChf(model.getChf());
    result.setUsd(model.getUsd());
    result.setEur(model.getEur());
    result.setType(model.getType());

    update(result, socketModel);

    return result;
  }

  /**
   * Each quote field is replaced by the update's value, null included, while identity, currency
   * values and type stay as they were.
   */
  public static final void update(FxModel model, ProductUpdateModel socketModel) {
    Intrinsics.checkNotNullParameter(model, "<this>");
    Intrinsics.checkNotNullParameter(socketModel, "socketModel");

    model.setTitle(socketModel.getTitle());
    model.setValor(socketModel.getValor());
    model.setPriceOpen(socketModel.getPriceOpen());
    model.setPriceSettled(socketModel.getPriceSettled());
    model.setMinLastTraded(socketModel.getMinLastTraded());
    model.setMaxLastTraded(socketModel.getMaxLastTraded());
    model.setPriceChangePct(socketModel.getPriceChangePct());
    model.setLastTraded(socketModel.getLastTraded());
    model.setPriceDateTime(socketModel.getPriceDateTime());
    model.setTitle(socketModel.getTitle());
  }
}
