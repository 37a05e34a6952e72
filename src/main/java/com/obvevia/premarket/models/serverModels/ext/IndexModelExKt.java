/*
 * Applies live product updates to IndexModel. copy builds a new model with the original's
 * identity, currency, market title, reference price, detail and watch state and its SMI, mid-cap
 * and markets flags. It then calls update, so quote fields come from the socket model and the
 * original stays unchanged. update writes quotes, volumes, volatility and ISIN into an existing
 * model in place.
 */
package com.obvevia.premarket.models.serverModels.ext;

import com.obvevia.premarket.models.serverModels.IndexModel;
import com.obvevia.premarket.models.serverModels.ProductUpdateModel;

import kotlin.jvm.internal.Intrinsics;

public final class IndexModelExKt {
  public static final IndexModel copy(IndexModel model, ProductUpdateModel socketModel) {
    Intrinsics.checkNotNullParameter(model, "<this>");
    Intrinsics.checkNotNullParameter(socketModel, "socketModel");
    IndexModel indexModel = new IndexModel();
    indexModel.setId(model.getId());
    indexModel.setTicker(model.getTicker());
    indexModel.setName(model.getName());
    indexModel.setPriceCurrency(model.getPriceCurrency());
    indexModel.setMarketsTitle(model.getMarketsTitle());
    indexModel.setInitialReferencePrice(model.getInitialReferencePrice());
    indexModel.setHasDetails(model.getHasDetails());
    indexModel.setNotificationReceived(model.getNotificationReceived());
    indexModel.setInWatchList(model.isInWatchList());
    // The three category flags are carried over so the copy lands in the same index groups as the
    // original.
    indexModel.setSmi(model.isSmi());
    indexModel.setMidCap(model.isMidCap());
    indexModel.setMarkets(model.isMarkets());
    update(indexModel, socketModel);
    return indexModel;
  }

  /**
   * Overwrites each listed field with the update's value, null included; fields set only in copy
   * are left alone.
   */
  public static final void update(IndexModel model, ProductUpdateModel socketModel) {
    Intrinsics.checkNotNullParameter(model, "<this>");
    Intrinsics.checkNotNullParameter(socketModel, "socketModel");
    model.setTitle(socketModel.getTitle());
    model.setValor(socketModel.getValor());
    model.setPriceChangePct(socketModel.getPriceChangePct());
    model.setLastTraded(socketModel.getLastTraded());
    model.setPriceSettled(socketModel.getPriceSettled());
    model.setPriceOpen(socketModel.getPriceOpen());
    model.setMinLastTraded(socketModel.getMinLastTraded());
    model.setMaxLastTraded(socketModel.getMaxLastTraded());
    // The update's priceDateTime is stored in the model's date field.
    model.setDate(socketModel.getPriceDateTime());
    model.setPriceBidVolume(socketModel.getPriceBidVolume());
    model.setPriceAskVolume(socketModel.getPriceAskVolume());
    model.setImpliedVolatility(socketModel.getImpliedVolatility());
    // The Long volume goes straight through, unlike the int narrowing used for detail models.
    model.setTradedVolume(socketModel.getTradedVolume());
    model.setIsin(socketModel.getIsin());
  }
}
