// Maps the renamed DataStore helper TextKeys onto androidx.datastore's string preference keys.
package app.ui8

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey

object TextKeys {
    fun preferenceKey(name: String): Preferences.Key<String> = stringPreferencesKey(name)
}
