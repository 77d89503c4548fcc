package app.ticket8

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * The confidential store's values that LoginFlow reads by name: each constant's key is its own
 * name, so USER_ID and REFRESH_TOKEN are the keys SessionKeys writes.
 */
enum class ConfidentialKey {
    LOGIN_ID,
    PASSWORD,
    USER_ID,
    ANALYTICS_USER_ID,
    REFRESH_TOKEN;

    val key: Preferences.Key<String> = stringPreferencesKey(name)
}
