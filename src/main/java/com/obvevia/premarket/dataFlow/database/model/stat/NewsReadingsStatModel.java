/*
 * Realm-stored record of one news reading, with the news id, a reading time, the reading length
 * and a source type id. Gson serialized names map the fields to capitalized JSON keys. The public
 * accessors route through the realmGet$/realmSet$ methods, so a RealmObjectProxy subclass can
 * override storage. All four fields are primitives, so a new plain instance holds zeros.
 */
package com.obvevia.premarket.dataFlow.database.model.stat;

import io.realm.RealmObject;
import io.realm.com_obvevia_premarket_dataFlow_database_model_stat_NewsReadingsStatModelRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import com.google.gson.annotations.SerializedName;

public class NewsReadingsStatModel extends RealmObject implements com_obvevia_premarket_dataFlow_database_model_stat_NewsReadingsStatModelRealmProxyInterface {
    /**
     * Gson reads and writes these keys, so renaming the Java fields leaves the JSON form
     * unchanged.
     */
    @SerializedName("NewsId")
    private int newsId;
    @SerializedName("ReadingTime")
    private long readingTime;
    @SerializedName("ReadingLengthSec")
    private long readingLengthSec;
    @SerializedName("SourceTypeId")
    private int sourceTypeId;

    public NewsReadingsStatModel() {
        // Only a RealmObjectProxy subclass gets its object context injected; a plain instance
        // skips this and keeps its zero values.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy)this).realm$injectObjectContext();
        }

    }

    public final int getNewsId() {
        return this.realmGet$newsId();
    }

    /**
     * Stored and returned as given; this class does no unit conversion between reading time and
     * length.
     */
    public final long getReadingLengthSec() {
        return this.realmGet$readingLengthSec();
    }

    public final long getReadingTime() {
        return this.realmGet$readingTime();
    }

    public final int getSourceTypeId() {
        return this.realmGet$sourceTypeId();
    }

    public final void setNewsId(int newsId) {
        this.realmSet$newsId(newsId);
    }

    public final void setReadingLengthSec(long readingLengthSec) {
        this.realmSet$readingLengthSec(readingLengthSec);
    }

    public final void setReadingTime(long readingTime) {
        this.realmSet$readingTime(readingTime);
    }

    public final void setSourceTypeId(int sourceTypeId) {
        this.realmSet$sourceTypeId(sourceTypeId);
    }

    /**
     * Field-backed accessors behind the public getters and setters above.
     */
    @Override
    public int realmGet$newsId() {
        return this.newsId;
    }

    @Override
    public long realmGet$readingLengthSec() {
        return this.readingLengthSec;
    }

    @Override
    public long realmGet$readingTime() {
        return this.readingTime;
    }

    @Override
    public int realmGet$sourceTypeId() {
        return this.sourceTypeId;
    }

    @Override
    public void realmSet$newsId(int newsId) {
        this.newsId = newsId;
    }

    @Override
    public void realmSet$readingLengthSec(long readingLengthSec) {
        this.readingLengthSec = readingLengthSec;
    }

    @Override
    public void realmSet$readingTime(long readingTime) {
        this.readingTime = readingTime;
    }

    @Override
    public void realmSet$sourceTypeId(int sourceTypeId) {
        this.sourceTypeId = sourceTypeId;
    }
}
