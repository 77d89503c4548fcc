// app.ui8.qb_2: DataStore's edit (androidx.datastore.preferences.core.edit) in the form the compiled coroutines call it, with their continuation.
package app.ui8

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object qb_2 {
    /** Returns the edited preferences, or COROUTINE_SUSPENDED when the edit resumes [continuation] later. */
    @JvmStatic
    fun a(store: DataStore<Preferences>, transform: suspend (MutablePreferences) -> Unit, continuation: Continuation<Any?>): Any? =
        suspend { store.edit(transform) }.startCoroutineUninterceptedOrReturn(continuation)
}
