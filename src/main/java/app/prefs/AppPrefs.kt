package app.prefs

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import app.ui7.AppContextHolder
import java.util.UUID
import zallato.`fun`.myroute.data.entity.account.ResidenceCountries

/**
 * The app's shared preferences, opened from the application context when the app starts.
 */
object AppPrefs {
    lateinit var sharedPreferences: SharedPreferences
        private set

    /** Sets up the context-dependent helpers when the app starts: the preferences and the application context holder. */
    fun initialize(context: Context) {
        AppContextHolder.context = context.applicationContext
        sharedPreferences = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
    }

    /** This object, as the code reads it under the names cache, lazyCache and instance. */
    val cache: AppPrefs
        get() = this

    val lazyCache: AppPrefs
        get() = this

    val instance: AppPrefs
        get() = this

    /** The preferences, as the code reads them under the name preferencesLazy. */
    val preferencesLazy: SharedPreferences
        get() = sharedPreferences

    /** LOGIN_STATUS: saved true at login, false when the user data is cleared. */
    fun isLoggedIn(): Boolean = sharedPreferences.getBoolean("LOGIN_STATUS", false)

    /** The push token that waits to be sent to the server; empty once sent. */
    fun putFcmToken(token: String) = sharedPreferences.edit().putString("FCM_TOKEN", token).apply()

    fun setFcmToken(token: String) = putFcmToken(token)

    /** A number for each push notification, counting up from 0. */
    @Synchronized
    fun getAndIncrementNotificationCount(): Int {
        val count = sharedPreferences.getInt("NOTIFICATION_COUNT", 0)
        sharedPreferences.edit().putInt("NOTIFICATION_COUNT", count + 1).apply()
        return count
    }

    /** RESIDENCE_COUNTRY: the residence country kept at login, by its value; null before any login. */
    @get:JvmName("storedResidenceCountries")
    val residenceCountries: ResidenceCountries?
        get() = sharedPreferences.getString("RESIDENCE_COUNTRY", null)
            ?.let { stored -> ResidenceCountries.entries.firstOrNull { it.value == stored } }

    fun getResidenceCountries(): ResidenceCountries? = residenceCountries

    fun getResidenceCountry(): ResidenceCountries? = residenceCountries

    fun residenceCountry(): ResidenceCountries? = residenceCountries

    /** The preferences under the names the account code reads them. */
    val preferences: SharedPreferences
        get() = sharedPreferences

    @JvmName("sharedPreferencesOf")
    fun getSharedPreferences(): SharedPreferences = sharedPreferences

    /**
     * IS_NEED_TWO_AUTH and IS_SUCCESS_TWO_AUTH: whether the account needs two-step authentication
     * and whether it has passed it.
     */
    fun setTwoAuthState(state: Pair<Boolean, Boolean>) {
        sharedPreferences.edit {
            putBoolean("IS_NEED_TWO_AUTH", state.first)
            putBoolean("IS_SUCCESS_TWO_AUTH", state.second)
        }
    }

    /**
     * RESIDENCE_COUNTRY: the country of residence, kept by its value, that residenceCountries
     * reads; the callers pass append = false, so the new value replaces the stored one.
     */
    fun setResidenceCountries(countries: ResidenceCountries, append: Boolean) {
        sharedPreferences.edit { putString("RESIDENCE_COUNTRY", countries.value) }
    }

    /** CONTENTS_SKIP: the contents types whose question was skipped; null removes them. */
    fun setContentsSkip(types: Set<String>?) {
        sharedPreferences.edit {
            if (types == null) remove("CONTENTS_SKIP") else putStringSet("CONTENTS_SKIP", types)
        }
    }

    fun saveGuestLoginTimestamp() {
        sharedPreferences.edit { putLong("GUEST_LOGIN_TIMESTAMP", System.currentTimeMillis()) }
    }

    /** The install's device id, made on first use and kept from then on. */
    fun getDeviceId(): String =
        sharedPreferences.getString("DEVICE_ID", null)
            ?: UUID.randomUUID().toString().also { id -> sharedPreferences.edit { putString("DEVICE_ID", id) } }

    /** The device id under the other forms its readers use. */
    val deviceId: String
        @JvmName("deviceIdValue") get() = getDeviceId()

    fun deviceId(): String = getDeviceId()

    /** OFFLINE_STATUS: the main screen writes it from its connectivity state (true while offline). */
    fun isOffline(): Boolean = sharedPreferences.getBoolean("OFFLINE_STATUS", false)

    /** Whether the map's location popup was shown once (BaseMapFragmentCallback stores it). */
    fun isMapLocationPermissionPopupDisplay(): Boolean =
        sharedPreferences.getBoolean("IS_MAP_LOCATION_PERMISSION_POPUP_DISPLAY", false)

    val isOffline: Boolean
        @JvmName("isOfflineValue") get() = isOffline()
}
