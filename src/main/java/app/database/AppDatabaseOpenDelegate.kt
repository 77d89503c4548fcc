/*
 * Defines the SQLite schema of the app database on a SQLiteConnection and checks an existing
 * database against it. a runs one CREATE TABLE IF NOT EXISTS statement for each of sixteen tables,
 * then writes the schema hash into room_master_table. c drops those same sixteen tables. u enables
 * foreign keys before passing the connection to the AppDatabase_Impl held in database. x rebuilds
 * the expected TableInfo of each table and compares it with what TableInfoReader reads from the
 * connection. The CREATE statements in a and the column maps in x must change together: a column
 * added to a but not to x makes x return a failed result.
 */
package app.database

import androidx.recyclerview.widget.e1_2
import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import zallato.`fun`.myroute.database.AppDatabase_Impl
import room.transaction.AccountTypeRepository
import app.core2.TableInfoReader
import app.ui8.SqlHelper

/**
 * The first hash string passed to e1_2 is the same value that a writes into room_master_table, so
 * the two must be changed together. The database property is used only by u, which hands it each
 * connection.
 */
internal class AppDatabaseOpenDelegate(val database: AppDatabase_Impl) : e1_2(
    22,
    "b6ba4313bd75d1052efe46b2f2853059",
    "180e1126f24c90110a096fe7fcfa69ec"
) {
    // Creates every table of the schema and records the identity hash.
    override fun a(connection: SQLiteConnection) {
        // IF NOT EXISTS leaves an existing table untouched, even one with an older shape, so an
        // outdated MyStation survives this call and is caught only by the comparison in x. Here
        // destination is the only nullable column.
        SqlHelper.executeSql(connection, "CREATE TABLE IF NOT EXISTS `MyStation` (`id` INTEGER NOT NULL, `nodeId` TEXT NOT NULL, `nodeName` TEXT NOT NULL, `linkId` TEXT NOT NULL, `linkName` TEXT NOT NULL, `direction` TEXT NOT NULL, `destination` TEXT, `trsType` TEXT NOT NULL, `displayNo` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // Node and Link both use a TEXT id as their single-column primary key, so inserting a row
        // with an id that is already stored violates the key.
        SqlHelper.executeSql(connection, "CREATE TABLE IF NOT EXISTS `Node` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))")
        SqlHelper.executeSql(connection, "CREATE TABLE IF NOT EXISTS `Link` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `color` TEXT, `trsType` TEXT NOT NULL, `linkIconFileName` TEXT, PRIMARY KEY(`id`))")
        // The key is the pair (id, stationId), so the same id can appear once per station; for
        // example, ids "a"/1 and "a"/2 are two separate rows.
        SqlHelper.executeSql(connection, "CREATE TABLE IF NOT EXISTS `MyStationOperation` (`id` TEXT NOT NULL, `stationId` INTEGER NOT NULL, `time` TEXT NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `color` TEXT NOT NULL, PRIMARY KEY(`id`, `stationId`))")
        // my_spot has eighteen columns, and x lists the same eighteen names with the same types
        // and nullability.
        SqlHelper.executeSql(connection, "CREATE TABLE IF NOT EXISTS `my_spot` (`id` TEXT NOT NULL, `category` INTEGER NOT NULL, `label` TEXT NOT NULL, `latitude` TEXT NOT NULL, `longitude` TEXT NOT NULL, `mob_point_code` TEXT, `trs_type` INTEGER, `address` TEXT NOT NULL, `tod` TEXT NOT NULL, `shk` TEXT NOT NULL, `oaz` TEXT, `azc` TEXT, `gik` TEXT, `tbn` TEXT, `ebn` TEXT, `canTaxi` INTEGER NOT NULL, `canPayment` INTEGER NOT NULL, `uri` TEXT, PRIMARY KEY(`id`))")
        SqlHelper.executeSql(connection, "CREATE TABLE IF NOT EXISTS `BusLocationInfo` (`stationId` INTEGER NOT NULL, `busLocation` INTEGER NOT NULL, PRIMARY KEY(`stationId`))")
        // Rows are keyed by (lat, lng, trsType), all TEXT, so a place at lat "35.0" and lng
        // "139.0" can be stored once per trsType. A second search with the same three values
        // collides with the existing row instead of adding one.
        SqlHelper.executeSql(connection, "CREATE TABLE IF NOT EXISTS `SearchHistory` (`lat` TEXT NOT NULL, `lng` TEXT NOT NULL, `name` TEXT NOT NULL, `date` TEXT NOT NULL, `placeId` TEXT, `searchCount` INTEGER NOT NULL, `mobPointCd` TEXT, `trsType` TEXT NOT NULL, `trsFacilityType` TEXT, PRIMARY KEY(`lat`, `lng`, `trsType`))")
        SqlHelper.executeSql(connection, "CREATE TABLE IF NOT EXISTS `MyTicketJson` (`id` INTEGER NOT NULL, `json` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // This parent table must keep its four key columns in this order, because the child
        // table's FOREIGN KEY clause on the next line lists its referenced columns in the same
        // order.
        SqlHelper.executeSql(connection, "CREATE TABLE IF NOT EXISTS `UsingTicketDetailJson` (`cd` INTEGER NOT NULL, `type` INTEGER NOT NULL, `typeDetail` INTEGER NOT NULL, `ticketKey` TEXT NOT NULL, `json` TEXT NOT NULL, PRIMARY KEY(`ticketKey`, `cd`, `type`, `typeDetail`))")
        // Each child row points at one UsingTicketDetailJson row through four columns. ON DELETE
        // CASCADE removes the children when that parent row is deleted, but only on connections
        // where u has turned foreign keys on. The child's own key is (ticketKey, cd) and does not
        // include the parent columns.
        SqlHelper.executeSql(connection, "CREATE TABLE IF NOT EXISTS `UsingCatalogChildTicketDetailJson` (`ticketKey` TEXT NOT NULL, `parentTicketKey` TEXT NOT NULL, `cd` INTEGER NOT NULL, `parentCd` INTEGER NOT NULL, `parentType` INTEGER NOT NULL, `parentTypeDetail` INTEGER NOT NULL, `json` TEXT NOT NULL, PRIMARY KEY(`ticketKey`, `cd`), FOREIGN KEY(`parentTicketKey`, `parentCd`, `parentType`, `parentTypeDetail`) REFERENCES `UsingTicketDetailJson`(`ticketKey`, `cd`, `type`, `typeDetail`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        SqlHelper.executeSql(connection, "CREATE TABLE IF NOT EXISTS `QuaneToEntity` (`id` TEXT NOT NULL, `title` TEXT, `notes` TEXT, `imageUrl` TEXT, `url` TEXT, `updatedTime` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // QrTicketId stores one qrTicketId per (ticketCd, ownKey) pair, and both parts of the key
        // are required TEXT.
        SqlHelper.executeSql(connection, "CREATE TABLE IF NOT EXISTS `QrTicketId` (`ticketCd` TEXT NOT NULL, `ownKey` TEXT NOT NULL, `qrTicketId` TEXT NOT NULL, PRIMARY KEY(`ticketCd`, `ownKey`))")
        // CPUserSelectionEntity and CPCertificateInfoEntity further down have the same six
        // columns. They differ only in the first key column, which is galdeBexCode here and passCd
        // there.
        SqlHelper.executeSql(connection, "CREATE TABLE IF NOT EXISTS `CPUserSelectionEntity` (`galdeBexCode` TEXT NOT NULL, `itemName` TEXT NOT NULL, `itemNumber` INTEGER NOT NULL, `inputType` INTEGER NOT NULL, `inputValue` TEXT NOT NULL, `selectedOptionNumber` INTEGER, PRIMARY KEY(`galdeBexCode`, `itemName`))")
        SqlHelper.executeSql(connection, "CREATE TABLE IF NOT EXISTS `CPInfoEntity` (`passCd` TEXT NOT NULL, `companyName` TEXT NOT NULL, `routeName` TEXT NOT NULL, `price` INTEGER NOT NULL, PRIMARY KEY(`passCd`))")
        SqlHelper.executeSql(connection, "CREATE TABLE IF NOT EXISTS `CPUserInfoEntity` (`passCd` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `firstNameKana` TEXT NOT NULL, `lastNameKana` TEXT NOT NULL, `birthDate` TEXT NOT NULL, `gender` INTEGER, `phoneNumber` TEXT NOT NULL, PRIMARY KEY(`passCd`))")
        SqlHelper.executeSql(connection, "CREATE TABLE IF NOT EXISTS `CPCertificateInfoEntity` (`passCd` TEXT NOT NULL, `itemName` TEXT NOT NULL, `itemNumber` INTEGER NOT NULL, `inputType` INTEGER NOT NULL, `inputValue` TEXT NOT NULL, `selectedOptionNumber` INTEGER, PRIMARY KEY(`passCd`, `itemName`))")
        // c never drops room_master_table, so this table persists across a drop-and-recreate
        // cycle. IF NOT EXISTS makes that second creation a no-op.
        SqlHelper.executeSql(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on the fixed id 42 overwrites the single row each time a runs instead
        // of adding another. The hash literal must match the first string given to e1_2 in the
        // class header.
        SqlHelper.executeSql(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b6ba4313bd75d1052efe46b2f2853059')")
    }

    // Drops every table of the schema.
    override fun c(connection: SQLiteConnection) {
        // The tables are dropped one statement at a time in the same order a creates them. IF
        // EXISTS lets this run on a database where some tables were never created.
        SqlHelper.executeSql(connection, "DROP TABLE IF EXISTS `MyStation`")
        SqlHelper.executeSql(connection, "DROP TABLE IF EXISTS `Node`")
        SqlHelper.executeSql(connection, "DROP TABLE IF EXISTS `Link`")
        SqlHelper.executeSql(connection, "DROP TABLE IF EXISTS `MyStationOperation`")
        SqlHelper.executeSql(connection, "DROP TABLE IF EXISTS `my_spot`")
        SqlHelper.executeSql(connection, "DROP TABLE IF EXISTS `BusLocationInfo`")
        SqlHelper.executeSql(connection, "DROP TABLE IF EXISTS `SearchHistory`")
        SqlHelper.executeSql(connection, "DROP TABLE IF EXISTS `MyTicketJson`")
        // The parent is dropped just before its child table, and both are dropped in the same
        // pass.
        SqlHelper.executeSql(connection, "DROP TABLE IF EXISTS `UsingTicketDetailJson`")
        SqlHelper.executeSql(connection, "DROP TABLE IF EXISTS `UsingCatalogChildTicketDetailJson`")
        SqlHelper.executeSql(connection, "DROP TABLE IF EXISTS `QuaneToEntity`")
        SqlHelper.executeSql(connection, "DROP TABLE IF EXISTS `QrTicketId`")
        SqlHelper.executeSql(connection, "DROP TABLE IF EXISTS `CPUserSelectionEntity`")
        SqlHelper.executeSql(connection, "DROP TABLE IF EXISTS `CPInfoEntity`")
        SqlHelper.executeSql(connection, "DROP TABLE IF EXISTS `CPUserInfoEntity`")
        SqlHelper.executeSql(connection, "DROP TABLE IF EXISTS `CPCertificateInfoEntity`")
    }

    override fun s(connection: SQLiteConnection) {}

    // Called when the database is opened: enables foreign keys and hands the connection to the database.
    override fun u(connection: SQLiteConnection) {
        SqlHelper.executeSql(connection, "PRAGMA foreign_keys = ON")
        database.initializeConnection(connection)
    }

    override fun v(connection: SQLiteConnection) {}

    // Called after a migration.
    override fun w(connection: SQLiteConnection) {
        // dropFtsSyncTriggers is the Room helper that removes Room's FTS content-sync triggers
        // from this connection.
        dropFtsSyncTriggers(connection)
    }

    // Compares the expected schema of each table with the one found in the database.
    override fun x(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        // Each AccountTypeRepository below is stored as a TableInfo.Column. Its first argument
        // matches the column's place in the PRIMARY KEY clause of the CREATE statement in a, or 0
        // outside the key. Then come the name, the type, a null default, a flag that is true for
        // exactly the NOT NULL columns, and 1. For MyStation, only id is in the key, so only id
        // gets 1.
        val columnsMyStation = LinkedHashMap<String, TableInfo.Column>()
        columnsMyStation.put("id", AccountTypeRepository(1, "id", "INTEGER", null, true, 1))
        columnsMyStation.put("nodeId", AccountTypeRepository(0, "nodeId", "TEXT", null, true, 1))
        columnsMyStation.put("nodeName", AccountTypeRepository(0, "nodeName", "TEXT", null, true, 1))
        columnsMyStation.put("linkId", AccountTypeRepository(0, "linkId", "TEXT", null, true, 1))
        columnsMyStation.put("linkName", AccountTypeRepository(0, "linkName", "TEXT", null, true, 1))
        columnsMyStation.put("direction", AccountTypeRepository(0, "direction", "TEXT", null, true, 1))
        // The flag is false here because destination is the one column without NOT NULL in the
        // MyStation CREATE statement.
        columnsMyStation.put("destination", AccountTypeRepository(0, "destination", "TEXT", null, false, 1))
        columnsMyStation.put("trsType", AccountTypeRepository(0, "trsType", "TEXT", null, true, 1))
        columnsMyStation.put("displayNo", AccountTypeRepository(0, "displayNo", "INTEGER", null, true, 1))
        // The two empty sets mean MyStation is expected to have no foreign keys and no indices,
        // matching its CREATE statement, which declares neither.
        val infoMyStation = TableInfo("MyStation", columnsMyStation, LinkedHashSet(), LinkedHashSet())
        // The TableInfo read back from the live connection is the value compared; the column map
        // above only describes what it should look like.
        val existingMyStation = TableInfoReader.read(connection, "MyStation")
        // TableInfo.equals compares the table name, columns and foreign keys, and also indices
        // when both sides have them. The first table that differs ends the method, so tables
        // checked after it are not looked at in that call.
        if (!infoMyStation.equals(existingMyStation)) {
            // The message contains both printed TableInfo values. Because the map is a
            // LinkedHashMap, the expected columns print in the order they were added.
            return RoomOpenDelegate.ValidationResult(false, "MyStation(zallato.fun.myroute.data.entity.myStation.MyStation).\n Expected:\n" + infoMyStation + "\n Found:\n" + existingMyStation)
        }

        // Node is checked against the same single TEXT key and NOT NULL name that a creates.
        val columnsNode = LinkedHashMap<String, TableInfo.Column>()
        columnsNode.put("id", AccountTypeRepository(1, "id", "TEXT", null, true, 1))
        columnsNode.put("name", AccountTypeRepository(0, "name", "TEXT", null, true, 1))
        val infoNode = TableInfo("Node", columnsNode, LinkedHashSet(), LinkedHashSet())
        val existingNode = TableInfoReader.read(connection, "Node")
        if (!infoNode.equals(existingNode)) {
            return RoomOpenDelegate.ValidationResult(false, "Node(zallato.fun.myroute.data.entity.myStation.Node).\n Expected:\n" + infoNode + "\n Found:\n" + existingNode)
        }

        // In Link, color and linkIconFileName are the two nullable columns, so their flag is
        // false.
        val columnsLink = LinkedHashMap<String, TableInfo.Column>()
        columnsLink.put("id", AccountTypeRepository(1, "id", "TEXT", null, true, 1))
        columnsLink.put("name", AccountTypeRepository(0, "name", "TEXT", null, true, 1))
        columnsLink.put("color", AccountTypeRepository(0, "color", "TEXT", null, false, 1))
        columnsLink.put("trsType", AccountTypeRepository(0, "trsType", "TEXT", null, true, 1))
        columnsLink.put("linkIconFileName", AccountTypeRepository(0, "linkIconFileName", "TEXT", null, false, 1))
        val infoLink = TableInfo("Link", columnsLink, LinkedHashSet(), LinkedHashSet())
        val existingLink = TableInfoReader.read(connection, "Link")
        if (!infoLink.equals(existingLink)) {
            return RoomOpenDelegate.ValidationResult(false, "Link(zallato.fun.myroute.data.entity.myStation.Link).\n Expected:\n" + infoLink + "\n Found:\n" + existingLink)
        }

        val columnsMyStationOperation = LinkedHashMap<String, TableInfo.Column>()
        columnsMyStationOperation.put("id", AccountTypeRepository(1, "id", "TEXT", null, true, 1))
        // stationId gets 2 because it is the second column of PRIMARY KEY(`id`, `stationId`),
        // while id gets 1.
        columnsMyStationOperation.put("stationId", AccountTypeRepository(2, "stationId", "INTEGER", null, true, 1))
        columnsMyStationOperation.put("time", AccountTypeRepository(0, "time", "TEXT", null, true, 1))
        columnsMyStationOperation.put("type", AccountTypeRepository(0, "type", "TEXT", null, true, 1))
        columnsMyStationOperation.put("name", AccountTypeRepository(0, "name", "TEXT", null, true, 1))
        columnsMyStationOperation.put("color", AccountTypeRepository(0, "color", "TEXT", null, true, 1))
        val infoMyStationOperation = TableInfo("MyStationOperation", columnsMyStationOperation, LinkedHashSet(), LinkedHashSet())
        val existingMyStationOperation = TableInfoReader.read(connection, "MyStationOperation")
        if (!infoMyStationOperation.equals(existingMyStationOperation)) {
            return RoomOpenDelegate.ValidationResult(false, "MyStationOperation(zallato.fun.myroute.data.entity.myStation.MyStationOperation).\n Expected:\n" + infoMyStationOperation + "\n Found:\n" + existingMyStationOperation)
        }

        // The eighteen entries follow the column order of the my_spot CREATE statement. Only id
        // carries a key position.
        val columnsMy_spot = LinkedHashMap<String, TableInfo.Column>()
        columnsMy_spot.put("id", AccountTypeRepository(1, "id", "TEXT", null, true, 1))
        columnsMy_spot.put("category", AccountTypeRepository(0, "category", "INTEGER", null, true, 1))
        columnsMy_spot.put("label", AccountTypeRepository(0, "label", "TEXT", null, true, 1))
        columnsMy_spot.put("latitude", AccountTypeRepository(0, "latitude", "TEXT", null, true, 1))
        columnsMy_spot.put("longitude", AccountTypeRepository(0, "longitude", "TEXT", null, true, 1))
        columnsMy_spot.put("mob_point_code", AccountTypeRepository(0, "mob_point_code", "TEXT", null, false, 1))
        // trs_type is a nullable INTEGER here, unlike the TEXT trsType columns of MyStation, Link
        // and SearchHistory. Each table is compared only against its own entries.
        columnsMy_spot.put("trs_type", AccountTypeRepository(0, "trs_type", "INTEGER", null, false, 1))
        columnsMy_spot.put("address", AccountTypeRepository(0, "address", "TEXT", null, true, 1))
        columnsMy_spot.put("tod", AccountTypeRepository(0, "tod", "TEXT", null, true, 1))
        columnsMy_spot.put("shk", AccountTypeRepository(0, "shk", "TEXT", null, true, 1))
        columnsMy_spot.put("oaz", AccountTypeRepository(0, "oaz", "TEXT", null, false, 1))
        columnsMy_spot.put("azc", AccountTypeRepository(0, "azc", "TEXT", null, false, 1))
        columnsMy_spot.put("gik", AccountTypeRepository(0, "gik", "TEXT", null, false, 1))
        columnsMy_spot.put("tbn", AccountTypeRepository(0, "tbn", "TEXT", null, false, 1))
        columnsMy_spot.put("ebn", AccountTypeRepository(0, "ebn", "TEXT", null, false, 1))
        columnsMy_spot.put("canTaxi", AccountTypeRepository(0, "canTaxi", "INTEGER", null, true, 1))
        columnsMy_spot.put("canPayment", AccountTypeRepository(0, "canPayment", "INTEGER", null, true, 1))
        columnsMy_spot.put("uri", AccountTypeRepository(0, "uri", "TEXT", null, false, 1))
        val infoMy_spot = TableInfo("my_spot", columnsMy_spot, LinkedHashSet(), LinkedHashSet())
        val existingMy_spot = TableInfoReader.read(connection, "my_spot")
        if (!infoMy_spot.equals(existingMy_spot)) {
            return RoomOpenDelegate.ValidationResult(false, "my_spot(zallato.fun.myroute.data.entity.MySpotCache).\n Expected:\n" + infoMy_spot + "\n Found:\n" + existingMy_spot)
        }

        // BusLocationInfo is keyed by its INTEGER stationId, so it holds at most one busLocation
        // per station.
        val columnsBusLocationInfo = LinkedHashMap<String, TableInfo.Column>()
        columnsBusLocationInfo.put("stationId", AccountTypeRepository(1, "stationId", "INTEGER", null, true, 1))
        columnsBusLocationInfo.put("busLocation", AccountTypeRepository(0, "busLocation", "INTEGER", null, true, 1))
        val infoBusLocationInfo = TableInfo("BusLocationInfo", columnsBusLocationInfo, LinkedHashSet(), LinkedHashSet())
        val existingBusLocationInfo = TableInfoReader.read(connection, "BusLocationInfo")
        if (!infoBusLocationInfo.equals(existingBusLocationInfo)) {
            return RoomOpenDelegate.ValidationResult(false, "BusLocationInfo(zallato.fun.myroute.data.entity.myStation.BusLocationInfo).\n Expected:\n" + infoBusLocationInfo + "\n Found:\n" + existingBusLocationInfo)
        }

        val columnsSearchHistory = LinkedHashMap<String, TableInfo.Column>()
        // lat and lng take positions 1 and 2 of the key.
        columnsSearchHistory.put("lat", AccountTypeRepository(1, "lat", "TEXT", null, true, 1))
        columnsSearchHistory.put("lng", AccountTypeRepository(2, "lng", "TEXT", null, true, 1))
        columnsSearchHistory.put("name", AccountTypeRepository(0, "name", "TEXT", null, true, 1))
        columnsSearchHistory.put("date", AccountTypeRepository(0, "date", "TEXT", null, true, 1))
        columnsSearchHistory.put("placeId", AccountTypeRepository(0, "placeId", "TEXT", null, false, 1))
        columnsSearchHistory.put("searchCount", AccountTypeRepository(0, "searchCount", "INTEGER", null, true, 1))
        columnsSearchHistory.put("mobPointCd", AccountTypeRepository(0, "mobPointCd", "TEXT", null, false, 1))
        // trsType is added near the end of the map but still gets position 3, because the number
        // follows the PRIMARY KEY clause and not the column order.
        columnsSearchHistory.put("trsType", AccountTypeRepository(3, "trsType", "TEXT", null, true, 1))
        columnsSearchHistory.put("trsFacilityType", AccountTypeRepository(0, "trsFacilityType", "TEXT", null, false, 1))
        val infoSearchHistory = TableInfo("SearchHistory", columnsSearchHistory, LinkedHashSet(), LinkedHashSet())
        val existingSearchHistory = TableInfoReader.read(connection, "SearchHistory")
        if (!infoSearchHistory.equals(existingSearchHistory)) {
            return RoomOpenDelegate.ValidationResult(false, "SearchHistory(zallato.fun.myroute.data.entity.history.SearchHistory).\n Expected:\n" + infoSearchHistory + "\n Found:\n" + existingSearchHistory)
        }

        // MyTicketJson keeps one required json text per INTEGER id.
        val columnsMyTicketJson = LinkedHashMap<String, TableInfo.Column>()
        columnsMyTicketJson.put("id", AccountTypeRepository(1, "id", "INTEGER", null, true, 1))
        columnsMyTicketJson.put("json", AccountTypeRepository(0, "json", "TEXT", null, true, 1))
        val infoMyTicketJson = TableInfo("MyTicketJson", columnsMyTicketJson, LinkedHashSet(), LinkedHashSet())
        val existingMyTicketJson = TableInfoReader.read(connection, "MyTicketJson")
        if (!infoMyTicketJson.equals(existingMyTicketJson)) {
            return RoomOpenDelegate.ValidationResult(false, "MyTicketJson(zallato.fun.myroute.data.entity.myTicket.MyTicketJson).\n Expected:\n" + infoMyTicketJson + "\n Found:\n" + existingMyTicketJson)
        }

        val columnsUsingTicketDetailJson = LinkedHashMap<String, TableInfo.Column>()
        // The map follows column order (cd, type, typeDetail, ticketKey, json), but the positions
        // follow PRIMARY KEY(ticketKey, cd, type, typeDetail). That gives ticketKey 1, cd 2, type
        // 3 and typeDetail 4, even though ticketKey is added fourth.
        columnsUsingTicketDetailJson.put("cd", AccountTypeRepository(2, "cd", "INTEGER", null, true, 1))
        columnsUsingTicketDetailJson.put("type", AccountTypeRepository(3, "type", "INTEGER", null, true, 1))
        columnsUsingTicketDetailJson.put("typeDetail", AccountTypeRepository(4, "typeDetail", "INTEGER", null, true, 1))
        columnsUsingTicketDetailJson.put("ticketKey", AccountTypeRepository(1, "ticketKey", "TEXT", null, true, 1))
        columnsUsingTicketDetailJson.put("json", AccountTypeRepository(0, "json", "TEXT", null, true, 1))
        val infoUsingTicketDetailJson = TableInfo("UsingTicketDetailJson", columnsUsingTicketDetailJson, LinkedHashSet(), LinkedHashSet())
        val existingUsingTicketDetailJson = TableInfoReader.read(connection, "UsingTicketDetailJson")
        if (!infoUsingTicketDetailJson.equals(existingUsingTicketDetailJson)) {
            return RoomOpenDelegate.ValidationResult(false, "UsingTicketDetailJson(zallato.fun.myroute.data.entity.myTicket.UsingTicketDetailJson).\n Expected:\n" + infoUsingTicketDetailJson + "\n Found:\n" + existingUsingTicketDetailJson)
        }

        val columnsUsingCatalogChildTicketDetailJson = LinkedHashMap<String, TableInfo.Column>()
        columnsUsingCatalogChildTicketDetailJson.put("ticketKey", AccountTypeRepository(1, "ticketKey", "TEXT", null, true, 1))
        // The parent columns get 0 because they belong to the foreign key, not to this table's
        // primary key of (ticketKey, cd).
        columnsUsingCatalogChildTicketDetailJson.put("parentTicketKey", AccountTypeRepository(0, "parentTicketKey", "TEXT", null, true, 1))
        columnsUsingCatalogChildTicketDetailJson.put("cd", AccountTypeRepository(2, "cd", "INTEGER", null, true, 1))
        columnsUsingCatalogChildTicketDetailJson.put("parentCd", AccountTypeRepository(0, "parentCd", "INTEGER", null, true, 1))
        columnsUsingCatalogChildTicketDetailJson.put("parentType", AccountTypeRepository(0, "parentType", "INTEGER", null, true, 1))
        columnsUsingCatalogChildTicketDetailJson.put("parentTypeDetail", AccountTypeRepository(0, "parentTypeDetail", "INTEGER", null, true, 1))
        columnsUsingCatalogChildTicketDetailJson.put("json", AccountTypeRepository(0, "json", "TEXT", null, true, 1))
        val foreignKeysUsingCatalogChildTicketDetailJson = LinkedHashSet<TableInfo.ForeignKey>()
        // The arguments are the referenced table, the ON DELETE action, the ON UPDATE action, then
        // the local and the referenced columns. This matches the CREATE clause "ON UPDATE NO
        // ACTION ON DELETE CASCADE", with parentTicketKey paired to ticketKey, parentCd to cd, and
        // so on. Changing either list's order makes the comparison fail.
        foreignKeysUsingCatalogChildTicketDetailJson.add(TableInfo.ForeignKey("UsingTicketDetailJson", "CASCADE", "NO ACTION", listOf("parentTicketKey", "parentCd", "parentType", "parentTypeDetail"), listOf("ticketKey", "cd", "type", "typeDetail")))
        // This is the only table built with a non-empty foreign key set. Every other table passes
        // an empty one.
        val infoUsingCatalogChildTicketDetailJson = TableInfo("UsingCatalogChildTicketDetailJson", columnsUsingCatalogChildTicketDetailJson, foreignKeysUsingCatalogChildTicketDetailJson, LinkedHashSet())
        val existingUsingCatalogChildTicketDetailJson = TableInfoReader.read(connection, "UsingCatalogChildTicketDetailJson")
        if (!infoUsingCatalogChildTicketDetailJson.equals(existingUsingCatalogChildTicketDetailJson)) {
            return RoomOpenDelegate.ValidationResult(false, "UsingCatalogChildTicketDetailJson(zallato.fun.myroute.data.entity.myTicket.UsingCatalogChildTicketDetailJson).\n Expected:\n" + infoUsingCatalogChildTicketDetailJson + "\n Found:\n" + existingUsingCatalogChildTicketDetailJson)
        }

        // In QuaneToEntity, every column except id and updatedTime is nullable, so those four
        // entries carry false.
        val columnsQuaneToEntity = LinkedHashMap<String, TableInfo.Column>()
        columnsQuaneToEntity.put("id", AccountTypeRepository(1, "id", "TEXT", null, true, 1))
        columnsQuaneToEntity.put("title", AccountTypeRepository(0, "title", "TEXT", null, false, 1))
        columnsQuaneToEntity.put("notes", AccountTypeRepository(0, "notes", "TEXT", null, false, 1))
        columnsQuaneToEntity.put("imageUrl", AccountTypeRepository(0, "imageUrl", "TEXT", null, false, 1))
        columnsQuaneToEntity.put("url", AccountTypeRepository(0, "url", "TEXT", null, false, 1))
        columnsQuaneToEntity.put("updatedTime", AccountTypeRepository(0, "updatedTime", "INTEGER", null, true, 1))
        val infoQuaneToEntity = TableInfo("QuaneToEntity", columnsQuaneToEntity, LinkedHashSet(), LinkedHashSet())
        val existingQuaneToEntity = TableInfoReader.read(connection, "QuaneToEntity")
        if (!infoQuaneToEntity.equals(existingQuaneToEntity)) {
            return RoomOpenDelegate.ValidationResult(false, "QuaneToEntity(zallato.fun.myroute.data.entity.memo.QuaneToEntity).\n Expected:\n" + infoQuaneToEntity + "\n Found:\n" + existingQuaneToEntity)
        }

        // ticketCd and ownKey take key positions 1 and 2; qrTicketId is an ordinary required
        // column.
        val columnsQrTicketId = LinkedHashMap<String, TableInfo.Column>()
        columnsQrTicketId.put("ticketCd", AccountTypeRepository(1, "ticketCd", "TEXT", null, true, 1))
        columnsQrTicketId.put("ownKey", AccountTypeRepository(2, "ownKey", "TEXT", null, true, 1))
        columnsQrTicketId.put("qrTicketId", AccountTypeRepository(0, "qrTicketId", "TEXT", null, true, 1))
        val infoQrTicketId = TableInfo("QrTicketId", columnsQrTicketId, LinkedHashSet(), LinkedHashSet())
        val existingQrTicketId = TableInfoReader.read(connection, "QrTicketId")
        if (!infoQrTicketId.equals(existingQrTicketId)) {
            return RoomOpenDelegate.ValidationResult(false, "QrTicketId(zallato.fun.myroute.data.entity.qr.QrTicketIdEntity).\n Expected:\n" + infoQrTicketId + "\n Found:\n" + existingQrTicketId)
        }

        val columnsCPUserSelectionEntity = LinkedHashMap<String, TableInfo.Column>()
        // galdeBexCode and itemName form the key, and selectedOptionNumber is the only nullable
        // column.
        columnsCPUserSelectionEntity.put("galdeBexCode", AccountTypeRepository(1, "galdeBexCode", "TEXT", null, true, 1))
        columnsCPUserSelectionEntity.put("itemName", AccountTypeRepository(2, "itemName", "TEXT", null, true, 1))
        columnsCPUserSelectionEntity.put("itemNumber", AccountTypeRepository(0, "itemNumber", "INTEGER", null, true, 1))
        columnsCPUserSelectionEntity.put("inputType", AccountTypeRepository(0, "inputType", "INTEGER", null, true, 1))
        columnsCPUserSelectionEntity.put("inputValue", AccountTypeRepository(0, "inputValue", "TEXT", null, true, 1))
        columnsCPUserSelectionEntity.put("selectedOptionNumber", AccountTypeRepository(0, "selectedOptionNumber", "INTEGER", null, false, 1))
        val infoCPUserSelectionEntity = TableInfo("CPUserSelectionEntity", columnsCPUserSelectionEntity, LinkedHashSet(), LinkedHashSet())
        val existingCPUserSelectionEntity = TableInfoReader.read(connection, "CPUserSelectionEntity")
        if (!infoCPUserSelectionEntity.equals(existingCPUserSelectionEntity)) {
            return RoomOpenDelegate.ValidationResult(false, "CPUserSelectionEntity(zallato.fun.myroute.data.entity.galdeBex.CPUserSelectionEntity).\n Expected:\n" + infoCPUserSelectionEntity + "\n Found:\n" + existingCPUserSelectionEntity)
        }

        // CPInfoEntity, CPUserInfoEntity and CPCertificateInfoEntity all use passCd as the first
        // key column.
        val columnsCPInfoEntity = LinkedHashMap<String, TableInfo.Column>()
        columnsCPInfoEntity.put("passCd", AccountTypeRepository(1, "passCd", "TEXT", null, true, 1))
        columnsCPInfoEntity.put("companyName", AccountTypeRepository(0, "companyName", "TEXT", null, true, 1))
        columnsCPInfoEntity.put("routeName", AccountTypeRepository(0, "routeName", "TEXT", null, true, 1))
        columnsCPInfoEntity.put("price", AccountTypeRepository(0, "price", "INTEGER", null, true, 1))
        val infoCPInfoEntity = TableInfo("CPInfoEntity", columnsCPInfoEntity, LinkedHashSet(), LinkedHashSet())
        val existingCPInfoEntity = TableInfoReader.read(connection, "CPInfoEntity")
        if (!infoCPInfoEntity.equals(existingCPInfoEntity)) {
            return RoomOpenDelegate.ValidationResult(false, "CPInfoEntity(zallato.fun.myroute.data.entity.galdeBex.CPInfoEntity).\n Expected:\n" + infoCPInfoEntity + "\n Found:\n" + existingCPInfoEntity)
        }

        // In CPUserInfoEntity, gender is the only nullable column, matching its CREATE statement.
        val columnsCPUserInfoEntity = LinkedHashMap<String, TableInfo.Column>()
        columnsCPUserInfoEntity.put("passCd", AccountTypeRepository(1, "passCd", "TEXT", null, true, 1))
        columnsCPUserInfoEntity.put("firstName", AccountTypeRepository(0, "firstName", "TEXT", null, true, 1))
        columnsCPUserInfoEntity.put("lastName", AccountTypeRepository(0, "lastName", "TEXT", null, true, 1))
        columnsCPUserInfoEntity.put("firstNameKana", AccountTypeRepository(0, "firstNameKana", "TEXT", null, true, 1))
        columnsCPUserInfoEntity.put("lastNameKana", AccountTypeRepository(0, "lastNameKana", "TEXT", null, true, 1))
        columnsCPUserInfoEntity.put("birthDate", AccountTypeRepository(0, "birthDate", "TEXT", null, true, 1))
        columnsCPUserInfoEntity.put("gender", AccountTypeRepository(0, "gender", "INTEGER", null, false, 1))
        columnsCPUserInfoEntity.put("phoneNumber", AccountTypeRepository(0, "phoneNumber", "TEXT", null, true, 1))
        val infoCPUserInfoEntity = TableInfo("CPUserInfoEntity", columnsCPUserInfoEntity, LinkedHashSet(), LinkedHashSet())
        val existingCPUserInfoEntity = TableInfoReader.read(connection, "CPUserInfoEntity")
        if (!infoCPUserInfoEntity.equals(existingCPUserInfoEntity)) {
            return RoomOpenDelegate.ValidationResult(false, "CPUserInfoEntity(zallato.fun.myroute.data.entity.galdeBex.CPUserInfoEntity).\n Expected:\n" + infoCPUserInfoEntity + "\n Found:\n" + existingCPUserInfoEntity)
        }

        val columnsCPCertificateInfoEntity = LinkedHashMap<String, TableInfo.Column>()
        // These entries mirror CPUserSelectionEntity, with passCd taking key position 1 in place
        // of galdeBexCode.
        columnsCPCertificateInfoEntity.put("passCd", AccountTypeRepository(1, "passCd", "TEXT", null, true, 1))
        columnsCPCertificateInfoEntity.put("itemName", AccountTypeRepository(2, "itemName", "TEXT", null, true, 1))
        columnsCPCertificateInfoEntity.put("itemNumber", AccountTypeRepository(0, "itemNumber", "INTEGER", null, true, 1))
        columnsCPCertificateInfoEntity.put("inputType", AccountTypeRepository(0, "inputType", "INTEGER", null, true, 1))
        columnsCPCertificateInfoEntity.put("inputValue", AccountTypeRepository(0, "inputValue", "TEXT", null, true, 1))
        columnsCPCertificateInfoEntity.put("selectedOptionNumber", AccountTypeRepository(0, "selectedOptionNumber", "INTEGER", null, false, 1))
        val infoCPCertificateInfoEntity = TableInfo("CPCertificateInfoEntity", columnsCPCertificateInfoEntity, LinkedHashSet(), LinkedHashSet())
        val existingCPCertificateInfoEntity = TableInfoReader.read(connection, "CPCertificateInfoEntity")
        if (!infoCPCertificateInfoEntity.equals(existingCPCertificateInfoEntity)) {
            return RoomOpenDelegate.ValidationResult(false, "CPCertificateInfoEntity(zallato.fun.myroute.data.entity.galdeBex.CPCertificateInfoEntity).\n Expected:\n" + infoCPCertificateInfoEntity + "\n Found:\n" + existingCPCertificateInfoEntity)
        }

        // This point is reached only when all sixteen tables matched, so a true result carries no
        // message.
        return RoomOpenDelegate.ValidationResult(true, null)
    }
}
