/*
 * Runs the saved-station queries on Room's connection API. Inserts go through per-table adapters
 * and deletes through one statement helper, while the reads join each MyStation row to its Node,
 * Link, bus location info and operations. Every write goes through write, a suspending call inside
 * a write transaction, and loadStation and loadAllStations read inside read-only transactions.
 * observeStations and observeNode build flows that re-run their query whenever a listed table
 * changes. readAllStations is shared by loadAllStations and observeStations, so both return the
 * same shape.
 */
package zallato.`fun`.myroute.database

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.route.model.BusLocationInfo
import app.route.model.Link
import app.route.model.MyStation
import app.route.model.MyStationDao
import app.route.model.MyStationOperation
import app.route.model.StationNode
import app.route.model.StationTopDetail
import app.time.OffsetDateTimeParser

/**
 * MyStationDao's statements on the database's tables MyStation, Node, Link, MyStationOperation and
 * BusLocationInfo, run through Room's runtime; the operation time is stored as ISO offset text. The inserts are the
 * app's own (app/db/EntityInsertAdapter.kt): each replaces the row with the same key, as the node and link rows
 * of a station saved again are kept.
 */
class MyStationDao_Impl(private val database: RoomDatabase) : MyStationDao {

    /**
     * Builds an insert adapter from a SQL string and a bind lambda. The lambda fills the
     * statement's 1-based parameters for one entity, in the column order of the SQL.
     */
    private fun <T : Any> adapter(sql: String, bind: (SQLiteStatement, T) -> Unit) = object : EntityInsertAdapter<T>() {
        override fun createQuery() = sql
        override fun bind(statement: SQLiteStatement, entity: T) = bind(statement, entity)
    }

    /**
     * Nullable text columns bind SQL NULL instead of a string, and the readers undo this with
     * textOrNull.
     */
    private fun SQLiteStatement.bindTextOrNull(index: Int, value: String?) =
        if (value == null) bindNull(index) else bindText(index, value)

    private val stationAdapter = adapter<MyStation>("INSERT OR REPLACE INTO `MyStation` (`id`,`nodeId`,`nodeName`,`linkId`,`linkName`,`direction`,`destination`,`trsType`,`displayNo`) VALUES (?,?,?,?,?,?,?,?,?)") { s, e ->
        s.bindLong(1, e.id.toLong()); s.bindText(2, e.nodeId); s.bindText(3, e.nodeName); s.bindText(4, e.linkId)
        s.bindText(5, e.linkName); s.bindText(6, e.direction); s.bindTextOrNull(7, e.destination); s.bindText(8, e.trsType)
        s.bindLong(9, e.displayNo.toLong())
    }
    private val nodeAdapter = adapter<StationNode>("INSERT OR REPLACE INTO `Node` (`id`,`name`) VALUES (?,?)") { s, e ->
        s.bindText(1, e.id); s.bindText(2, e.name)
    }
    private val linkAdapter = adapter<Link>("INSERT OR REPLACE INTO `Link` (`id`,`name`,`color`,`trsType`,`linkIconFileName`) VALUES (?,?,?,?,?)") { s, e ->
        s.bindText(1, e.id); s.bindText(2, e.name); s.bindTextOrNull(3, e.color); s.bindText(4, e.trsType); s.bindTextOrNull(5, e.linkIconFileName)
    }
    /**
     * The time goes in as text from isoOffsetFormatter and comes back through parseOffsetDateTime
     * in readAllStations, so changing only one side breaks loading.
     */
    private val operationAdapter = adapter<MyStationOperation>("INSERT OR REPLACE INTO `MyStationOperation` (`id`,`stationId`,`time`,`type`,`name`,`color`) VALUES (?,?,?,?,?,?)") { s, e ->
        s.bindText(1, e.id); s.bindLong(2, e.stationId.toLong()); s.bindText(3, OffsetDateTimeParser.isoOffsetFormatter.format(e.time))
        s.bindText(4, e.type); s.bindText(5, e.name); s.bindText(6, e.color)
    }
    /**
     * busLocation is stored as 1 or 0 and read back as true for any non-zero value.
     */
    private val busLocationAdapter = adapter<BusLocationInfo>("INSERT OR REPLACE INTO `BusLocationInfo` (`stationId`,`busLocation`) VALUES (?,?)") { s, e ->
        s.bindLong(1, e.stationId.toLong()); s.bindLong(2, if (e.busLocation) 1 else 0)
    }

    /**
     * The false and true arguments make this a non-read-only call inside a transaction, so a
     * multi-row insert or delete applies as one unit.
     */
    private suspend fun write(block: (SQLiteConnection) -> Unit) = performSuspending(database, false, true, block)

    /**
     * Binds the ids to the statement's ? marks in order, starting at 1, then steps the statement
     * once. With no ids, nothing is bound.
     */
    private suspend fun execute(sql: String, ids: List<Int> = emptyList()) = write { connection ->
        connection.prepare(sql).use { statement ->
            ids.forEachIndexed { index, id -> statement.bindLong(index + 1, id.toLong()) }
            statement.step()
        }
    }

    /**
     * Gives one ? per id, joined by commas. For example, [3, 7] gives "?,?", which execute binds
     * to 3 and 7.
     */
    private fun placeholders(ids: List<Int>) = ids.joinToString(",") { "?" }

    override suspend fun insertNodes(nodes: Array<StationNode>) = write { nodeAdapter.insert(it, nodes) }

    override suspend fun insertLinks(links: Array<Link>) = write { linkAdapter.insert(it, links) }

