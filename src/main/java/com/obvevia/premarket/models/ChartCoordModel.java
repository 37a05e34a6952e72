/*
 * Realm-stored chart point with a long x and a float y, both starting at zero; ChartModel groups
 * these points in its coords list. The accessors route through realmGet$/realmSet$, so a
 * RealmObjectProxy subclass can override storage.
 */
package com.obvevia.premarket.models;

import io.realm.RealmObject;
import io.realm.com_obvevia_premarket_models_ChartCoordModelRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class ChartCoordModel extends RealmObject implements com_obvevia_premarket_models_ChartCoordModelRealmProxyInterface {
    private float y;
    private long x;

    public ChartCoordModel() {
        // Only a RealmObjectProxy subclass injects its object context; a plain point keeps x = 0
        // and y = 0f until set.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy)this).realm$injectObjectContext();
        }

    }

    public final long getX() {
        return this.realmGet$x();
    }

    public final float getY() {
        return this.realmGet$y();
    }

    public final void setX(long x) {
        this.realmSet$x(x);
    }

    public final void setY(float y) {
        this.realmSet$y(y);
    }

    @Override
    public long realmGet$x() {
        return this.x;
    }

    @Override
    public float realmGet$y() {
        return this.y;
    }

    @Override
    public void realmSet$x(long x) {
        this.x = x;
    }

    @Override
    public void realmSet$y(float y) {
        this.y = y;
    }
}
