/*
 * Stores spots in the my_spot table and reads them back. Writes go through Room's
 * performSuspending as writable transactions, and reads go through it as read-only calls outside a
 * transaction. Both adapters share bindSpot, which fills parameters 1 to 18 in the column order of
 * the insert and update statements. readSpot rebuilds a MySpotCache from a result row by column
 * name, so the two must stay in step with each other and with the table. The nested Address is
 * flattened into columns 8 to 18 and rebuilt on read.
 */
package dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import java.math.BigDecimal
import myroute.data.Address
import myroute.data.MySpotCache

/**
 * The my_spot table's DAO, one class with its implementation like the database's other DAOs:
 * each call runs its statement on a connection of the database through Room's runtime.
 */
class MySpotCacheDao(private val database: RoomDatabase) {

    // INSERT OR ABORT: a spot whose id is already stored makes the insert fail.
    private val insertAdapter = object : EntityInsertAdapter<MySpotCache>() {
        override fun createQuery(): String =
            "INSERT OR ABORT INTO `my_spot` (`id`,`category`,`label`,`latitude`,`longitude`,`mob_point_code`,`trs_type`,`address`,`tod`,`shk`,`oaz`,`azc`,`gik`,`tbn`,`ebn`,`canTaxi`,`canPayment`,`uri`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: MySpotCache) = bindSpot(statement, entity)
    }

    /**
     * UPDATE OR ABORT rolls back and fails the statement if it breaks a constraint. An id with no
     * stored row simply changes nothing.
     */
    private val updateAdapter = object : EntityDeleteOrUpdateAdapter<MySpotCache>() {
        override fun createQuery(): String =
            "UPDATE OR ABORT `my_spot` SET `id` = ?,`category` = ?,`label` = ?,`latitude` = ?,`longitude` = ?,`mob_point_code` = ?,`trs_type` = ?,`address` = ?,`tod` = ?,`shk` = ?,`oaz` = ?,`azc` = ?,`gik` = ?,`tbn` = ?,`ebn` = ?,`canTaxi` = ?,`canPayment` = ?,`uri` = ? WHERE `id` = ?"

        override fun bind(statement: SQLiteStatement, entity: MySpotCache) {
            bindSpot(statement, entity)
            // Parameter 19 is the WHERE id, bound to the same id as SET id in parameter 1. The row
            // is therefore matched by the entity's own id, and an update never moves a spot to
            // another id.
            statement.bindText(19, entity.id)
        }
    }

    suspend fun insertValue(value: MySpotCache) {
        // The flags mean not read-only and in a transaction, so the insert runs on a writable
        // connection inside a transaction.
        performSuspending(database, false, true) { insertAdapter.insert(it, value) }
    }

    suspend fun updateValue(value: MySpotCache) {
        // The changed-row count that handle returns is not passed on, and a missing id changes
        // zero rows without an error.
        performSuspending(database, false, true) { updateAdapter.handle(it, value) }
    }

    suspend fun deleteBySpotId(id: String) {
        performSuspending(database, false, true) { connection ->
            connection.prepare("DELETE FROM my_spot WHERE id = ?").use {
                it.bindText(1, id)
                // One step runs the delete, and an id that matches no row is not an error.
                it.step()
            }
        }
    }

    /** Deletes every spot whose id is not in [ids]; an empty list deletes them all. */
    suspend fun deleteAllNotIn(ids: List<String>) {
        // This makes one placeholder per id, comma-joined. For ["a", "b"] it gives "?,?", so the
        // statement reads NOT IN (?,?) with a bound to 1 and b to 2.
        val placeholders = ids.joinToString(",") { "?" }
        performSuspending(database, false, true) { connection ->
            connection.prepare("DELETE FROM my_spot WHERE id NOT IN ($placeholders)").use {
                // SQLite parameters are 1-based, hence index + 1.
                ids.forEachIndexed { index, id -> it.bindText(index + 1, id) }
                it.step()
            }
        }
    }

