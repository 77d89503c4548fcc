/*
 * Room access object for saved stations and the nodes, links, operations and bus location rows
 * stored alongside them. deleteNotExistingStationAndAddStations syncs the whole set in one
 * transaction: it prunes stations missing from the input and then rewrites each given station with
 * its related rows. loadAllStations and observeStations read the stations back as
 * StationTopDetail.
 */
package app.route.model

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

@Dao
interface MyStationDao {
    /**
     * Bus location rows for every station are cleared first, so only rows inserted after this call
     * remain.
     */
    suspend fun insertStations(stations: Array<MyStation>) {
        deleteBusLocationInfo()
        insertStationsNotDeleteBusLocationInfo(stations)
    }

    @Insert
    suspend fun insertNodes(nodes: Array<StationNode>)

    @Insert
    suspend fun insertLinks(links: Array<Link>)

    /**
     * A station whose key already exists is overwritten instead of aborting the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertStationsNotDeleteBusLocationInfo(stations: Array<MyStation>)

    @Insert
    suspend fun insertOperations(operations: Array<MyStationOperation>)

    @Insert
    suspend fun insertBusLocationInfo(busLocationInfo: Array<BusLocationInfo>)

    @Query("DELETE FROM busLocationInfo")
    suspend fun deleteBusLocationInfo()

    @Transaction
    @Query("SELECT * FROM myStation")
    suspend fun loadAllStations(): List<StationTopDetail>

    @Transaction
    @Query("SELECT * FROM MyStation WHERE id = :id")
    fun loadStation(id: Int): MyStation?

    @Query("DELETE FROM myStation WHERE id NOT IN (:id)")
    suspend fun deleteRemovedStations(id: List<Int>)

    @Transaction
    suspend fun deleteNotExistingStationAndAddStations(stations: Array<StationTopDetail>) {
        // Operations are cleared wholesale and reinserted below, since their plain insert would
        // abort on an id that already exists.
        deleteAllOperations()
        // The stored station id is used, matching the loadStation lookup.
        val ids = stations.map { it.station.id }
        // For ids [3, 7], stations and bus rows with other ids are deleted while 3 and 7 stay. An
        // empty input clears both tables outright.
        if (ids.isNotEmpty()) {
            deleteRemovedStations(ids)
            deleteRemovedBusLocationInfo(ids)
        } else {
            deleteBusLocationInfo()
            deleteAllStations()
        }
        // Any insert that fails here rolls back the whole transaction, pruning included.
        stations.forEach { stationDetail ->
            val oldStation = loadStation(stationDetail.station.id)
            // Keep the destination already stored for this station
            val newStation = if (oldStation != null) {
                // An existing row keeps its stored destination, and every other field comes from
                // the input.
                stationDetail.station.copy(destination = oldStation.destination)
            } else {
                stationDetail.station
            }
            insertStationsNotDeleteBusLocationInfo(arrayOf(newStation))
            insertNodes(arrayOf(stationDetail.node))
            insertLinks(arrayOf(stationDetail.link))
            insertOperations(stationDetail.operations.toTypedArray())
            // A station without bus location info adds no row.
            stationDetail.busLocationInfo?.let { insertBusLocationInfo(arrayOf(it)) }
        }
    }

    @Query("DELETE FROM MyStationOperation")
    suspend fun deleteAllOperations()

    @Query("DELETE FROM myStation")
    suspend fun deleteAllStations()

    @Query("DELETE FROM busLocationInfo WHERE stationId NOT IN (:id)")
    suspend fun deleteRemovedBusLocationInfo(id: List<Int>)

    @Query("DELETE FROM myStation WHERE id = :id")
    suspend fun deleteMyStationById(id: Int)

    @Transaction
    @Query("SELECT * FROM myStation")
    fun observeStations(): Flow<List<StationTopDetail>>

    /**
     * Emits null while no node has this id.
     */
    @Query("SELECT * FROM Node WHERE id = :id")
    fun observeNode(id: String): Flow<StationNode?>

}
