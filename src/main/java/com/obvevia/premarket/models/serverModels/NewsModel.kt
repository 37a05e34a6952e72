/*
 * Holds one news item read from the server's JSON through Gson and storable in Realm. Gson fills
 * the annotated fields by their JSON keys, while collectionId has no key and is set only through
 * its setter. Equality compares every field, but the hash uses only the id.
 */
package com.obvevia.premarket.models.serverModels

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.realm.RealmObject

/**
 * It is open so Realm can subclass it, and extending RealmObject makes instances storable in a
 * Realm.
 */
open class NewsModel : RealmObject() {
    @SerializedName("Id")
    @Expose
    var id = 0

    @SerializedName("Headline")
    @Expose
    private var headLine: String = ""

    @SerializedName("PublishDate")
    @Expose
    private var publishDate: Long = 0

    @SerializedName("NewsText")
    @Expose
    private var newsText: String = ""

    @SerializedName("ChannelId")
    @Expose
    private var channelId: Int? = null

    @SerializedName(value = "WasRead")
    @Expose
    private var isRead: Boolean? = false

    /**
     * It has no JSON annotations, so nothing maps to it from the server; callers set it through
     * setCollectionId, and equals still compares it.
     */
    private var collectionId: Int? = null

    fun getHeadLine(): String {
        return headLine
    }

    fun setHeadLine(headLine: String) {
        this.headLine = headLine
    }

    fun getPublishDate(): Long {
        return publishDate
    }

    fun setPublishDate(publishDate: Long) {
        this.publishDate = publishDate
    }

    fun getNewsText(): String {
        return newsText
    }

    fun setNewsText(newsText: String) {
        this.newsText = newsText
    }

    fun getChannelId(): Int? {
        return channelId
    }

    fun setChannelId(channelId: Int?) {
        this.channelId = channelId
    }

    fun isRead(): Boolean? {
        return isRead
    }

    fun setRead(read: Boolean?) {
        isRead = read
    }

    fun getCollectionId(): Int? {
        return collectionId
    }

    fun setCollectionId(collectionId: Int?) {
        this.collectionId = collectionId
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        // This checks for the exact class rather than using an is-check, so a subclass instance,
        // such as a Realm-managed proxy, never equals a plain instance.
        if (o == null || javaClass != o.javaClass) return false
        val newsModel = o as NewsModel
        if (id != newsModel.id) return false
        if (headLine != newsModel.headLine) return false
        if (publishDate != newsModel.publishDate) return false
        if (newsText != newsModel.newsText) return false
        // This is a null-aware check: two nulls match, and a null against a value fails.
        if (if (channelId != null) channelId != newsModel.channelId else newsModel.channelId != null) return false
        if (if (isRead != null) isRead != newsModel.isRead else newsModel.isRead != null) return false
        return if (collectionId != null) collectionId == newsModel.collectionId else newsModel.collectionId == null
    }

    override fun hashCode(): Int {
        // Hashing only id stays consistent with equals, because equal objects share an id. For
        // example, two items with id 7 and different headlines hash alike yet are not equal.
        return id
    }

    override fun toString(): String {
        return "NewsModel(" +
                "id=" + id +
                ", headLine='" + headLine + '\''.toString() +
                ", publishDate=" + publishDate +
                ", newsText='" + newsText + '\''.toString() +
                ", channelId=" + channelId +
                ", isRead=" + isRead +
                ", collectionId=" + collectionId +
                ")"
    }
}
