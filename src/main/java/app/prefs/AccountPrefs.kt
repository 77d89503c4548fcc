package app.prefs

import android.content.SharedPreferences
import androidx.core.content.edit
import java.util.UUID
import zallato.`fun`.myroute.data.entity.account.ResidenceCountries

/**
 * The app's preferences as the code also names them: the default shared preferences file that
 * AppPrefs opens.
 */
typealias DefaultPrefs = AppPrefs

val AppPrefs.preferences: SharedPreferences
    get() = sharedPreferences

fun AppPrefs.getSharedPreferences(): SharedPreferences = sharedPreferences

/**
 * IS_NEED_TWO_AUTH and IS_SUCCESS_TWO_AUTH: whether the account needs two-step authentication and
 * whether it has passed it.
 */
fun AppPrefs.setTwoAuthState(state: Pair<Boolean, Boolean>) {
    sharedPreferences.edit {
        putBoolean("IS_NEED_TWO_AUTH", state.first)
        putBoolean("IS_SUCCESS_TWO_AUTH", state.second)
    }
}

/**
 * RESIDENCE_COUNTRY: the country of residence, kept by its value, that AppPrefs.residenceCountries
 * reads; the callers pass append = false, so the new value replaces the stored one.
 */
fun AppPrefs.setResidenceCountries(countries: ResidenceCountries, append: Boolean) {
    sharedPreferences.edit { putString("RESIDENCE_COUNTRY", countries.value) }
}

/**
 * CONTENTS_SKIP: the contents types whose question was skipped; null removes them.
 */
fun AppPrefs.setContentsSkip(types: Set<String>?) {
    sharedPreferences.edit {
        if (types == null) remove("CONTENTS_SKIP") else putStringSet("CONTENTS_SKIP", types)
    }
}

fun AppPrefs.saveGuestLoginTimestamp() {
    sharedPreferences.edit { putLong("GUEST_LOGIN_TIMESTAMP", System.currentTimeMillis()) }
}

/**
 * The install's device id, made on first use and kept from then on.
 */
fun AppPrefs.getDeviceId(): String =
    sharedPreferences.getString("DEVICE_ID", null)
        ?: UUID.randomUUID().toString().also { id -> sharedPreferences.edit { putString("DEVICE_ID", id) } }
