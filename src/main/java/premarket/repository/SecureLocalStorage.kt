/*
 * Keeps every LocalStorage setting in one private SharedPreferences file, one key per setting from
 * the companion's constants. Strings that pass through secret and putSecret are encrypted with the
 * SecurityController on write and decrypted on read; role, flags, times, counters and chart names
 * are stored as is. Every write ends in an editor's apply, so it reaches disk asynchronously. Two
 * registration values are linked: save marks a request pending, and a non-empty access token
 * clears that mark.
 */
package premarket.repository

import android.content.Context
import android.content.SharedPreferences
import app.crypto.SecurityController
import chart.ChartInterval
import com.obvevia.premarket.data.SessionState
import registration.RegistrationRequest
import java.util.concurrent.TimeUnit

/**
 * LocalStorage in the app's private SharedPreferences. Credentials and personal values (token,
 * public key, login, phone numbers, device ids) are kept encrypted through the SecurityController;
 * flags and counters are kept plain.
 */
class SecureLocalStorage(context: Context, private val securityController: SecurityController) : LocalStorage {

    /**
     * The single preferences file all getters and setters share; MODE_PRIVATE limits it to this
     * app.
     */
    private val prefs: SharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * Reads and decrypts a value; a missing key gives null without calling decrypt, and the
     * getters turn that null into "" or pass it on.
     */
    private fun secret(key: String): String? = prefs.getString(key, null)?.let(securityController::decrypt)

    /**
     * A null value removes the key, so the matching getter goes back to its default; any other
     * value, including an empty string, is stored encrypted.
     */
    private fun putSecret(key: String, value: String?) {
        prefs.edit().apply {
            if (value == null) remove(key) else putString(key, securityController.encrypt(value))
        }.apply()
    }

    private fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    override fun getDeviceId(): String = secret(DEVICE_ID) ?: ""
    override fun setDeviceId(deviceId: String?) = putSecret(DEVICE_ID, deviceId)

    override fun getEmail(): String? = secret(EMAIL)
    override fun setEmail(email: String?) = putSecret(EMAIL, email)

    /**
     * An absent token reads as "", which LocalStorage's isAuthRequired and isLoggedIn test with
     * isEmpty.
     */
    override fun getAccessToken(): String = secret(ACCESS_TOKEN) ?: ""
    /**
     * The token is written before the pending flag is cleared, in two separate edits; null or ""
     * leaves the flag as it was.
     */
    override fun setAccessToken(accessToken: String?) {
        putSecret(ACCESS_TOKEN, accessToken)
        // A token answers the pending registration request.
        if (!accessToken.isNullOrEmpty()) putBoolean(REGISTRATION_PENDING, false)
    }

    override fun getPublicKey(): String? = secret(PUBLIC_KEY)
    override fun setPublicKey(publicKey: String?) = putSecret(PUBLIC_KEY, publicKey)

    /**
     * Role is kept in plain text, unlike the other credential strings.
     */
    override fun getRole(): String? = prefs.getString(ROLE, null)
    override fun setRole(role: String?) = prefs.edit().putString(ROLE, role).apply()

    override fun isSubscriber(): Boolean = prefs.getBoolean(SUBSCRIBER, false)
    override fun setSubscriber(subscriber: Boolean) = putBoolean(SUBSCRIBER, subscriber)

    override fun getDeviceToken(): String? = secret(DEVICE_TOKEN)
    override fun isRegistrationPending(): Boolean = prefs.getBoolean(REGISTRATION_PENDING, false)

    /**
     * Stores the request's device token encrypted and sets the pending flag, which stays true
     * until setAccessToken receives a non-empty token.
     */
    override fun save(request: RegistrationRequest) {
        putSecret(DEVICE_TOKEN, request.deviceToken)
        putBoolean(REGISTRATION_PENDING, true)
    }

    override fun getSessionTime(): Long = prefs.getLong(SESSION_TIME, 0L)
    /**
     * Only the session's start time is kept; needsUpdate measures its age from it.
     */
    override fun saveSession(state: SessionState) = prefs.edit().putLong(SESSION_TIME, state.startedAt).apply()

    /**
     * A start of 0 means no session. Otherwise the age is compared strictly: a session started
     * 86,400,000 ms ago is still current, while one started 86,400,001 ms ago needs an update.
     */
    override fun needsUpdate(): Boolean {
        val started = getSessionTime()
        return started == 0L || System.currentTimeMillis() - started > SESSION_LIFETIME_MS
    }

