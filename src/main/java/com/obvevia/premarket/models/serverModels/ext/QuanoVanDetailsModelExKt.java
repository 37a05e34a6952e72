/*
 * Writes the update's bid, ask, volumes, settlement, leverage, barrier distance and price change
 * fields into an existing QuanoVanDetailsModel in place. Each field takes the update's value even
 * when it is null.
 */
package com.obvevia.premarket.models.serverModels.ext;

import com.obvevia.premarket.models.QuanoVanDetailsModel;
import com.obvevia.premarket.models.serverModels.ProductUpdateModel;

import kotlin.jvm.internal.Intrinsics;

public final class QuanoVanDetailsModelExKt {
  public static final void update(QuanoVanDetailsModel model, ProductUpdateModel socketModel) {
    Intrinsics.checkNotNullParameter(model, "<this>");
    Intrinsics.checkNotNullParameter(socketModel, "socketModel");
    model.setPriceAsk(socketModel.getPriceAsk());
    model.setPriceAskVolume(socketModel.getPriceAskVolume());
    model.setPriceBid(socketModel.getPriceBid());
    model.setPriceBidVolume(socketModel.getPriceBidVolume());
    // A null Long stays null; other values are cut to int, so anything above 2147483647 wraps, for
    // example 5000000000 becomes 705032704.
    Long tradedVolume = socketModel.getTradedVolume();
    model.setTradedVolume(tradedVolume != null ? Integer.valueOf((int) tradedVolume.longValue()) : null);
    model.setPriceSettled(socketModel.getPriceSettled());
    model.setLeverage(socketModel.getLeverage());
    // The barrier distance comes from the update's distance to the stop-loss level.
    model.setBarrierDistance(socketModel.getDistanceToStopLossLevel());
    model.setLastTraded(socketModel.getLastTraded());
    model.setPriceChangePct(socketModel.getPriceChangePct());
    model.setPriceChangeAbs(socketModel.getPriceChangeAbs());
    model.setPriceDateTime(socketModel.getPriceDateTime());
  }
}
