/*
 * Runs a single SQL statement on a SQLite connection, and raises an Android SQLException built
 * from an error code and an optional message.
 */
package app.ui8

import android.database.SQLException
import androidx.sqlite.SQLiteConnection

abstract class SqlHelper {
    abstract fun isDelimiter(value: Char): Boolean

    companion object {
        @JvmStatic
        fun executeSql(connection: SQLiteConnection, sql: String) {
            // The statement is stepped once and then closed by use, even if step throws, so any
            // rows after the first are never read.
            connection.prepare(sql).use { it.step() }
        }

        @JvmStatic
        fun throwSqlError(errorCode: Int, value: String?) {
            val ktsMessage =
                buildString {
                    // For example, code 5 with message "busy" gives "Error code: 5, message:
                    // busy". A null message leaves only the code.
                    append("Error code: $errorCode")
                    if (value != null) {
                        append(", message: $value")
                    }
                }
            throw SQLException(ktsMessage)
        }
    }
}
