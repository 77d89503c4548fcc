// query.StatementUtil: Room's statement helpers (androidx.room.util's SQLiteStatementUtil) under a renamed holder.
package query

import androidx.sqlite.SQLiteStatement

object StatementUtil {
    fun getColumnIndexOrThrow(stmt: SQLiteStatement, name: String): Int = androidx.room.util.getColumnIndexOrThrow(stmt, name)
}
