@file:JvmName("ModelUpdates")

package com.obvevia.premarket.models.serverModels.ext

import com.obvevia.premarket.models.DetailWarrModel
import com.obvevia.premarket.models.QuanoVanDetailsModel
import com.obvevia.premarket.models.serverModels.CandleStickModel
import com.obvevia.premarket.models.serverModels.CandleStickUpdateModel
import com.obvevia.premarket.models.serverModels.CryptoModel
import com.obvevia.premarket.models.serverModels.FxModel
import com.obvevia.premarket.models.serverModels.IndexModel
import com.obvevia.premarket.models.serverModels.ProductUpdateModel
import com.obvevia.premarket.models.serverModels.QuanoVanModel
import com.obvevia.premarket.models.serverModels.UnderlyingModel
import com.obvevia.premarket.models.serverModels.WarrantModel

// Kotlin callers import copy and update from this package as extension functions, but the *ExKt
// classes beside this file are Java, whose static methods Kotlin cannot import that way. These
// extensions hand each call to the Java method of the same name, which does the work.

fun CandleStickModel.copy(updateModel: CandleStickUpdateModel): CandleStickModel =
    CandleStickModelExKt.copy(this, updateModel)

fun CandleStickModel.update(updateModel: CandleStickUpdateModel) =
    CandleStickModelExKt.update(this, updateModel)

fun CryptoModel.copy(socketModel: ProductUpdateModel): CryptoModel = CryptoModelExKt.copy(this, socketModel)

fun CryptoModel.update(socketModel: ProductUpdateModel) = CryptoModelExKt.update(this, socketModel)

fun DetailWarrModel.update(socketModel: ProductUpdateModel) = DetailWarrModelExKt.update(this, socketModel)

fun FxModel.copy(socketModel: ProductUpdateModel): FxModel = FxModelExKt.copy(this, socketModel)

fun FxModel.update(socketModel: ProductUpdateModel) = FxModelExKt.update(this, socketModel)

fun IndexModel.copy(socketModel: ProductUpdateModel): IndexModel = IndexModelExKt.copy(this, socketModel)

fun IndexModel.update(socketModel: ProductUpdateModel) = IndexModelExKt.update(this, socketModel)

fun QuanoVanDetailsModel.update(socketModel: ProductUpdateModel) =
    QuanoVanDetailsModelExKt.update(this, socketModel)

fun QuanoVanModel.copy(socketModel: ProductUpdateModel): QuanoVanModel = QuanoVanModelExKt.copy(this, socketModel)

fun QuanoVanModel.update(socketModel: ProductUpdateModel) = QuanoVanModelExKt.update(this, socketModel)

fun UnderlyingModel.copy(socketModel: ProductUpdateModel): UnderlyingModel =
    UnderlyingModelExKt.copy(this, socketModel)

fun UnderlyingModel.update(socketModel: ProductUpdateModel) = UnderlyingModelExKt.update(this, socketModel)

fun WarrantModel.copy(socketModel: ProductUpdateModel): WarrantModel = WarrantModelExKt.copy(this, socketModel)

fun WarrantModel.update(socketModel: ProductUpdateModel) = WarrantModelExKt.update(this, socketModel)
