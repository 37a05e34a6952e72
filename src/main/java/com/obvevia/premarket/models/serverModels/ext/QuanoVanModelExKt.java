/*
 * Applies live bid and ask updates to QuanoVanModel. copy builds a new model from the original's
 * identity, strike, exercise, volume, last-trade and price-change fields, then calls update,
 * leaving the original unchanged. update changes only the bid and ask prices, in place.
 */
package com.obvevia.premarket.models.serverModels.ext;

import com.obvevia.premarket.models.serverModels.QuanoVanModel;
import com.obvevia.premarket.models.serverModels.ProductUpdateModel;

import kotlin.jvm.internal.Intrinsics;

public final class QuanoVanModelExKt {
  public static final QuanoVanModel copy(QuanoVanModel model, ProductUpdateModel socketModel) {
    Intrinsics.checkNotNullParameter(model, "<this>");
    Intrinsics.checkNotNullParameter(socketModel, "socketModel");
    QuanoVanModel  quanoVanModel = new QuanoVanModel();
     quanoVanModel.setId(model.getId());
     quanoVanModel.setOpenDate(model.isOpenDate());
     quanoVanModel.setExerciseDate(model.getExerciseDate());
     quanoVanModel.setStrikeType(model.getStrikeType());
     // The bid and ask copied here are replaced by update below, so in the result both come from
     // socketModel.
     quanoVanModel.setPriceBid(model.getPriceBid());
     quanoVanModel.setPriceAsk(model.getPriceAsk());
     quanoVanModel.setTradedVolume(model.getTradedVolume());
     quanoVanModel.setIsin(model.getIsin());
     quanoVanModel.setTicker(model.getTicker());
     quanoVanModel.setStrikeLevel(model.getStrikeLevel());
     quanoVanModel.setValor(model.getValor());
     quanoVanModel.setTitle(model.getTitle());
     quanoVanModel.setCollectionId(model.getCollectionId());
     quanoVanModel.setNotificationReceived(model.getNotificationReceived());
     quanoVanModel.setLastTraded(model.getLastTraded());
     quanoVanModel.setPriceChangePct(model.getPriceChangePct());

    update(quanoVanModel, socketModel);

    return quanoVanModel;
  }

  /**
   * Only bid and ask change. Every other field, including lastTraded, priceChangePct and
   * tradedVolume, keeps its earlier value, and a null bid or ask in the update replaces the old
   * one.
   */
  public static final void update(QuanoVanModel model, ProductUpdateModel socketModel) {
    Intrinsics.checkNotNullParameter(model, "<this>");
    Intrinsics.checkNotNullParameter(socketModel, "socketModel");
    model.setPriceBid(socketModel.getPriceBid());
    model.setPriceAsk(socketModel.getPriceAsk());
  }
}
