/*
 * Runs three Room operations in turn on the given database through
 * RoomCoroutines.performSuspending, each one awaited before the next starts.
 */
package app.db

import androidx.room.RoomDatabase
import app.mycollection.DispatchFunction
import app.ui7.RoomCoroutines

class ItemFlusher(val database: RoomDatabase) {
    val insertAdapter = HistoryInsertAdapter(0)
    val deleteAdapter = HistoryDeleteAdapter(0)

    // Inserts the item, reads back the rows for the job, then deletes them in one batch.
    suspend fun flushItems(item: SearchHistory, jobId: Int) {
        RoomCoroutines.performSuspending(database, false, true, DeleteSearchHistoryAction(this, arrayOf(item), 1))

        // The unchecked cast throws ClassCastException if the read returns something that is not a
        // Collection.
        @Suppress("UNCHECKED_CAST")
        val updated = RoomCoroutines.performSuspending(database, true, false, DispatchFunction(jobId, 1)) as Collection<SearchHistory>

        val items = updated.toTypedArray()
        // If the read returns no rows, the second delete call is skipped.
        if (items.isEmpty()) return

        RoomCoroutines.performSuspending(database, false, true, DeleteSearchHistoryAction(this, items, 0))
    }
}
