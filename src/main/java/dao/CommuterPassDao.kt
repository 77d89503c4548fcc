/*
 * Reads, writes and clears the saved commuter pass application input across four Room tables with
 * raw SQL. The outer class runs its two writes through RoomCoroutines.performTransaction, whose
 * block receives a Statements bound to one connection. Statements holds every query; each one
 * prepares its own statement and closes it with use. Writes are INSERT OR REPLACE, so a
 * conflicting row is replaced, and reads pull columns by name.
 */
package dao

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.ui7.RoomCoroutines
import galdebex.entity.CPCertificateInfoEntity
import galdebex.entity.CPInfoEntity
import galdebex.entity.CPUserInfoEntity
import galdebex.entity.CPUserSelectionEntity

/**
 * The commuter pass tables' DAO (CPUserSelectionEntity, CPInfoEntity, CPUserInfoEntity, CPCertificateInfoEntity):
 * GaldeBexRepository runs its statements through Room's runtime on [database].
 */
class CommuterPassDao(val database: RoomDatabase) {

    /** The pass setting items chosen for a pass, each replacing the one saved under its name. */
    suspend fun insertSelections(selections: List<CPUserSelectionEntity>) =
        RoomCoroutines.performTransaction(database) { it.insertSelections(selections) }

    /** The pass chosen (company, route, price), replacing the one saved for its code. */
    suspend fun insertOrUpdateGaldeBex(cpInfo: CPInfoEntity) = RoomCoroutines.performTransaction(database) { it.insertOrUpdateGaldeBex(cpInfo) }

    /** The statements on one connection, as RoomCoroutines' transaction blocks hand them over. */
    class Statements(private val connection: SQLiteConnection) {

        /** The user info saved for a pass, or null. */
        fun getSavedRoute(passCd: String): CPUserInfoEntity? =
            connection.prepare("SELECT * FROM CPUserInfoEntity WHERE passCd = ?").use {
                // Binding and reading happen inside use, so the statement is closed even when a
                // read throws.
                it.bindText(1, passCd)
                // No matching row returns null; only the first row is read, and any others are
                // ignored.
                if (!it.step()) return null
                // A NULL gender stays null rather than becoming 0.
                CPUserInfoEntity(
                    passCd = text(it, "passCd"),
                    firstName = text(it, "firstName"),
                    lastName = text(it, "lastName"),
                    firstNameKana = text(it, "firstNameKana"),
                    lastNameKana = text(it, "lastNameKana"),
                    birthDate = text(it, "birthDate"),
                    gender = intOrNull(it, "gender"),
                    phoneNumber = text(it, "phoneNumber"),
                )
            }

        /** The pass saved for [passCd] (company, route and price), or null. */
        fun getInfo(passCd: String): CPInfoEntity? =
            readAll("SELECT * FROM CPInfoEntity WHERE passCd = ?", passCd) {
                // price is required, so a NULL price throws through !!; when several rows match,
                // firstOrNull keeps the first one the query returns.
                CPInfoEntity(text(it, "passCd"), text(it, "companyName"), text(it, "routeName"), intOrNull(it, "price")!!)
            }.firstOrNull()

        /**
         * Only the rows of the given pass are removed; other passes keep theirs.
         */
        fun clearSavedRoutes(passCd: String) = delete("DELETE FROM CPUserInfoEntity WHERE passCd = ?", passCd)

        /** The certificate items saved for a pass. */
        fun getPasses(passCd: String): List<CPCertificateInfoEntity> =
            readAll("SELECT * FROM CPCertificateInfoEntity WHERE passCd = ?", passCd) {
                // itemNumber and inputType must not be NULL, since !! throws on them, while
                // selectedOptionNumber may be null.
                CPCertificateInfoEntity(
                    passCd = text(it, "passCd"),
                    itemName = text(it, "itemName"),
                    itemNumber = intOrNull(it, "itemNumber")!!,
                    inputType = intOrNull(it, "inputType")!!,
                    inputValue = text(it, "inputValue"),
                    selectedOptionNumber = intOrNull(it, "selectedOptionNumber"),
                )
            }

        fun clearSavedPasses(passCd: String) = delete("DELETE FROM CPCertificateInfoEntity WHERE passCd = ?", passCd)

        /** The pass setting items saved for a pass. */
        fun getRoutes(galdeBexCode: String): List<CPUserSelectionEntity> =
            readAll("SELECT * FROM CPUserSelectionEntity WHERE galdeBexCode = ?", galdeBexCode) {
                // Same row shape as the certificate items, but keyed by galdeBexCode instead of
                // passCd.
                CPUserSelectionEntity(
                    galdeBexCode = text(it, "galdeBexCode"),
                    itemName = text(it, "itemName"),
                    itemNumber = intOrNull(it, "itemNumber")!!,
                    inputType = intOrNull(it, "inputType")!!,
                    inputValue = text(it, "inputValue"),
                    selectedOptionNumber = intOrNull(it, "selectedOptionNumber"),
                )
            }

