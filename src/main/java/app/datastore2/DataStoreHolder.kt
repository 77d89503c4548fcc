/*
 * Owns one named preferences DataStore. The store is created with DataStoreCallbacks kind 0 as its
 * corruption handler and kind 1 as its migration provider, and updates are applied synchronously.
 */
package app.datastore2

import android.content.Context
import app.ui.compose4.AsyncTaskLambda
import coroutines.CoroutineLauncher
import handlers.CallbackAdapter
import app.ui8.AccessibilityEventUtils
import storage.PreferenceDataStore
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.functions.Function1

class DataStoreHolder(
    context: Context,
    val name: String,
) {
    val threadLocal = ThreadLocal<Any>()

    /**
     * The store is resolved through a property-delegate getValue call, using this context and
     * property reference.
     */
    private val dataStore: PreferenceDataStore =
        AccessibilityEventUtils.dataStore(
            name,
            CallbackAdapter(2, DataStoreCallbacks(this, 0)),
            DataStoreCallbacks(this, 1),
        ).getValue(context, ::dataStore)

    /**
     * runBlocking blocks the calling thread until the update coroutine completes, so this must not
     * be called on the main thread.
     */
    fun updateData(updater: Function1<*, *>) {
        CoroutineLauncher.runBlocking(
            EmptyCoroutineContext,
            AsyncTaskLambda(this, updater, null, 9)
        )
    }
}
