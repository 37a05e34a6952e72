/*
 * Realm-stored product record holding identifiers, a title and a normalized copy of it, and an
 * integer type code that ProductModelExKt maps to ProductType. The public getters and setters go
 * through the realmGet$/realmSet$ methods rather than the fields. A RealmObjectProxy subclass can
 * therefore override those methods, while a plain instance uses its own fields. title and
 * normalizedTitle start as empty strings and their setters reject null; isin, ticker and valor
 * start null and accept null.
 */
package com.obvevia.premarket.dataFlow.database.model;

import kotlin.jvm.internal.Intrinsics;

import io.realm.RealmObject;
import io.realm.com_obvevia_premarket_dataFlow_database_model_ProductModelRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class ProductModel extends RealmObject implements com_obvevia_premarket_dataFlow_database_model_ProductModelRealmProxyInterface {
    private int id;
    private String isin;
    private String ticker;
    private String valor;
    private String title;
    private String normalizedTitle;
    private int type;

    public ProductModel() {
        // Only a subclass implementing RealmObjectProxy gets its object context here, before the
        // defaults below are written through the accessors.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy)this).realm$injectObjectContext();
        }

        // Defaults are written via realmSet$ so that an overriding subclass receives them too.
        this.realmSet$title("");
        this.realmSet$normalizedTitle("");
    }

    public final int getId() {
        return this.realmGet$id();
    }

    public final String getIsin() {
        return this.realmGet$isin();
    }

    public final String getNormalizedTitle() {
        return this.realmGet$normalizedTitle();
    }

    public final String getTicker() {
        return this.realmGet$ticker();
    }

    public final String getTitle() {
        return this.realmGet$title();
    }

    /**
     * Raw integer code; ProductModelExKt.productType turns it into the enum and yields null for a
     * code with no match.
     */
    public final int getType() {
        return this.realmGet$type();
    }

    public final String getValor() {
        return this.realmGet$valor();
    }

    public final void setId(int id) {
        this.realmSet$id(id);
    }

    public final void setIsin(String isin) {
        this.realmSet$isin(isin);
    }

    public final void setNormalizedTitle(String normalizedTitle) {
        // Throws the Kotlin null-check exception for null, keeping the non-null default from the
        // constructor; the isin, ticker and valor setters do no such check.
        Intrinsics.checkNotNullParameter(normalizedTitle, "<set-?>");
        this.realmSet$normalizedTitle(normalizedTitle);
    }

    public final void setTicker(String ticker) {
        this.realmSet$ticker(ticker);
    }

    public final void setTitle(String title) {
        // Same null rule as setNormalizedTitle, so title stays non-null unless realmSet$title is
        // called directly.
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.realmSet$title(title);
    }

    public final void setType(int type) {
        this.realmSet$type(type);
    }

    public final void setValor(String valor) {
        this.realmSet$valor(valor);
    }

    /**
     * Field-backed accessors; every public getter and setter above routes through these.
     */
    @Override
    public int realmGet$id() {
        return this.id;
    }

    @Override
    public String realmGet$isin() {
        return this.isin;
    }

    @Override
    public String realmGet$normalizedTitle() {
        return this.normalizedTitle;
    }

    @Override
    public String realmGet$ticker() {
        return this.ticker;
    }

    @Override
    public String realmGet$title() {
        return this.title;
    }

    @Override
    public int realmGet$type() {
        return this.type;
    }

    @Override
    public String realmGet$valor() {
        return this.valor;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$isin(String isin) {
        this.isin = isin;
    }

    @Override
    public void realmSet$normalizedTitle(String normalizedTitle) {
        this.normalizedTitle = normalizedTitle;
    }

    @Override
    public void realmSet$ticker(String ticker) {
        this.ticker = ticker;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$type(int type) {
        this.type = type;
    }

    @Override
    public void realmSet$valor(String valor) {
        this.valor = valor;
    }
}
