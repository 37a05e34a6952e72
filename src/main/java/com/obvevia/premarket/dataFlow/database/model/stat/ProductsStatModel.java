/*
 * Realm-stored event record linking a product id to an event type id and a source type id, with
 * Gson names matching capitalized JSON keys. The public accessors go through realmGet$/realmSet$,
 * so a RealmObjectProxy subclass can override storage. Every field is an int that starts at zero,
 * and nothing here checks that the ids refer to known products or event types.
 */
package com.obvevia.premarket.dataFlow.database.model.stat;

import io.realm.RealmObject;
import io.realm.com_obvevia_premarket_dataFlow_database_model_stat_ProductsStatModelRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import com.google.gson.annotations.SerializedName;

public class ProductsStatModel extends RealmObject implements com_obvevia_premarket_dataFlow_database_model_stat_ProductsStatModelRealmProxyInterface {
    /**
     * Serialized as ProductId, EventTypeId and SourceTypeId whatever the Java field names are.
     */
    @SerializedName("ProductId")
    private int productId;
    @SerializedName("EventTypeId")
    private int eventTypeId;
    @SerializedName("SourceTypeId")
    private int sourceTypeId;

    public ProductsStatModel() {
        // A plain instance skips context injection and keeps all three ids at zero until set.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy)this).realm$injectObjectContext();
        }

    }

    public final int getEventTypeId() {
        return this.realmGet$eventTypeId();
    }

    public final int getProductId() {
        return this.realmGet$productId();
    }

    public final int getSourceTypeId() {
        return this.realmGet$sourceTypeId();
    }

    public final void setEventTypeId(int eventTypeId) {
        this.realmSet$eventTypeId(eventTypeId);
    }

    public final void setProductId(int productId) {
        this.realmSet$productId(productId);
    }

    public final void setSourceTypeId(int sourceTypeId) {
        this.realmSet$sourceTypeId(sourceTypeId);
    }

    /**
     * Field-backed accessors behind the public getters and setters above.
     */
    @Override
    public int realmGet$eventTypeId() {
        return this.eventTypeId;
    }

    @Override
    public int realmGet$productId() {
        return this.productId;
    }

    @Override
    public int realmGet$sourceTypeId() {
        return this.sourceTypeId;
    }

    @Override
    public void realmSet$eventTypeId(int eventTypeId) {
        this.eventTypeId = eventTypeId;
    }

    @Override
    public void realmSet$productId(int productId) {
        this.productId = productId;
    }

    @Override
    public void realmSet$sourceTypeId(int sourceTypeId) {
        this.sourceTypeId = sourceTypeId;
    }
}
