/*
 * Realm-stored badge counter keyed by an int id, with a boxed Integer count that starts at 0. The
 * accessors route through realmGet$/realmSet$, so a RealmObjectProxy subclass can override
 * storage.
 */
package com.obvevia.premarket.models;

import io.realm.RealmObject;
import io.realm.com_obvevia_premarket_models_BadgeCountRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class BadgeCount extends RealmObject implements com_obvevia_premarket_models_BadgeCountRealmProxyInterface {
    private int id;
    /**
     * Boxed, and setCount accepts null, so getCount can return null despite the 0 default.
     */
    private Integer count;

    public BadgeCount() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy)this).realm$injectObjectContext();
        }

        // The autoboxed 0 is written through the accessor so that an overriding subclass gets the
        // default too.
        this.realmSet$count(0);
    }

    public final Integer getCount() {
        return this.realmGet$count();
    }

    public final int getId() {
        return this.realmGet$id();
    }

    public final void setCount(Integer count) {
        this.realmSet$count(count);
    }

    public final void setId(int id) {
        this.realmSet$id(id);
    }

    @Override
    public Integer realmGet$count() {
        return this.count;
    }

    @Override
    public int realmGet$id() {
        return this.id;
    }

    @Override
    public void realmSet$count(Integer count) {
        this.count = count;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }
}