    override suspend fun insertStationsNotDeleteBusLocationInfo(stations: Array<MyStation>) = write { stationAdapter.insert(it, stations) }

    override suspend fun insertOperations(operations: Array<MyStationOperation>) = write { operationAdapter.insert(it, operations) }

    override suspend fun insertBusLocationInfo(busLocationInfo: Array<BusLocationInfo>) = write { busLocationAdapter.insert(it, busLocationInfo) }

    override suspend fun deleteBusLocationInfo() = execute("DELETE FROM busLocationInfo")

    override suspend fun deleteRemovedStations(id: List<Int>) = execute("DELETE FROM myStation WHERE id NOT IN (${placeholders(id)})", id)

    override suspend fun deleteAllOperations() = execute("DELETE FROM MyStationOperation")

    override suspend fun deleteAllStations() = execute("DELETE FROM myStation")

    override suspend fun deleteRemovedBusLocationInfo(id: List<Int>) =
        execute("DELETE FROM busLocationInfo WHERE stationId NOT IN (${placeholders(id)})", id)

    /**
     * Runs the interface's default body inside one transaction, so its work commits together or
     * not at all.
     */
    override suspend fun deleteNotExistingStationAndAddStations(stations: Array<StationTopDetail>) =
        performInTransactionSuspending(database) { super.deleteNotExistingStationAndAddStations(stations) }

    /**
     * A blocking, read-only lookup by id that returns null when no row matches.
     */
    override fun loadStation(id: Int): MyStation? = performBlocking(database, true, true) { connection ->
        connection.prepare("SELECT * FROM MyStation WHERE id = ?").use {
            it.bindLong(1, id.toLong())
            if (it.step()) readStation(it) else null
        }
    }

    /** Each station with its node, link, bus location info and operations, matched by nodeId, linkId and id. */
    override suspend fun loadAllStations(): List<StationTopDetail> = performSuspending(database, true, true) { readAllStations(it) }

    /**
     * The flow re-runs readAllStations whenever any of the five tables it reads changes. It runs
     * inside a transaction so that all the reads see one state.
     */
    override fun observeStations() =
        createFlow(database, true, arrayOf("MyStation", "Node", "Link", "BusLocationInfo", "MyStationOperation")) { readAllStations(it) }

    override fun observeNode(id: String) = createFlow(database, false, arrayOf("Node")) { connection ->
        connection.prepare("SELECT * FROM `Node` WHERE `id` = ?").use {
            it.bindText(1, id)
            // Reads Node's columns by position, so id must be column 0 and name column 1 of SELECT
            // *.
            if (it.step()) StationNode(it.getText(0), it.getText(1)) else null
        }
    }

    override suspend fun deleteMyStationById(id: Int) = execute("DELETE FROM myStation WHERE id = ?", listOf(id))

    private fun readAllStations(connection: SQLiteConnection): List<StationTopDetail> {
        // Stations are read first and their statement is closed before the per-station queries.
        // Each station then runs four more statements, one per related table.
        val stations = connection.prepare("SELECT * FROM myStation").use {
            buildList { while (it.step()) add(readStation(it)) }
        }
        return stations.map { station ->
            StationTopDetail(
                station,
                connection.prepare("SELECT * FROM `Node` WHERE `id` = ?").use {
                    it.bindText(1, station.nodeId)
                    // A station whose nodeId or linkId has no matching row throws
                    // IllegalStateException, which fails the whole load or flow emission.
                    check(it.step()) { "No Node for station ${station.id}" }
                    StationNode(it.getText(0), it.getText(1))
                },
                connection.prepare("SELECT * FROM `Link` WHERE `id` = ?").use {
                    it.bindText(1, station.linkId)
                    check(it.step()) { "No Link for station ${station.id}" }
                    Link(it.getText(0), it.getText(1), textOrNull(it, 2), it.getText(3), textOrNull(it, 4))
                },
                connection.prepare("SELECT * FROM `BusLocationInfo` WHERE `stationId` = ?").use {
                    it.bindLong(1, station.id.toLong())
                    // Bus location info is optional: no row gives null, and if there are several,
                    // the first row is used.
                    if (it.step()) BusLocationInfo(it.getLong(0).toInt(), it.getLong(1) != 0L) else null
                },
                connection.prepare("SELECT * FROM `MyStationOperation` WHERE `stationId` = ?").use {
                    it.bindLong(1, station.id.toLong())
                    // Operations are all rows for the station, in the order the query returns
                    // them. A station with none gets an empty list.
                    buildList {
                        while (it.step()) {
                            add(MyStationOperation(it.getText(0), it.getLong(1).toInt(), OffsetDateTimeParser.parseOffsetDateTime(it.getText(2)),
                                it.getText(3), it.getText(4), it.getText(5)))
                        }
                    }
                },
            )
        }
    }

    private fun textOrNull(statement: SQLiteStatement, index: Int) = if (statement.isNull(index)) null else statement.getText(index)

    private fun readStation(statement: SQLiteStatement): MyStation {
        // MyStation columns are found by name, so this reader does not depend on the table's
        // column order, unlike the related-table reads above.
        fun column(name: String) = getColumnIndexOrThrow(statement, name)
        return MyStation(
            statement.getLong(column("id")).toInt(),
            statement.getText(column("nodeId")),
            statement.getText(column("nodeName")),
            statement.getText(column("linkId")),
            statement.getText(column("linkName")),
            statement.getText(column("direction")),
            textOrNull(statement, column("destination")),
            statement.getText(column("trsType")),
            statement.getLong(column("displayNo")).toInt(),
        )
    }
}
