package dao

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import galdebex.entity.CPCertificateInfoEntity
import galdebex.entity.CPInfoEntity
import galdebex.entity.CPUserInfoEntity
import galdebex.entity.CPUserSelectionEntity

/**
 * The commuter pass tables' DAO (CPUserSelectionEntity, CPInfoEntity, CPUserInfoEntity, CPCertificateInfoEntity):
 * GaldeBexRepository runs its statements through Room's runtime on [database].
 */
class CommuterPassDao(val database: RoomDatabase) {

    /** The statements on one connection, as RoomCoroutines' transaction blocks hand them over. */
    class Statements(private val connection: SQLiteConnection) {

        /** The user info saved for a pass; none saved throws, as for a non-null query result. */
        fun getSavedRoute(passCd: String): CPUserInfoEntity =
            connection.prepare("SELECT * FROM CPUserInfoEntity WHERE passCd = ?").use {
                it.bindText(1, passCd)
                check(it.step()) { "No CPUserInfoEntity for $passCd" }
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
                CPInfoEntity(text(it, "passCd"), text(it, "companyName"), text(it, "routeName"), intOrNull(it, "price")!!)
            }.firstOrNull()

        fun clearSavedRoutes(passCd: String) = delete("DELETE FROM CPUserInfoEntity WHERE passCd = ?", passCd)

        /** The certificate items saved for a pass. */
        fun getPasses(passCd: String): List<CPCertificateInfoEntity> =
            readAll("SELECT * FROM CPCertificateInfoEntity WHERE passCd = ?", passCd) {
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

        /** Clears every saved application input, once an application is sent or given up. */
        fun deleteExpiredPasses() {
            for (table in listOf("CPUserSelectionEntity", "CPInfoEntity", "CPUserInfoEntity", "CPCertificateInfoEntity")) {
                connection.prepare("DELETE FROM `$table`").use { it.step() }
            }
        }

        /** Every row that [sql] selects for [key], each read by [row]. */
        private fun <T> readAll(sql: String, key: String, row: (SQLiteStatement) -> T): List<T> =
            connection.prepare(sql).use {
                it.bindText(1, key)
                val items = mutableListOf<T>()
                while (it.step()) items.add(row(it))
                items
            }

        private fun delete(sql: String, key: String) {
            connection.prepare(sql).use {
                it.bindText(1, key)
                it.step()
            }
        }

        private fun text(statement: SQLiteStatement, column: String) =
            statement.getText(getColumnIndexOrThrow(statement, column))

        private fun intOrNull(statement: SQLiteStatement, column: String): Int? {
            val index = getColumnIndexOrThrow(statement, column)
            return if (statement.isNull(index)) null else statement.getLong(index).toInt()
        }
    }
}
