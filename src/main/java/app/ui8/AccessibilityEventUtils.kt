/*
 * Top-level helpers that read and write an accessibility event's content-change-type flags and
 * build a Preferences DataStore delegate whose work runs on the IO dispatcher.
 */
package app.ui8

import android.content.Context
import android.view.accessibility.AccessibilityEvent
import androidx.datastore.core.DataMigration
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

fun AccessibilityEvent.getContentChangeTypes() = contentChangeTypes

/**
 * The store runs in its own scope on Dispatchers.IO with a SupervisorJob, so one failed child
 * coroutine does not cancel the others; with no migrations given, an empty list is used.
 */
fun dataStore(
    name: String,
    corruptionHandler: ReplaceFileCorruptionHandler<Preferences>? = null,
    produceMigrations: (Context) -> List<DataMigration<Preferences>> = { listOf() }
) = preferencesDataStore(
    name,
    corruptionHandler,
    produceMigrations,
    CoroutineScope(Dispatchers.IO + SupervisorJob())
)

fun AccessibilityEvent.setContentChangeTypes(contentChangeTypes: Int) {
    this.contentChangeTypes = contentChangeTypes
}
