package com.obvevia.premarket.models.serverModels

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import java.io.Serializable

/**
 * A product that has price alerts set, as the alerts list shows it; Realm keeps the last list.
 */
open class AlertsModel : RealmObject(), Serializable {
    @SerializedName("ProductId")
    var productId: Int = 0

    @SerializedName("ProductName")
    var productName: String? = null

    /** Equal when of the same class with the same product id and name. */
    override fun equals(other: Any?): Boolean =
        this === other || (other != null && javaClass == other.javaClass &&
                productId == (other as AlertsModel).productId && productName == other.productName)

    override fun hashCode(): Int = productId

    override fun toString(): String = "AlertsModel(productId=$productId, productName=$productName)"
}
