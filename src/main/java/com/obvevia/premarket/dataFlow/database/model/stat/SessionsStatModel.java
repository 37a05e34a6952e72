/*
 * Realm-stored session record with a connection type string and start and end times as longs,
 * serialized by Gson under capitalized keys. connectionType starts as an empty string and its
 * setter rejects null. The times start at zero, and nothing here checks that the end time is not
 * before the start time. The public accessors route through realmGet$/realmSet$, so a
 * RealmObjectProxy subclass can override storage.
 */
package com.obvevia.premarket.dataFlow.database.model.stat;

import kotlin.jvm.internal.Intrinsics;

import io.realm.RealmObject;
import io.realm.com_obvevia_premarket_dataFlow_database_model_stat_SessionsStatModelRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import com.google.gson.annotations.SerializedName;

public class SessionsStatModel extends RealmObject implements com_obvevia_premarket_dataFlow_database_model_stat_SessionsStatModelRealmProxyInterface {
    @SerializedName("ConnectionType")
    private String connectionType;
    @SerializedName("StartTime")
    private long startTime;
    @SerializedName("EndTime")
    private long endTime;

    public SessionsStatModel() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy)this).realm$injectObjectContext();
        }

        // The non-null default is written through the accessor so that an overriding subclass
        // receives it as well.
        this.realmSet$connectionType("");
    }

    public final String getConnectionType() {
        return this.realmGet$connectionType();
    }

    public final long getEndTime() {
        return this.realmGet$endTime();
    }

    public final long getStartTime() {
        return this.realmGet$startTime();
    }

    public final void setConnectionType(String connectionType) {
        // Throws for null, so the field can hold null only if realmSet$connectionType is called
        // directly.
        Intrinsics.checkNotNullParameter(connectionType, "<set-?>");
        this.realmSet$connectionType(connectionType);
    }

    public final void setEndTime(long endTime) {
        this.realmSet$endTime(endTime);
    }

    public final void setStartTime(long startTime) {
        this.realmSet$startTime(startTime);
    }

    /**
     * Field-backed accessors behind the public getters and setters above.
     */
    @Override
    public String realmGet$connectionType() {
        return this.connectionType;
    }

    @Override
    public long realmGet$endTime() {
        return this.endTime;
    }

    @Override
    public long realmGet$startTime() {
        return this.startTime;
    }

    @Override
    public void realmSet$connectionType(String connectionType) {
        this.connectionType = connectionType;
    }

    @Override
    public void realmSet$endTime(long endTime) {
        this.endTime = endTime;
    }

    @Override
    public void realmSet$startTime(long startTime) {
        this.startTime = startTime;
    }
}
