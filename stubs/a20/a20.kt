// a20: renamed suspend lambdas of a merged class; k is the transform that DataStore's edit runs (kind 17: stores value under key).
package a20

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import kotlin.coroutines.Continuation

class k<T>(
    private val key: Preferences.Key<T>,
    private val value: T,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[key] = value
    }
}
