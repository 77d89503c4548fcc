package app.prefs

import android.content.Context
import android.content.SharedPreferences
import app.ui7.AppContextHolder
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

    /** This object, as the code reads it under the name cache. */
    val cache: AppPrefs
        get() = this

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
}
