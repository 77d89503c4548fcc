// app.ui8: androidx.datastore.preferences' edit and stringPreferencesKey under renamed names (writeToStore, pb_2.a),
// and UserIdentityTracker, the crash reporter's user id (a stand-in like app.logging.AppLogger: nothing is reported).
package app.ui8

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey

suspend fun writeToStore(store: DataStore<Preferences>, transform: suspend (MutablePreferences) -> Unit): Preferences =
    store.edit(transform)

object pb_2 {
    fun a(name: String): Preferences.Key<String> = stringPreferencesKey(name)
}

class UserIdentityTracker private constructor() {
    fun setUserId(id: String) {}

    companion object {
        private val instance = UserIdentityTracker()

        @JvmStatic
        fun getInstance(): UserIdentityTracker = instance
    }
}
