/*
 * Reads every MyStation row in ascending displayNo order and turns each one into a
 * MyStationWithRelations that holds the station together with its node, link, optional info and
 * item list. The statement is walked twice. The first pass stores each row's nodeId, linkId and id
 * as keys in four collections. The dao's fetch methods then receive the connection and those
 * collections, and the second pass looks up each row's relations by the same keys. The statement
 * is closed in a finally block whether the passes finish or throw.
 */
package app.route.model

import i9.a_2
import talterio.e_2
import talterio.w_2

/**
 * Loads every saved station ordered by display number, together with its node, link,
 * optional station info and related items.
 */
class StationQuery(@JvmField val dao: MyStationDao, @JvmField val kind: Int) : Function1<Any?, Any?> {

    /**
     * The input must be an a_2, or the cast throws ClassCastException. If the table has no rows,
     * both loops are skipped, the fetch calls still get empty collections, and an empty list is
     * returned.
     */
    override fun invoke(input: Any?): Any? {
        // Both variants run the same query.
        when (kind) {
            // Only kind 0 takes this branch; every other value, negative ones included, takes the
            // else branch.
            0 -> {
                val connection = input as a_2
                // The column indexes used below follow the select list: 0 id, 1 nodeId, 2
                // nodeName, 3 linkId, 4 linkName, 5 direction, 6 destination, 7 trsType, 8
                // displayNo.
                val statement = connection.Y0("SELECT `MyStation`.`id` AS `id`, `MyStation`.`nodeId` AS `nodeId`, `MyStation`.`nodeName` AS `nodeName`, `MyStation`.`linkId` AS `linkId`, `MyStation`.`linkName` AS `linkName`, `MyStation`.`direction` AS `direction`, `MyStation`.`destination` AS `destination`, `MyStation`.`trsType` AS `trsType`, `MyStation`.`displayNo` AS `displayNo` from MyStation ORDER BY displayNo ASC")
                return try {
                    // Every key is stored with a null value here; the second pass fails unless a
                    // non-null value is found under the row's key afterwards.
                    val nodes = e_2<String, StationNode?>(0)
                    val links = e_2<String, StationLink?>(0)
                    val stationInfos = w_2<StationInfo?>(null)
                    val stationItems = w_2<ArrayList<Any?>>(null)
                    // First pass collects the keys of all related rows.
                    while (statement.Q0()) {
                        nodes.put(statement.o0(1), null)
                        links.put(statement.o0(3), null)
                        // Info entries start as null, and no later check forces them to be filled,
                        // so a station without info is still allowed.
                        stationInfos.g(null, statement.getLong(0))
                        val stationId = statement.getLong(0)
                        // A fresh empty list is stored only when b is false for this id. The
                        // checkNotNull in the second pass relies on a list having been stored here
                        // for every id.
                        if (!stationItems.b(stationId)) {
                            stationItems.g(ArrayList<Any?>(), stationId)
                        }
                    }
                    // The reset lets the second loop read the same rows again after the fetch
                    // calls.
                    statement.reset()
                    // These calls run on the same connection while the statement is still open,
                    // and they take the key collections that the second pass reads from.
                    dao.fetchNodes(connection, nodes)
                    dao.fetchLinks(connection, links)
                    dao.fetchStationInfos(connection, stationInfos)
                    dao.fetchStationItems(connection, stationItems)
                    // Second pass builds the results from the rows and the fetched relations.
                    val result = ArrayList<MyStationWithRelations>()
                    while (statement.Q0()) {
                        // Long.toInt keeps only the low 32 bits, so an id such as 4294967297
                        // becomes 1; displayNo is narrowed the same way.
                        val id = statement.getLong(0).toInt()
                        val nodeId = statement.o0(1)
                        val nodeName = statement.o0(2)
                        val linkId = statement.o0(3)
                        val linkName = statement.o0(4)
                        val direction = statement.o0(5)
                        // Only destination is checked with isNull, because it is the one field
                        // that can be null in MyStation.
                        val destination = if (statement.isNull(6)) null else statement.o0(6)
                        val trsType = statement.o0(7)
                        val displayNo = statement.getLong(8).toInt()
                        // The constructor takes displayNo as its second argument, not in
                        // select-list order, so keep the arguments aligned if columns change.
                        val station = MyStation(id, displayNo, nodeId, nodeName, linkId, linkName, direction, destination, trsType)
                        val node = nodes.get(statement.o0(1))
                        // error throws IllegalStateException, which aborts the whole call; the
                        // finally still closes the statement and no partial list is returned.
                        if (node == null) {
                            error("Relationship item 'node' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'nodeId' and entityColumn named 'id'.")
                        }
                        val link = links.get(statement.o0(3))
                        if (link == null) {
                            error("Relationship item 'link' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'linkId' and entityColumn named 'id'.")
                        }
                        // A null info is passed to the result as it is.
                        val stationInfo = stationInfos.c(statement.getLong(0))
                        // checkNotNull throws IllegalStateException if no list was stored for this
                        // id.
                        val items = checkNotNull(stationItems.c(statement.getLong(0)))
                        result.add(MyStationWithRelations(station, node, link, stationInfo, items))
                    }
                    // The list keeps the row order of the query, ascending displayNo.
                    result
                } finally {
                    statement.close()
                }
            }
            else -> {
                // This branch repeats the kind 0 branch step for step, so any change to the query
                // or mapping must be made in both.
                val connection = input as a_2
                val statement = connection.Y0("SELECT `MyStation`.`id` AS `id`, `MyStation`.`nodeId` AS `nodeId`, `MyStation`.`nodeName` AS `nodeName`, `MyStation`.`linkId` AS `linkId`, `MyStation`.`linkName` AS `linkName`, `MyStation`.`direction` AS `direction`, `MyStation`.`destination` AS `destination`, `MyStation`.`trsType` AS `trsType`, `MyStation`.`displayNo` AS `displayNo` from MyStation ORDER BY displayNo ASC")
                return try {
                    val nodes = e_2<String, StationNode?>(0)
                    val links = e_2<String, StationLink?>(0)
                    val stationInfos = w_2<StationInfo?>(null)
                    val stationItems = w_2<ArrayList<Any?>>(null)
                    // First pass collects the keys of all related rows.
                    while (statement.Q0()) {
                        nodes.put(statement.o0(1), null)
                        links.put(statement.o0(3), null)
                        stationInfos.g(null, statement.getLong(0))
                        val stationId = statement.getLong(0)
                        if (!stationItems.b(stationId)) {
                            stationItems.g(ArrayList<Any?>(), stationId)
                        }
                    }
                    statement.reset()
                    dao.fetchNodes(connection, nodes)
                    dao.fetchLinks(connection, links)
                    dao.fetchStationInfos(connection, stationInfos)
                    dao.fetchStationItems(connection, stationItems)
                    // Second pass builds the results from the rows and the fetched relations.
                    val result = ArrayList<MyStationWithRelations>()
                    while (statement.Q0()) {
                        val id = statement.getLong(0).toInt()
                        val nodeId = statement.o0(1)
                        val nodeName = statement.o0(2)
                        val linkId = statement.o0(3)
                        val linkName = statement.o0(4)
                        val direction = statement.o0(5)
                        val destination = if (statement.isNull(6)) null else statement.o0(6)
                        val trsType = statement.o0(7)
                        val displayNo = statement.getLong(8).toInt()
                        val station = MyStation(id, displayNo, nodeId, nodeName, linkId, linkName, direction, destination, trsType)
                        val node = nodes.get(statement.o0(1))
                        if (node == null) {
                            error("Relationship item 'node' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'nodeId' and entityColumn named 'id'.")
                        }
                        val link = links.get(statement.o0(3))
                        if (link == null) {
                            error("Relationship item 'link' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'linkId' and entityColumn named 'id'.")
                        }
                        val stationInfo = stationInfos.c(statement.getLong(0))
                        // The same guarantee holds here: every id from the first pass has a list,
                        // so this check fails only if the fetch step removed one.
                        val items = checkNotNull(stationItems.c(statement.getLong(0)))
                        result.add(MyStationWithRelations(station, node, link, stationInfo, items))
                    }
                    result
                } finally {
                    // Closing here also covers the case where the cast succeeded but a relation
                    // check threw midway.
                    statement.close()
                }
            }
        }
    }
}
