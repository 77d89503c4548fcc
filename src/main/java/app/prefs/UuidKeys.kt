package app.prefs

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey

/** The key of the install's terminal id in the token data store. */
object UuidKeys {
    val uuidKey: Preferences.Key<String> = stringPreferencesKey("UUID")
}
