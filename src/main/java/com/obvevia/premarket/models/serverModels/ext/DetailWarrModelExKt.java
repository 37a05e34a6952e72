/*
 * Writes the quote, warrant metric and identity fields of a ProductUpdateModel into an existing
 * DetailWarrModel in place. Each field takes the update's value, including null, so nothing from
 * the old state survives for these fields.
 */
package com.obvevia.premarket.models.serverModels.ext;

import com.obvevia.premarket.models.DetailWarrModel;
import com.obvevia.premarket.models.serverModels.ProductUpdateModel;

import kotlin.jvm.internal.Intrinsics;

public final class DetailWarrModelExKt {
  public static final void update(DetailWarrModel model, ProductUpdateModel socketModel) {
    Intrinsics.checkNotNullParameter(model, "<this>");
    Intrinsics.checkNotNullParameter(socketModel, "socketModel");

    model.setTitle(socketModel.getTitle());
    // isin and valor are overwritten too, so the model takes its identifiers from the update and
    // not only its prices.
    model.setIsin(socketModel.getIsin());
    model.setValor(socketModel.getValor());
    model.setPriceAsk(socketModel.getPriceAsk());
    model.setPriceAskVolume(socketModel.getPriceAskVolume());
    model.setPriceBid(socketModel.getPriceBid());
    model.setPriceBidVolume(socketModel.getPriceBidVolume());
    model.setPriceSettled(socketModel.getPriceSettled());
    model.setDelta(socketModel.getDelta());
    model.setDistanceToStrikePct(socketModel.getDistanceToStrikePct());
    model.setPriceChangeAbs(socketModel.getPriceChangeAbs());
    model.setPriceChangePct(socketModel.getPriceChangePct());
    model.setGearing(socketModel.getGearing());
    model.setLeverage(socketModel.getLeverage());
    model.setImpliedVolatility(socketModel.getImpliedVolatility());
    model.setPriceDateTime(socketModel.getPriceDateTime());
    // The update gives a nullable Long and the model takes an Integer. Null stays null, and other
    // values are narrowed with an int cast that keeps only the low 32 bits, so 5000000000 becomes
    // 705032704.
    Long tradedVolume = socketModel.getTradedVolume();
    model.setTradedVolume(tradedVolume != null ? Integer.valueOf((int) tradedVolume.longValue()) : null);
    model.setLastTraded(socketModel.getLastTraded());
    model.setEventsInRange(socketModel.getEventsInRange());
    model.setTradingDaysToMaturity(socketModel.getTradingDaysToMaturity());
  }
}
