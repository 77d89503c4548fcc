// app.core2.TableInfoReader: Room's TableInfo.read, the table's shape as the database has it.
package app.core2

import androidx.room.util.TableInfo
import androidx.sqlite.SQLiteConnection

object TableInfoReader {
    fun read(connection: SQLiteConnection, tableName: String): TableInfo = TableInfo.read(connection, tableName)
}
