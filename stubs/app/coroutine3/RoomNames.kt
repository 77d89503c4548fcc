// app.coroutine3.c0_2: the query with its arguments that app.gateway.ResultWrapper's work-dependency query calls
// (i = acquire, j = bind null, y = bind text, n = release), over the served RoomSQLiteQuery.
package app.coroutine3

import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery

class c0_2 private constructor(@JvmField val query: RoomSQLiteQuery) : SupportSQLiteQuery by query {
    fun j(index: Int) = query.bindNull(index)
    fun y(index: Int, value: String) = query.bindString(index, value)
    fun n() = query.release()

    companion object {
        @JvmStatic fun i(argumentCount: Int, sql: String) = c0_2(RoomSQLiteQuery.acquire(sql, argumentCount))
    }
}
