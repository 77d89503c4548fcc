package app.ui.compose

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import kotlin.coroutines.Continuation

/**
 * The app's preference edit blocks, one kind a value. 17: stores value under key (TokenStore's
 * terminal id).
 */
class SuspendTaskLambda(
    private val key: Any?,
    private val value: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int
) : suspend (MutablePreferences) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(preferences: MutablePreferences) {
        when (kind) {
            17 -> preferences[key as Preferences.Key<String>] = value as String
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
