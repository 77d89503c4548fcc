// app.ui7.xg_2.g: Room's query helper under its renamed name (run a query on the database, optionally copying the cursor), over the served DBUtil query.
package app.ui7

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteQuery

object xg_2 {
    @JvmStatic fun g(database: RoomDatabase, query: SupportSQLiteQuery, maybeCopy: Boolean): Cursor =
        query(database, query, maybeCopy, null)
}
