/*
 * Applies live product updates to CryptoModel. copy builds a new model that takes id, name,
 * ticker, watch-list state, notification state and precision from the original. It then calls
 * update, so every quote field comes from the socket model and the original is left unchanged.
 * update writes those quote fields into an existing model in place.
 */
package com.obvevia.premarket.models.serverModels.ext;

import com.obvevia.premarket.models.serverModels.CryptoModel;
import com.obvevia.premarket.models.serverModels.ProductUpdateModel;

import kotlin.jvm.internal.Intrinsics;

public final class CryptoModelExKt {
  public static final CryptoModel copy(CryptoModel model, ProductUpdateModel socketModel) {
    Intrinsics.checkNotNullParameter(model, "<this>");
    Intrinsics.checkNotNullParameter(socketModel, "socketModel");

    // Any field that neither this method nor update sets keeps CryptoModel's default.
    CryptoModel cryptoModel = new CryptoModel();
    cryptoModel.setId(model.getId());
    cryptoModel.setName(model.getName());
    cryptoModel.setTicker(model.getTicker());
    cryptoModel.setInWatchList(model.isInWatchList());
    cryptoModel.setNotificationReceived(model.getNotificationReceived());
    cryptoModel.setPrecision(model.getPrecision());
    update(cryptoModel, socketModel);
    return cryptoModel;
  }

  /**
   * Each value, null included, replaces what the model held; identity fields such as id and ticker
   * are not touched.
   */
  public static final void update(CryptoModel model, ProductUpdateModel socketModel) {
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