    override fun getTraderPhoneNumber(): String? = secret(TRADER_PHONE)
    override fun saveTraderPhoneNumber(phoneNumber: String?) = putSecret(TRADER_PHONE, phoneNumber)

    override fun getPhoneNumber(): String? = secret(PHONE)
    override fun savePhoneNumber(phoneNumber: String?) = putSecret(PHONE, phoneNumber)

    override fun getLastModifiedDate(): Long = prefs.getLong(LAST_MODIFIED_DATE, 0L)
    override fun setLastModifiedDate(lastModifiedDate: Long) = prefs.edit().putLong(LAST_MODIFIED_DATE, lastModifiedDate).apply()

    override fun isChangePctSort(): Boolean = prefs.getBoolean(CHANGE_PCT_SORT, false)
    override fun setChangePctSort(changePctSort: Boolean) = putBoolean(CHANGE_PCT_SORT, changePctSort)

    /**
     * This flag and isAllVisible default to true when never set; the other flags default to false.
     */
    override fun isUnderlyingsSelected(): Boolean = prefs.getBoolean(UNDERLYINGS_SELECTED, true)
    override fun setUnderlyingsSelected(selected: Boolean) = putBoolean(UNDERLYINGS_SELECTED, selected)

    override fun isAllVisible(): Boolean = prefs.getBoolean(ALL_VISIBLE, true)
    override fun setAllVisible(visible: Boolean) = putBoolean(ALL_VISIBLE, visible)

    override fun setDisclaimerAccepted(accepted: Boolean) = putBoolean(DISCLAIMER_ACCEPTED, accepted)

    override fun getChartRange(): ChartInterval = interval(CHART_RANGE)
    override fun setChartRange(range: ChartInterval) = prefs.edit().putString(CHART_RANGE, range.name).apply()

    override fun getChartPeriod(): ChartInterval = interval(CHART_PERIOD)
    override fun setChartPeriod(period: ChartInterval) = prefs.edit().putString(CHART_PERIOD, period.name).apply()

    /**
     * Chart choices are stored by enum constant name; a missing key, or a name that matches no
     * constant, falls back to INTRADAY.
     */
    private fun interval(key: String): ChartInterval =
        prefs.getString(key, null)?.let { name -> ChartInterval.values().firstOrNull { it.name == name } }
            ?: ChartInterval.INTRADAY

    override fun getNotificationCount(): Int = prefs.getInt(NOTIFICATION_COUNT, 0)
    override fun setNotificationCount(count: Int) = prefs.edit().putInt(NOTIFICATION_COUNT, count).apply()

    override fun getIsFromConnectionDialog(): Int = prefs.getInt(FROM_CONNECTION_DIALOG, 0)
    override fun setIsFromConnectionDialog(value: Int) = prefs.edit().putInt(FROM_CONNECTION_DIALOG, value).apply()

    private companion object {
        const val PREFS_NAME = "secure_storage"
        // One day, 86,400,000 ms: the age after which needsUpdate asks for a new session.
        val SESSION_LIFETIME_MS = TimeUnit.DAYS.toMillis(1)
        const val DEVICE_ID = "device_id"
        const val EMAIL = "email"
        const val ACCESS_TOKEN = "access_token"
        const val PUBLIC_KEY = "public_key"
        const val ROLE = "role"
        const val SUBSCRIBER = "is_subscriber"
        const val DEVICE_TOKEN = "device_token"
        const val REGISTRATION_PENDING = "registration_pending"
        const val SESSION_TIME = "session_time"
        const val TRADER_PHONE = "trader_phone_number"
        const val PHONE = "phone_number"
        const val LAST_MODIFIED_DATE = "promotion_last_modified_date"
        const val CHANGE_PCT_SORT = "sort_by_change_pct"
        const val UNDERLYINGS_SELECTED = "underlyings_selected"
        const val ALL_VISIBLE = "all_visible"
        const val DISCLAIMER_ACCEPTED = "disclaimer_accepted"
        const val CHART_RANGE = "chart_range"
        const val CHART_PERIOD = "chart_period"
        const val NOTIFICATION_COUNT = "notification_count"
        const val FROM_CONNECTION_DIALOG = "from_connection_dialog"
    }
}
