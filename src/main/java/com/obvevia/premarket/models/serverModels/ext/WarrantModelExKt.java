/*
 * Applies live product updates to WarrantModel. copy builds a new model from the original's
 * strike, exercise date, category, collection, company and top and most-active flags, then calls
 * update, leaving the original unchanged. update writes the title, identifiers, bid and ask, price
 * change, last trade and volume in place, and changes the top flag only when the update carries
 * one.
 */
package com.obvevia.premarket.models.serverModels.ext;

import com.obvevia.premarket.models.serverModels.ProductUpdateModel;
import com.obvevia.premarket.models.serverModels.WarrantModel;

import kotlin.jvm.internal.Intrinsics;

public final class WarrantModelExKt {
  public static final WarrantModel copy(WarrantModel model, ProductUpdateModel socketModel) {
    Intrinsics.checkNotNullParameter(model, "<this>");
    Intrinsics.checkNotNullParameter(socketModel, "socketModel");
    WarrantModel warrantModel = new WarrantModel();
    warrantModel.setId(model.getId());
    warrantModel.setStrikeType(model.getStrikeType());
    // top is copied here so that it keeps the original's value when the update's top is null.
    warrantModel.setTop(model.isTop());
    warrantModel.setStrikeLevel(model.getStrikeLevel());
    warrantModel.setExerciseDate(model.getExerciseDate());
    warrantModel.setNotificationReceived(model.getNotificationReceived());
    warrantModel.setCategory(model.getCategory());
    warrantModel.setCollectionId(model.getCollectionId());
    warrantModel.setMostActive(model.isMostActive());
    warrantModel.setCompanyName(model.getCompanyName());

    update(warrantModel, socketModel);

    return warrantModel;
  }

  /**
   * Except for top, each field takes the update's value even when that value is null.
   */
  public static final void update(WarrantModel model, ProductUpdateModel socketModel) {
    Intrinsics.checkNotNullParameter(model, "<this>");
    Intrinsics.checkNotNullParameter(socketModel, "socketModel");
    model.setTitle(socketModel.getTitle());
    model.setValor(socketModel.getValor());
    model.setIsin(socketModel.getIsin());

    model.setPriceBid(socketModel.getPriceBid());
    model.setPriceAsk(socketModel.getPriceAsk());
    model.setPriceChangePct(socketModel.getPriceChangePct());
    model.setLastTraded(socketModel.getLastTraded());
    // The Long volume is passed through unchanged, with no int narrowing.
    model.setTradedVolume(socketModel.getTradedVolume());

    // A null top keeps the model's current flag, so an update that leaves top out does not clear
    // it; a true or false value replaces the flag.
    Boolean top = socketModel.getTop();
    if (top != null) {
      model.setTop(top);
    }
  }
}
