package app.ui.compose

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import app.di5.TextLongReader
import kotlin.coroutines.Continuation

/**
 * The app's small suspend blocks, one kind a value, each taking the one argument its caller hands
 * in. 16: the stored token (TextLongReader). 17: stores value under key in the preferences it is given
 * (TokenStore's terminal id).
 */
class SuspendTaskLambda(
    private val key: Any?,
    private val value: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int
) : suspend (Any?) -> Any? {
    /** The form that holds only its owner (TextLongReader's kind 16). */
    constructor(owner: Any?, completion: Continuation<*>?, kind: Int) : this(owner, null, completion, kind)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(arg: Any?): Any? = when (kind) {
        17 -> {
            (arg as MutablePreferences)[key as Preferences.Key<String>] = value as String
            Unit
        }
        // The stored token (TextLongReader.toString's blocking read).
        16 -> (key as TextLongReader).source.getCachedValue()
        else -> throw IllegalArgumentException("kind $kind")
    }
}
