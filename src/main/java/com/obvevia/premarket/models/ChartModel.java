/*
 * Realm-stored chart with an int id, a period string, a nullable Integer interval and a RealmList
 * of ChartCoordModel points. period starts as an empty string and its setter rejects null.
 * interval and coords start null and accept null. The accessors route through realmGet$/realmSet$,
 * so a RealmObjectProxy subclass can override storage.
 */
package com.obvevia.premarket.models;

import kotlin.jvm.internal.Intrinsics;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_obvevia_premarket_models_ChartModelRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class ChartModel extends RealmObject implements com_obvevia_premarket_models_ChartModelRealmProxyInterface {
    private int id;
    private String period;
    private Integer interval;
    /**
     * Null on a plain instance until setCoords is called, so getCoords can return null.
     */
    private RealmList<ChartCoordModel> coords;

    public ChartModel() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy)this).realm$injectObjectContext();
        }

        // period is the only field given a default; interval and coords stay null.
        this.realmSet$period("");
    }

    public final RealmList<ChartCoordModel> getCoords() {
        return this.realmGet$coords();
    }

    public final int getId() {
        return this.realmGet$id();
    }

    public final Integer getInterval() {
        return this.realmGet$interval();
    }

    public final String getPeriod() {
        return this.realmGet$period();
    }

    public final void setCoords(RealmList<ChartCoordModel> coords) {
        this.realmSet$coords(coords);
    }

    public final void setId(int id) {
        this.realmSet$id(id);
    }

    public final void setInterval(Integer interval) {
        this.realmSet$interval(interval);
    }

    public final void setPeriod(String period) {
        // Rejects null, so period stays non-null unless realmSet$period is called directly.
        Intrinsics.checkNotNullParameter(period, "<set-?>");
        this.realmSet$period(period);
    }

    /**
     * Field-backed accessors behind the typed public getters and setters above.
     */
    @Override
    public RealmList realmGet$coords() {
        return this.coords;
    }

    @Override
    public int realmGet$id() {
        return this.id;
    }

    @Override
    public Integer realmGet$interval() {
        return this.interval;
    }

    @Override
    public String realmGet$period() {
        return this.period;
    }

    @Override
    public void realmSet$coords(RealmList coords) {
        this.coords = coords;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$interval(Integer interval) {
        this.interval = interval;
    }

    @Override
    public void realmSet$period(String period) {
        this.period = period;
    }
}
