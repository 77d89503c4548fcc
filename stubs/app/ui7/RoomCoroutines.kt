// app.ui7.RoomCoroutines: Room's DBUtil (androidx.room.util) under the name that the database's DAO classes call it by.
package app.ui7

import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection

object RoomCoroutines {
    suspend fun <R> performSuspending(
        db: RoomDatabase,
        isReadOnly: Boolean,
        inTransaction: Boolean,
        block: (SQLiteConnection) -> R,
    ): R = androidx.room.util.performSuspending(db, isReadOnly, inTransaction, block)
}
