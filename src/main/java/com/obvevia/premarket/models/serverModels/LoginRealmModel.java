/*
 * Holds a login token response as a Realm object that Gson fills from the JSON keys named in the
 * annotations. Each public getter and setter goes through a realmGet$/realmSet$ pair. On a plain
 * instance the pair reads and writes the fields directly, while a managed Realm proxy overrides
 * the pair to work against the database. The constructor starts every String field as empty, the
 * String setters reject null, and the two numeric fields start at 0.
 */
package com.obvevia.premarket.models.serverModels;

import kotlin.jvm.internal.Intrinsics;

import io.realm.RealmObject;
import io.realm.com_obvevia_premarket_models_serverModels_LoginRealmModelRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import com.google.gson.annotations.SerializedName;

public class LoginRealmModel extends RealmObject implements com_obvevia_premarket_models_serverModels_LoginRealmModelRealmProxyInterface {
  @SerializedName("access_token")
  private String accessToken;
  @SerializedName("token_type")
  private String tokenType;
  @SerializedName("role")
  private String role;
  /**
   * The .issued and .expires keys begin with a dot, which no Java field name can hold, so the
   * annotation is what links them to these fields.
   */
  @SerializedName(".issued")
  private String issued;
  @SerializedName(".expires")
  private String expires;
  /**
   * A long that stays 0 when the key is missing from the JSON, because the constructor leaves it
   * at its default.
   */
  @SerializedName("expires_in")
  private long expiresIn;
  /**
   * Without an annotation, Gson matches this field by its own name, index.
   */
  private int index;

  public LoginRealmModel() {
    // A proxy must have its object context set up before the realmSet$ calls below, because the
    // proxy's overrides of those calls depend on it.
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }

    // Empty defaults mean the String getters never return null on a fresh instance unless a
    // realmSet$ method is called directly with null.
    this.realmSet$accessToken("");
    this.realmSet$tokenType("");
    this.realmSet$role("");
    this.realmSet$issued("");
    this.realmSet$expires("");
  }

  public final String getAccessToken() {
    return this.realmGet$accessToken();
  }

  public final void setAccessToken(String accessToken) {
    // Throws on null, so a null token can only get in by calling realmSet$accessToken directly,
    // which has no check.
    Intrinsics.checkNotNullParameter(accessToken, "<set-?>");
    this.realmSet$accessToken(accessToken);
  }

  public final String getTokenType() {
    return this.realmGet$tokenType();
  }

  public final void setTokenType(String tokenType) {
    Intrinsics.checkNotNullParameter(tokenType, "<set-?>");
    this.realmSet$tokenType(tokenType);
  }

  public final String getRole() {
    return this.realmGet$role();
  }

  public final void setRole(String role) {
    Intrinsics.checkNotNullParameter(role, "<set-?>");
    this.realmSet$role(role);
  }

  public final String getIssued() {
    return this.realmGet$issued();
  }

  public final void setIssued(String issued) {
    Intrinsics.checkNotNullParameter(issued, "<set-?>");
    this.realmSet$issued(issued);
  }

  public final String getExpires() {
    return this.realmGet$expires();
  }

  public final void setExpires(String expires) {
    Intrinsics.checkNotNullParameter(expires, "<set-?>");
    this.realmSet$expires(expires);
  }

  public final long getExpiresIn() {
    return this.realmGet$expiresIn();
  }

  /**
   * The numeric setters take primitives, so they need no null check.
   */
  public final void setExpiresIn(long expiresIn) {
    this.realmSet$expiresIn(expiresIn);
  }

  public final int getIndex() {
    return this.realmGet$index();
  }

  public final void setIndex(int index) {
    this.realmSet$index(index);
  }

  /**
   * These overrides touch only the plain fields; on a managed object a Realm proxy replaces them.
   */
  @Override
  public String realmGet$accessToken() {
    return this.accessToken;
  }

  @Override
  public void realmSet$accessToken(String accessToken) {
    this.accessToken = accessToken;
  }

  @Override
  public String realmGet$tokenType() {
    return this.tokenType;
  }

  @Override
  public void realmSet$tokenType(String tokenType) {
    this.tokenType = tokenType;
  }

  @Override
  public String realmGet$role() {
    return this.role;
  }

  @Override
  public void realmSet$role(String role) {
    this.role = role;
  }

  @Override
  public String realmGet$issued() {
    return this.issued;
  }

  @Override
  public void realmSet$issued(String issued) {
    this.issued = issued;
  }

  @Override
  public String realmGet$expires() {
    return this.expires;
  }

  @Override
  public void realmSet$expires(String expires) {
    this.expires = expires;
  }

  @Override
  public long realmGet$expiresIn() {
    return this.expiresIn;
  }

  @Override
  public void realmSet$expiresIn(long expiresIn) {
    this.expiresIn = expiresIn;
  }

  @Override
  public int realmGet$index() {
    return this.index;
  }

  @Override
  public void realmSet$index(int index) {
    this.index = index;
  }
}
