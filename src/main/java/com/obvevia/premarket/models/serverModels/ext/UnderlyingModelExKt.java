/*
 * Applies live product updates to UnderlyingModel. copy builds a new model from the original's
 * identity and category flags, then calls update, so the original is left unchanged. update
 * overwrites quote and identifier fields in place. Since update never touches the SMI, mid-cap,
 * ETF or SIX flags, UnderlyingModelKt.type gives the same result before and after an update.
 */
package com.obvevia.premarket.models.serverModels.ext;

import com.obvevia.premarket.models.serverModels.ProductUpdateModel;
import com.obvevia.premarket.models.serverModels.UnderlyingModel;

import kotlin.jvm.internal.Intrinsics;

public final class UnderlyingModelExKt {
  /**
   * Builds a new model. Identity, reference price, currency, warrant count, watch state and the
   * SMI, mid-cap, ETF and SIX flags come from model, and quotes come from socketModel through update.
   */
  public static final UnderlyingModel copy(UnderlyingModel model, ProductUpdateModel socketModel) {
    Intrinsics.checkNotNullParameter(model, "<this>");
    Intrinsics.checkNotNullParameter(socketModel, "socketModel");
    // The original's quote fields are never read; every quote value on the copy comes from
    // socketModel through update.
    UnderlyingModel  underlyingModel = new UnderlyingModel();
    underlyingModel.setId(model.getId());
    underlyingModel.setName(model.getName());
    underlyingModel.setTicker(model.getTicker());
    underlyingModel.setNotificationReceived(model.getNotificationReceived());
    underlyingModel.setInitialReferencePrice(model.getInitialReferencePrice());
    underlyingModel.setPriceCurrency(model.getPriceCurrency());
    underlyingModel.setTopWarrantsCount(model.getTopWarrantsCount());
    underlyingModel.setInWatchList(model.isInWatchList());
    // The category flags are copied so type() on the copy reports the same category.
    underlyingModel.setSmi(model.isSmi());
    underlyingModel.setMidCap(model.isMidCap());
    underlyingModel.setEtf(model.isEtf());
    underlyingModel.setSix(model.isSix());

    // update has to run after the copied fields are set, because it writes only the fields it owns
    // and relies on copy for the rest.
    update(underlyingModel, socketModel);

    return underlyingModel;
  }

  /**
   * Overwrites sixteen fields with the update's values, null included. Name, ticker, reference
   * price, currency, warrant count, watch state and category flags are left as they are.
   */
  public static final void update(UnderlyingModel model, ProductUpdateModel socketModel) {
    Intrinsics.checkNotNullParameter(model, "<this>");
    Intrinsics.checkNotNullParameter(socketModel, "socketModel");

    model.setTitle(socketModel.getTitle());
    model.setPriceAsk(socketModel.getPriceAsk());
    model.setPriceBid(socketModel.getPriceBid());
    model.setPriceChangePct(socketModel.getPriceChangePct());
    model.setLastTraded(socketModel.getLastTraded());
    model.setValor(socketModel.getValor());
    model.setIsin(socketModel.getIsin());
    model.setMinLastTraded(socketModel.getMinLastTraded());
    model.setMaxLastTraded(socketModel.getMaxLastTraded());
    model.setPriceAskVolume(socketModel.getPriceAskVolume());
    model.setPriceBidVolume(socketModel.getPriceBidVolume());
    model.setPriceChangeAbs(socketModel.getPriceChangeAbs());
    model.setPriceDateTime(socketModel.getPriceDateTime());
    model.setPriceSettled(socketModel.getPriceSettled());
    model.setPriceOpen(socketModel.getPriceOpen());
    model.setImpliedVolatility(socketModel.getImpliedVolatility());
  }
}