    /**
     * Each row the SELECT steps to becomes one spot, so an empty table gives an empty list.
     */
    suspend fun getAllValues(): List<MySpotCache> =
        performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT * FROM my_spot").use {
                val spots = mutableListOf<MySpotCache>()
                while (it.step()) spots.add(readSpot(it))
                spots
            }
        }

    suspend fun getValueBySpotId(id: String): MySpotCache? =
        performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT * FROM my_spot WHERE id = ?").use {
                it.bindText(1, id)
                // Only the first matching row is read, and with no row the result is null.
                if (it.step()) readSpot(it) else null
            }
        }

    // Latitude and longitude are stored as their text, and the booleans as 1 or 0.
    private fun bindSpot(statement: SQLiteStatement, entity: MySpotCache) {
        statement.bindText(1, entity.id)
        statement.bindLong(2, entity.category.toLong())
        statement.bindText(3, entity.label)
        // BigDecimal's toString keeps the scale, and readSpot parses it back with
        // BigDecimal(String). So 35.6580 returns as 35.6580 with scale 4 and never passes through
        // a double.
        statement.bindText(4, entity.latitude.toString())
        statement.bindText(5, entity.longitude.toString())
        bindTextOrNull(statement, 6, entity.mobPointCode)
        // A null trsType binds NULL, which readSpot turns back into null.
        entity.trsType?.let { statement.bindLong(7, it.toLong()) } ?: statement.bindNull(7)
        val address = entity.address
        statement.bindText(8, address.address)
        statement.bindText(9, address.tod)
        statement.bindText(10, address.shk)
        bindTextOrNull(statement, 11, address.oaz)
        bindTextOrNull(statement, 12, address.azc)
        bindTextOrNull(statement, 13, address.gik)
        bindTextOrNull(statement, 14, address.tbn)
        bindTextOrNull(statement, 15, address.ebn)
        statement.bindLong(16, if (address.canTaxi) 1 else 0)
        statement.bindLong(17, if (address.canPayment) 1 else 0)
        bindTextOrNull(statement, 18, address.uri)
    }

    private fun bindTextOrNull(statement: SQLiteStatement, index: Int, value: String?) {
        if (value == null) statement.bindNull(index) else statement.bindText(index, value)
    }

    /**
     * Columns are found by name with getColumnIndexOrThrow, which throws when the result lacks a
     * column. SELECT * therefore works whatever order the table's columns are in.
     */
    private fun readSpot(statement: SQLiteStatement): MySpotCache {
        fun text(column: String) = statement.getText(getColumnIndexOrThrow(statement, column))
        fun textOrNull(column: String): String? {
            val index = getColumnIndexOrThrow(statement, column)
            return if (statement.isNull(index)) null else statement.getText(index)
        }
        // long backs category and both flags. Any non-zero flag value reads as true, not only 1.
        fun long(column: String) = statement.getLong(getColumnIndexOrThrow(statement, column))
        // The index is looked up once because it serves both the null check and the read.
        val trsTypeIndex = getColumnIndexOrThrow(statement, "trs_type")
        return MySpotCache(
            id = text("id"),
            category = long("category").toInt(),
            label = text("label"),
            latitude = BigDecimal(text("latitude")),
            longitude = BigDecimal(text("longitude")),
            address = Address(
                address = text("address"),
                tod = text("tod"),
                shk = text("shk"),
                oaz = textOrNull("oaz"),
                azc = textOrNull("azc"),
                gik = textOrNull("gik"),
                tbn = textOrNull("tbn"),
                ebn = textOrNull("ebn"),
                canTaxi = long("canTaxi") != 0L,
                canPayment = long("canPayment") != 0L,
                uri = textOrNull("uri"),
            ),
            mobPointCode = textOrNull("mob_point_code"),
            trsType = if (statement.isNull(trsTypeIndex)) null else statement.getLong(trsTypeIndex).toInt(),
        )
    }
}
