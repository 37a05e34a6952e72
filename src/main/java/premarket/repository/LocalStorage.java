package premarket.repository;

import chart.ChartInterval;

import com.obvevia.premarket.data.SessionState;

import registration.RegistrationRequest;

/**
 * The app's key-value settings and credentials. Written as getter/setter pairs so that Kotlin
 * callers may use both the property form (storage.deviceId) and the call form
 * (storage.getAccessToken()). Several callers name one setting differently; those names are
 * default methods over the one stored value.
 */
public interface LocalStorage {

    // Registration and session

    /** A random id made on first registration; "" until then. */
    String getDeviceId();

    void setDeviceId(String deviceId);

    String getEmail();

    void setEmail(String email);

    /** The bearer token of the last registration; "" when there is none. */
    String getAccessToken();

    void setAccessToken(String accessToken);

    default String getAuthToken() {
        return getAccessToken();
    }

    String getPublicKey();

    void setPublicKey(String publicKey);

    String getRole();

    void setRole(String role);

    boolean isSubscriber();

    void setSubscriber(boolean subscriber);

    /** The device token of the last saved registration request, sent as the login. */
    String getDeviceToken();

    /** True once a registration request was saved and no token has come back since. */
    boolean isRegistrationPending();

    void save(RegistrationRequest request);

    /** The start of the stored session in ms; 0 when there is none. */
    long getSessionTime();

    void saveSession(SessionState state);

    /** True when there is no stored session or it is older than a day. */
    boolean needsUpdate();

    /** Registered with a login: the account features (watch list, alerts) are open. */
    default boolean isLoggedIn() {
        return isSubscriber() && !getAccessToken().isEmpty();
    }

    /** No registration has succeeded yet. */
    default boolean isAuthRequired() {
        return getAccessToken().isEmpty();
    }

    default boolean isOffline() {
        return isAuthRequired();
    }

    default boolean isAvailable() {
        return isLoggedIn();
    }

    default boolean isReady() {
        return isLoggedIn();
    }

    default boolean isEnabled() {
        return isLoggedIn();
    }

    default boolean hasItems() {
        return isLoggedIn();
    }

    default boolean hasProducts() {
        return isLoggedIn();
    }

    default boolean hasStoredData() {
        return isLoggedIn();
    }

    default boolean isStored() {
        return isLoggedIn();
    }

    default boolean is_stored() {
        return isLoggedIn();
    }

    /** The user id is the login the user registered with; null until one is known. */
    default String getUserId() {
        return getEmail();
    }

    // User info

    /** Kept once from the first user info; null until then. */
    String getTraderPhoneNumber();

    void saveTraderPhoneNumber(String phoneNumber);

    /** The user's own phone number; null until saved. */
    String getPhoneNumber();

    void savePhoneNumber(String phoneNumber);

    default void savePhone(String phoneNumber) {
        savePhoneNumber(phoneNumber);
    }

    // Promotion

    /** The LastModifiedDate of the last promotion shown; 0 before the first. */
    long getLastModifiedDate();

    void setLastModifiedDate(long lastModifiedDate);

    // Screen settings

    /** Underlying lists sort by price change rather than by title. */
    boolean isChangePctSort();

    void setChangePctSort(boolean changePctSort);

    default boolean getSortByPriceChange() {
        return isChangePctSort();
    }

    default boolean sortByChange() {
        return isChangePctSort();
    }

    default boolean isSortDescending() {
        return isChangePctSort();
    }

    boolean isUnderlyingsSelected();

    void setUnderlyingsSelected(boolean selected);

    boolean isAllVisible();

    void setAllVisible(boolean visible);

    default void setUnderlyingsHidden(boolean hidden) {
        setAllVisible(!hidden);
    }

    void setDisclaimerAccepted(boolean accepted);

    /** The range a price chart opens on (Settings' chart range); INTRADAY until chosen. */
    ChartInterval getChartRange();

    void setChartRange(ChartInterval range);

    /** The period of the settings' second chart choice; INTRADAY until chosen. */
    ChartInterval getChartPeriod();

    void setChartPeriod(ChartInterval period);

    /** The settings view model's names for the two: start saves the range, stop the period. */
    default void start(ChartInterval range) {
        setChartRange(range);
    }

    default void stop(ChartInterval period) {
        setChartPeriod(period);
    }

    int getNotificationCount();

    void setNotificationCount(int count);

    int getIsFromConnectionDialog();

    void setIsFromConnectionDialog(int value);
}
