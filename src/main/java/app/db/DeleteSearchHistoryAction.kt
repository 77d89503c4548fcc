/*
 * Given a connection from its caller, either deletes or inserts the supplied search-history rows
 * through the adapters the ItemFlusher holds. It opens no transaction of its own.
 */
package app.db

import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection

// mode 0 deletes the given entries, any other mode inserts them
class DeleteSearchHistoryAction(
    private val dao: ItemFlusher,
    private val items: Array<out SearchHistory>,
    private val mode: Int,
) : (SQLiteConnection) -> Unit {

    override operator fun invoke(connection: SQLiteConnection) {
        when (mode) {
            0 -> {
                val deleteAdapter = dao.deleteAdapter
                if (items != null) {
                    // One prepared statement serves every item. Rows match on lat, lng and trsType
                    // only, so a stored row sharing those three values is removed whatever its
                    // name or date.
                    connection.prepare("DELETE FROM `SearchHistory` WHERE `lat` = ? AND `lng` = ? AND `trsType` = ?").use { statement ->
                        for (item in items) {
                            if (item != null) {
                                deleteAdapter.bind(statement, item)
                                statement.step()
                                // Resetting lets the same statement be rebound for the next item.
                                // The use block closes it after the loop, and also if step throws.
                                statement.reset()
                                getTotalChangedRows(connection)
                            }
                        }
                    }
                }
            }
            else -> {
                dao.insertAdapter.insert(connection, items)
            }
        }
    }

}
