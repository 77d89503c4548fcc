/*
 * Holds Room schema migrations for the app database, one class whose instance runs a single change
 * set chosen by its version number. The secondary constructor looks that number up in range() to
 * get the start and end schema versions Room uses to chain migrations, while migrate() switches on
 * the same number to run the SQL. Change sets 0 to 10 are written against SQLiteConnection and 11
 * to 20 against SupportSQLiteDatabase, and each overload hands the others to the base class.
 * Several change sets rebuild a table by create, copy, drop and rename, and those copies rely on
 * columns added by earlier sets.
 */
package app.database

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.execSQL

/**
 * The primary constructor takes start, end and version separately, so nothing ties the change set
 * to the schema range; the version-only constructor below derives the range.
 */
class DbMigration(
    startVersion: Int,
    endVersion: Int,
    // Selects which of the schema changes below this instance performs.
    @JvmField val version: Int
) : Migration(startVersion, endVersion) {
    /**
     * Example: DbMigration(6) becomes Migration(2, 3) and runs the Link column rename, while
     * DbMigration(0) falls to the else branch and gets 11 to 12.
     */
    constructor(version: Int) : this(
        startVersion = range(version).start,
        endVersion = range(version).endInclusive,
        version = version
    )

    companion object {
        // The ranges do not follow the change-set order: 1 to 4 land between 14 and 20, and 5 to
        // 10 between 1 and 8. Any number outside 1 to 10, including 0 and 11 to 20, yields 11..12.
        private fun range(version: Int): IntRange = when (version) {
            1 -> 14..15
            2 -> 16..17
            3 -> 17..18
            4 -> 19..20
            5 -> 1..2
            6 -> 2..3
            7 -> 3..4
            8 -> 5..6
            9 -> 6..7
            10 -> 7..8
            else -> 11..12
        }
    }

    /**
     * Runs change sets 0 to 10 through the androidx.sqlite connection API; any other number
     * reaches the base implementation, and the SupportSQLiteDatabase overload below holds the
     * statements for 11 to 20.
     */
    override fun migrate(connection: SQLiteConnection) {
        when (version) {
            0 -> connection.execSQL(
                "CREATE TABLE IF NOT EXISTS `QuaneToEntity` (`id` TEXT NOT NULL, `title` TEXT, `notes` TEXT, `imageUrl` TEXT, `url` TEXT, `updatedTime` INTEGER NOT NULL, PRIMARY KEY(`id`))"
            )
            1 -> {
                // The added columns default to NULL, so existing SearchHistory rows stay valid;
                // change set 15 later copies trsType through COALESCE because it becomes NOT NULL
                // there.
                connection.execSQL("ALTER TABLE `SearchHistory` ADD COLUMN `mobPointCd` TEXT DEFAULT NULL")
                connection.execSQL("ALTER TABLE `SearchHistory` ADD COLUMN `trsType` TEXT DEFAULT NULL")
            }
            2 -> connection.execSQL(
                "CREATE TABLE IF NOT EXISTS `QrTicketId` (`ticketCd` TEXT NOT NULL, `ownKey` TEXT NOT NULL, `qrTicketId` TEXT NOT NULL, PRIMARY KEY(`ticketCd`, `ownKey`))"
            )
            3 -> connection.execSQL("ALTER TABLE `SearchHistory` ADD COLUMN `trsFacilityType` TEXT DEFAULT NULL")
            // The also block only sequences the two further CREATE statements after this one; the
            // Unit result it receives is ignored.
            4 -> connection.execSQL(
                "CREATE TABLE IF NOT EXISTS `CPUserSelectionEntity` (`galdeBexCode` TEXT NOT NULL, `itemName` TEXT NOT NULL, `inputType` INTEGER NOT NULL, `selectedOptionName` TEXT, `userInput` TEXT, PRIMARY KEY(`galdeBexCode`, `itemName`))"
            ).also {
                connection.execSQL(
                    "CREATE TABLE IF NOT EXISTS `CPInfoEntity` (`passCd` TEXT NOT NULL, `companyName` TEXT NOT NULL, `routeName` TEXT NOT NULL, `price` INTEGER NOT NULL, PRIMARY KEY(`passCd`))"
                )
                connection.execSQL(
                    "CREATE TABLE IF NOT EXISTS `CPUserInfoEntity` (`passCd` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `firstNameKana` TEXT NOT NULL, `lastNameKana` TEXT NOT NULL, `birthDate` TEXT NOT NULL, `gender` INTEGER, `phoneNumber` TEXT NOT NULL, PRIMARY KEY(`passCd`))"
                )
            }

            5 -> {
                connection.execSQL(
                    "CREATE TABLE IF NOT EXISTS `Node` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))"
                )
                // Link is created with a column spelled tsrType; change set 6 rebuilds the table
                // so that the column is named trsType.
                connection.execSQL(
                    "CREATE TABLE IF NOT EXISTS `Link` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `color` TEXT, `tsrType` TEXT NOT NULL, PRIMARY KEY(`id`))"
                )
                connection.execSQL(
                    "CREATE TABLE IF NOT EXISTS `MyStationOperation` (`id` TEXT NOT NULL, `stationId` INTEGER NOT NULL, `time` TEXT NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))"
                )
            }
            6 -> {
                // Moves tsrType values into trsType. The order matters: dropping Link before the
                // INSERT would lose its rows, and renaming before the DROP would collide with the
                // existing name.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_Link` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `color` TEXT, `trsType` TEXT NOT NULL, PRIMARY KEY(`id`))")
                connection.execSQL("INSERT INTO `_new_Link` (`id`,`name`,`color`,`trsType`) SELECT `id`,`name`,`color`,`tsrType` FROM `Link`")
                connection.execSQL("DROP TABLE `Link`")
                connection.execSQL("ALTER TABLE `_new_Link` RENAME TO `Link`")
            }
            7 -> {
                connection.execSQL(
                    "CREATE TABLE IF NOT EXISTS `my_spot` (`id` TEXT NOT NULL, `category` INTEGER NOT NULL, `label` TEXT NOT NULL, `latitude` TEXT NOT NULL, `longitude` TEXT NOT NULL, `mob_point_code` TEXT, `trs_type` INTEGER, `address` TEXT NOT NULL, `tod` TEXT NOT NULL, `shk` TEXT NOT NULL, `oaz` TEXT, `azc` TEXT, `gik` TEXT, `tbn` TEXT, `ebn` TEXT, `canTaxi` INTEGER NOT NULL, `canPayment` INTEGER NOT NULL, `uri` TEXT, PRIMARY KEY(`id`))"
                )
            }
            8 -> {
                // Creates only the base four columns; change sets 1, 3, 12 and 19 add the others,
                // and 15 then copies all of them.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `SearchHistory` (`lat` TEXT NOT NULL, `lng` TEXT NOT NULL, `name` TEXT NOT NULL, `date` TEXT NOT NULL, PRIMARY KEY(`lat`, `lng`))")
            }
            9 -> {
                connection.execSQL("CREATE TABLE IF NOT EXISTS `MyTicketJson` (`id` INTEGER NOT NULL, `json` TEXT NOT NULL, PRIMARY KEY(`id`))")
                connection.execSQL(
                    "CREATE TABLE IF NOT EXISTS `UsingTicketDetailJson` (`cd` INTEGER NOT NULL, `type` INTEGER NOT NULL, `typeDetail` INTEGER NOT NULL, `ticketKey` TEXT NOT NULL, `json` TEXT NOT NULL, PRIMARY KEY(`cd`, `type`, `typeDetail`))"
                )
            }
            10 -> {
                // The composite foreign key points at the primary key UsingTicketDetailJson gets
                // in change set 9, and ON DELETE CASCADE removes child rows when their parent row
                // is deleted.
                connection.execSQL(
                    "CREATE TABLE IF NOT EXISTS `UsingCatalogChildTicketDetailJson` (`ticketKey` TEXT NOT NULL, `cd` INTEGER NOT NULL, `parentCd` INTEGER NOT NULL, `parentType` INTEGER NOT NULL, `parentTypeDetail` INTEGER NOT NULL, `json` TEXT NOT NULL, PRIMARY KEY(`ticketKey`, `cd`), FOREIGN KEY(`parentCd`, `parentType`, `parentTypeDetail`) REFERENCES `UsingTicketDetailJson`(`cd`, `type`, `typeDetail`) ON UPDATE NO ACTION ON DELETE CASCADE )"
                )
            }
            else -> super.migrate(connection)
        }
    }

    /**
     * Runs change sets 11 to 20 through the SupportSQLiteDatabase API; 0 to 10 go to the base
     * implementation.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        when (version) {
            // SQLite needs a non-null default to add a NOT NULL column, so each existing row
            // receives 0 here, and likewise for searchCount below.
            11 -> database.execSQL("ALTER TABLE MyStation ADD COLUMN displayNo Integer NOT NULL DEFAULT 0")
            12 -> database.execSQL("ALTER TABLE SearchHistory ADD COLUMN searchCount Integer NOT NULL DEFAULT 0")
            13 -> {
                // Foreign key enforcement is off while the tables are swapped, because with it on,
                // dropping UsingTicketDetailJson performs an implicit delete that would cascade to
                // the child table's rows.
                database.execSQL("PRAGMA foreign_keys = 0")
                // The parent's primary key gains ticketKey, so the same cd, type and typeDetail
                // may now appear under different ticket keys.
                database.execSQL("CREATE TABLE IF NOT EXISTS UsingTicketDetailJsonNew (`cd` INTEGER NOT NULL, `type` INTEGER NOT NULL, `typeDetail` INTEGER NOT NULL, `ticketKey` TEXT NOT NULL, `json` TEXT NOT NULL, PRIMARY KEY(`ticketKey`, `cd`, `type`, `typeDetail`))")
                database.execSQL("INSERT INTO UsingTicketDetailJsonNew (`cd`, `type`, `typeDetail`, `ticketKey`, `json`) SELECT `cd`, `type`, `typeDetail`, `ticketKey`, `json` FROM UsingTicketDetailJson")
                database.execSQL("DROP TABLE UsingTicketDetailJson")
                database.execSQL("ALTER TABLE UsingTicketDetailJsonNew RENAME TO UsingTicketDetailJson")

                // The child is rebuilt after the parent so that its new four-column foreign key
                // matches the widened parent key; parentTicketKey starts as '' and is filled by
                // the UPDATE below.
                database.execSQL("CREATE TABLE IF NOT EXISTS UsingCatalogChildTicketDetailJsonNew (`ticketKey` TEXT NOT NULL, `parentTicketKey` TEXT NOT NULL DEFAULT '', `cd` INTEGER NOT NULL, `parentCd` INTEGER NOT NULL, `parentType` INTEGER NOT NULL, `parentTypeDetail` INTEGER NOT NULL, `json` TEXT NOT NULL, PRIMARY KEY(`ticketKey`, `cd`), FOREIGN KEY(`parentTicketKey`, `parentCd`, `parentType`, `parentTypeDetail`) REFERENCES `UsingTicketDetailJson`(`ticketKey`, `cd`, `type`, `typeDetail`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                database.execSQL("INSERT INTO UsingCatalogChildTicketDetailJsonNew (`ticketKey`, `parentTicketKey`, `cd`, `parentCd`, `parentType`, `parentTypeDetail`, `json`) SELECT `ticketKey`, '', `cd`, `parentCd`, `parentType`, `parentTypeDetail`, `json` FROM UsingCatalogChildTicketDetailJson")
                // Finds each child's parent by cd, type and typeDetail. The copied parent rows
                // still carry the old key's uniqueness on those three columns, so at most one
                // ticketKey matches.
                database.execSQL("UPDATE UsingCatalogChildTicketDetailJsonNew SET parentTicketKey = (SELECT ticketKey FROM UsingTicketDetailJson WHERE UsingTicketDetailJson.cd = UsingCatalogChildTicketDetailJsonNew.parentCd AND UsingTicketDetailJson.type = UsingCatalogChildTicketDetailJsonNew.parentType AND UsingTicketDetailJson.typeDetail = UsingCatalogChildTicketDetailJsonNew.parentTypeDetail)")
                database.execSQL("DROP TABLE UsingCatalogChildTicketDetailJson")
                database.execSQL("ALTER TABLE UsingCatalogChildTicketDetailJsonNew RENAME TO UsingCatalogChildTicketDetailJson")
                // Enforcement comes back only after both renames, once the child's foreign key
                // names a table that exists again.
                database.execSQL("PRAGMA foreign_keys = 1")
            }
            // Existing Link rows receive '' as linkIconFileName.
            14 -> database.execSQL("ALTER TABLE Link ADD COLUMN linkIconFileName TEXT DEFAULT ''")
            15 -> {
                // trsType joins the primary key, so one lat and lng pair may now hold a separate
                // history row for each trsType.
                database.execSQL("CREATE TABLE IF NOT EXISTS SearchHistoryNew (`lat` TEXT NOT NULL, `lng` TEXT NOT NULL, `name` TEXT NOT NULL, `date` TEXT NOT NULL, `placeId` TEXT, `searchCount` INTEGER NOT NULL, `mobPointCd` TEXT, `trsType` TEXT NOT NULL, `trsFacilityType` TEXT, PRIMARY KEY(`lat`, `lng`, `trsType`))")
                // COALESCE turns a NULL trsType into '' because the new column is NOT NULL and
                // part of the key: a row with lat 35.0, lng 139.0 and trsType NULL is copied with
                // trsType ''. The SELECT needs placeId, searchCount, mobPointCd and
                // trsFacilityType to exist already.
                database.execSQL("INSERT INTO SearchHistoryNew (`lat`, `lng`, `name`, `date`, `placeId`, `searchCount`, `mobPointCd`, `trsType`, `trsFacilityType`) SELECT `lat`, `lng`, `name`, `date`, `placeId`, `searchCount`, `mobPointCd`, COALESCE(`trsType`, ''), `trsFacilityType` FROM SearchHistory")
                database.execSQL("DROP TABLE SearchHistory")
                database.execSQL("ALTER TABLE SearchHistoryNew RENAME TO SearchHistory")
            }
            16 -> {
                // Dropping and recreating the table discards every stored selection, since the
                // columns change from selectedOptionName and userInput to itemNumber, inputValue
                // and selectedOptionNumber.
                database.execSQL("DROP TABLE IF EXISTS CPUserSelectionEntity")
                database.execSQL("CREATE TABLE IF NOT EXISTS CPUserSelectionEntity (`galdeBexCode` TEXT NOT NULL, `itemName` TEXT NOT NULL, `itemNumber` INTEGER NOT NULL, `inputType` INTEGER NOT NULL, `inputValue` TEXT NOT NULL, `selectedOptionNumber` INTEGER, PRIMARY KEY(`galdeBexCode`, `itemName`))")
                database.execSQL("CREATE TABLE IF NOT EXISTS CPCertificateInfoEntity (`passCd` TEXT NOT NULL, `itemName` TEXT NOT NULL, `itemNumber` INTEGER NOT NULL, `inputType` INTEGER NOT NULL, `inputValue` TEXT NOT NULL, `selectedOptionNumber` INTEGER, PRIMARY KEY(`passCd`, `itemName`))")
            }
            // Adds missing keys to each stored JSON object by cutting its last character and
            // appending the key with a new closing brace. For example, {"a":1} becomes
            // {"a":1,"qrInfoList":[]} and then
            // {"a":1,"qrInfoList":[],"usingTicketType":"NON_QR_SCAN_TICKET"}.
            17 -> listOf("UsingTicketDetailJson", "UsingCatalogChildTicketDetailJson").forEach { table ->
                database.execSQL(
                    "UPDATE $table SET json = substr(json, 1, length(json) - 1) || ',\"qrInfoList\":[]}' WHERE json NOT LIKE '%\"qrInfoList\":%'"
                )
                // The NOT LIKE filters skip rows that already contain the key, so a rerun never
                // adds a key twice.
                database.execSQL(
                    "UPDATE $table SET json = substr(json, 1, length(json) - 1) || ',\"usingTicketType\":\"NON_QR_SCAN_TICKET\"}' WHERE json NOT LIKE '%\"usingTicketType\":%'"
                )
            }
            18 -> {
                // The empty-string default fills color on existing rows; change set 20 then copies
                // color as a NOT NULL column.
                database.execSQL("ALTER TABLE MyStationOperation ADD COLUMN color TEXT NOT NULL DEFAULT ''")
                database.execSQL("CREATE TABLE IF NOT EXISTS BusLocationInfo (`stationId` INTEGER NOT NULL, `busLocation` INTEGER NOT NULL, PRIMARY KEY(`stationId`))")
            }
            // Existing rows receive '' as placeId.
            19 -> database.execSQL("ALTER TABLE SearchHistory ADD COLUMN placeId TEXT DEFAULT ''")
            20 -> {
                // Widening the key to id plus stationId lets the same id repeat across stations;
                // the copy reads color, so change set 18 must have run first.
                database.execSQL("CREATE TABLE IF NOT EXISTS MyStationOperationNew (`id` TEXT NOT NULL, `stationId` INTEGER NOT NULL, `time` TEXT NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `color` TEXT NOT NULL, PRIMARY KEY(`id`, `stationId`))")
                database.execSQL("INSERT INTO MyStationOperationNew (`id`, `stationId`, `time`, `type`, `name`, `color`) SELECT `id`, `stationId`, `time`, `type`, `name`, `color` FROM MyStationOperation")
                database.execSQL("DROP TABLE MyStationOperation")
                database.execSQL("ALTER TABLE MyStationOperationNew RENAME TO MyStationOperation")
            }
            else -> super.migrate(database)
        }
    }
}