        fun clearRoutes(galdeBexCode: String) = delete("DELETE FROM CPUserSelectionEntity WHERE galdeBexCode = ?", galdeBexCode)

        /**
         * This runs inside the outer class's transaction; an empty list writes nothing.
         */
        fun insertSelections(selections: List<CPUserSelectionEntity>) {
            for (item in selections) {
                // Each item gets its own prepared statement, and values bind in the column order
                // of the SQL, so the argument order must match that list.
                write(
                    "INSERT OR REPLACE INTO CPUserSelectionEntity (galdeBexCode, itemName, itemNumber, inputType, inputValue, selectedOptionNumber) VALUES (?, ?, ?, ?, ?, ?)",
                    item.galdeBexCode, item.itemName, item.itemNumber, item.inputType, item.inputValue, item.selectedOptionNumber,
                )
            }
        }

        /**
         * gender goes through write's Int branch, or through bindNull when it is null.
         */
        fun insertUserInfo(userInfo: CPUserInfoEntity) = write(
            "INSERT OR REPLACE INTO CPUserInfoEntity (passCd, firstName, lastName, firstNameKana, lastNameKana, birthDate, gender, phoneNumber) VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
            userInfo.passCd, userInfo.firstName, userInfo.lastName, userInfo.firstNameKana, userInfo.lastNameKana, userInfo.birthDate,
            userInfo.gender, userInfo.phoneNumber,
        )

        fun insertCertificates(certificates: List<CPCertificateInfoEntity>) {
            for (item in certificates) {
                write(
                    "INSERT OR REPLACE INTO CPCertificateInfoEntity (passCd, itemName, itemNumber, inputType, inputValue, selectedOptionNumber) VALUES (?, ?, ?, ?, ?, ?)",
                    item.passCd, item.itemName, item.itemNumber, item.inputType, item.inputValue, item.selectedOptionNumber,
                )
            }
        }

        /**
         * price is bound as a whole number, and a conflicting row for the same pass is replaced.
         */
        fun insertOrUpdateGaldeBex(cpInfo: CPInfoEntity) = write(
            "INSERT OR REPLACE INTO CPInfoEntity (passCd, companyName, routeName, price) VALUES (?, ?, ?, ?)",
            cpInfo.passCd, cpInfo.companyName, cpInfo.routeName, cpInfo.price,
        )

        /** One statement with its values bound in order (text, whole numbers or null). */
        private fun write(sql: String, vararg values: Any?) {
            connection.prepare(sql).use {
                // Parameters are 1-based, hence i + 1: values[0] binds to the first placeholder.
                values.forEachIndexed { i, value ->
                    when (value) {
                        // An Int is bound as a long, and any other non-null value, such as a
                        // String, is bound as its toString text.
                        null -> it.bindNull(i + 1)
                        is Int -> it.bindLong(i + 1, value.toLong())
                        else -> it.bindText(i + 1, value.toString())
                    }
                }
                // A single step runs the write.
                it.step()
            }
        }

        /** Clears every saved application input, once an application is sent or given up. */
        fun deleteExpiredPasses() {
            // Table names are fixed strings in backticks rather than bound parameters, since
            // SQLite cannot bind identifiers.
            for (table in listOf("CPUserSelectionEntity", "CPInfoEntity", "CPUserInfoEntity", "CPCertificateInfoEntity")) {
                // A DELETE without WHERE empties the whole table; each statement is prepared and
                // closed in turn.
                connection.prepare("DELETE FROM `$table`").use { it.step() }
            }
        }

        /** Every row that [sql] selects for [key], each read by [row]. */
        private fun <T> readAll(sql: String, key: String, row: (SQLiteStatement) -> T): List<T> =
            connection.prepare(sql).use {
                // Every caller's query has exactly one placeholder, so the key always binds to
                // position 1.
                it.bindText(1, key)
                val items = mutableListOf<T>()
                // step returns false after the last row, so an empty result gives an empty list;
                // row reads the current row before the next step.
                while (it.step()) items.add(row(it))
                items
            }

        private fun delete(sql: String, key: String) {
            connection.prepare(sql).use {
                // The key binds to the single placeholder in the DELETE's WHERE clause.
                it.bindText(1, key)
                it.step()
            }
        }

        /**
         * Looks the column up by name on each call; a missing column throws rather than reading a
         * wrong index.
         */
        private fun text(statement: SQLiteStatement, column: String) =
            statement.getText(getColumnIndexOrThrow(statement, column))

        private fun intOrNull(statement: SQLiteStatement, column: String): Int? {
            val index = getColumnIndexOrThrow(statement, column)
            // isNull is checked first because getLong on a NULL column yields 0, which would hide
            // the missing value; the long is then narrowed with toInt.
            return if (statement.isNull(index)) null else statement.getLong(index).toInt()
        }
    }
}
