package session

import android.content.SharedPreferences
import app.prefs.AppPrefs
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * The notification settings' preferences: the app's preferences file.
 */
typealias NotificationPrefs = AppPrefs

/**
 * The flag's value now and after each change of it.
 */
fun SharedPreferences.observeBoolean(keyForBoolean: String, defaultValue: Boolean = false): Flow<Boolean> = callbackFlow {
    val listener = SharedPreferences.OnSharedPreferenceChangeListener { prefs, key ->
        if (key == keyForBoolean) trySend(prefs.getBoolean(keyForBoolean, defaultValue))
    }
    trySend(getBoolean(keyForBoolean, defaultValue))
    registerOnSharedPreferenceChangeListener(listener)
    awaitClose { unregisterOnSharedPreferenceChangeListener(listener) }
}
