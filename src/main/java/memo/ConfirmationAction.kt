/*
 * Writes and deletes rows of the memo table through Room's connection API. Every method runs its
 * work through performSuspending as a writable transaction: it prepares a statement, binds values
 * by 1-based index and steps it. Inserts go through one shared insert adapter, while deletes
 * prepare their SQL on each call.
 */
package memo

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import zallato.`fun`.myroute.data.entity.memo.QuaneToEntity

/** The memo table's DAO (QuaneToEntity); its statements run through Room's runtime on [database]. */
class ConfirmationAction(val database: RoomDatabase) {

    // INSERT OR REPLACE: a memo whose id is already stored is overwritten, as an updated memo is.
    private val insertAdapter = object : EntityInsertAdapter<QuaneToEntity>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `QuaneToEntity` (`id`,`title`,`notes`,`imageUrl`,`url`,`updatedTime`) VALUES (?,?,?,?,?,?)"

        // Slots follow the query's column order. Each nullable column binds NULL explicitly, so
        // every slot is set for each row.
        override fun bind(statement: SQLiteStatement, entity: QuaneToEntity) {
            statement.bindText(1, entity.id)
            entity.title?.let { statement.bindText(2, it) } ?: statement.bindNull(2)
            entity.notes?.let { statement.bindText(3, it) } ?: statement.bindNull(3)
            entity.imageUrl?.let { statement.bindText(4, it) } ?: statement.bindNull(4)
            entity.url?.let { statement.bindText(5, it) } ?: statement.bindNull(5)
            // Epoch milliseconds, as Memo.toEntity stores them.
            statement.bindLong(6, entity.updatedTime)
        }
    }

    suspend fun insertOfficial(entity: QuaneToEntity) {
        performSuspending(database, false, true) { insertAdapter.insert(it, entity) }
    }

    /** Inserts or replaces every given row in one transaction; rows of other ids stay. */
    suspend fun replaceAll(entities: List<QuaneToEntity>) {
        performSuspending(database, false, true) { insertAdapter.insert(it, entities) }
    }

    /**
     * Deletes every row in one statement.
     */
    suspend fun deleteAll() {
        performSuspending(database, false, true) { connection ->
            connection.prepare("DELETE FROM QuaneToEntity").use { it.step() }
        }
    }

    /**
     * An id that is not stored deletes nothing.
     */
    suspend fun deleteMemoById(id: String) {
        performSuspending(database, false, true) { connection ->
            connection.prepare("DELETE FROM QuaneToEntity WHERE id = ?").use {
                it.bindText(1, id)
                it.step()
            }
        }
    }

    suspend fun deleteMemosByIds(ids: List<String>) {
        // One placeholder per id, so three ids give "IN (?,?,?)".
        val placeholders = ids.joinToString(",") { "?" }
        performSuspending(database, false, true) { connection ->
            connection.prepare("DELETE FROM QuaneToEntity WHERE id IN ($placeholders)").use {
                // Index plus one, because SQLite binds from 1.
                ids.forEachIndexed { index, id -> it.bindText(index + 1, id) }
                it.step()
            }
        }
    }
}
