/*
 * Provides a token string: getToken tries the in-memory cache, then DataStore under
 * UuidKeys.uuidKey with a 3-second limit, and if nothing is stored writes tokenLazy's value and
 * returns it.
 */
package app.ticket8

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import com.google.firebase.perf.metrics.h_2
import app.ui.compose.SuspendTaskLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import lambdas.LazyValueLambda
import app.prefs.UuidKeys
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first

class TokenStore(
    val dataStore: DataStore<Preferences>,
    val context: Context
) {
    /**
     * Volatile so a token cached on one thread is seen on others; an empty string counts as no
     * cache.
     */
    @Volatile
    var cachedToken: String? = null
    /**
     * lazy computes the value once per TokenStore, so the string written in getToken and the one
     * returned are the same.
     */
    val tokenLazy = lazy(LazyValueLambda(this, 23) as () -> String)

    suspend fun readWithTimeout(key: Preferences.Key<String>, default: String): String {
        val function: suspend CoroutineScope.() -> String = { dataStore.data.first()[key] ?: default }
        // Returns default when the key is absent; only a timeout is caught, so any other read
        // failure propagates.
        return try {
            withTimeout(3000L, function)
        } catch (e: TimeoutCancellationException) {
            val keyName = key.name
            val os = arrayOf<Any>()
            h_2.m(*os)
            default
        }
    }

    suspend fun getToken(): String {
        var token = cachedToken
        if (token != null) {
            token = if (token.length <= 0) null else token
            if (token != null) {
                return token
            }
        }

        token = readWithTimeout(UuidKeys.uuidKey, "")
        if (token.length == 0) {
            // An empty result may come from a timeout, so confirm against storage before writing.
            token = dataStore.data.first()[UuidKeys.uuidKey] ?: ""
        }
        if (token.length == 0) {
            // Nothing stored yet: persist the lazily created value and use it.
            dataStore.edit(
                SuspendTaskLambda(UuidKeys.uuidKey, tokenLazy.value, null, 17) as suspend (MutablePreferences) -> Unit
            )
            token = tokenLazy.value
        }

        // Only non-empty tokens are cached, so an empty result makes the next call read storage
        // again.
        token?.let {
            if (it.length > 0) {
                cachedToken = it
            }
        }

        return token ?: ""
    }
}
