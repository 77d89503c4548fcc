// app.ui7.RoomCoroutines: Room's DBUtil (androidx.room.util) under the name that the database's DAO classes call it by.
package app.ui7

import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import dao.CommuterPassDao

object RoomCoroutines {
    suspend fun <R> performSuspending(
        db: RoomDatabase,
        isReadOnly: Boolean,
        inTransaction: Boolean,
        block: (SQLiteConnection) -> R,
    ): R = androidx.room.util.performSuspending(db, isReadOnly, inTransaction, block)

    /** The commuter-pass statements on one connection of [db], as GaldeBexRepository runs them. */
    suspend fun <R> withTransactionSuspend(
        db: RoomDatabase,
        readOnly: Boolean,
        inTransaction: Boolean,
        block: (CommuterPassDao.Statements) -> R,
    ): R = performSuspending(db, readOnly, inTransaction) { block(CommuterPassDao.Statements(it)) }

    /** [block] in a write transaction. */
    suspend fun <R> performTransaction(db: RoomDatabase, block: (CommuterPassDao.Statements) -> R): R =
        withTransactionSuspend(db, readOnly = false, inTransaction = true, block)
}
