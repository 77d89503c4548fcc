package app.repository

import androidx.core.content.edit
import api.request.RouteSectionApi
import app.mapper.toStationInfo
import app.mapper.toTrainOperationInfo
import app.mapper.toTimetable
import app.remote.DetailMapper
import app.route.model.BusLocationInfo
import app.route.model.Link
import app.route.model.MyStation
import app.route.model.MyStationDao
import app.route.model.MyStationOperation
import app.route.model.StationDetail
import app.route.model.StationNode
import app.route.model.StationTopDetail
import app.route.model.TimetableDetail
import app.route.model.TimetableFilter
import app.time.OffsetDateTimeParser
import zallato.`fun`.myroute.data.client.rest.request.AddMyStationInfoRequest
import zallato.`fun`.myroute.data.client.rest.request.UpdateMyStationDisplayNoRequest
import zallato.`fun`.myroute.data.entity.myStation.LinkDetail
import zallato.`fun`.myroute.data.entity.myStation.TrainOperationInfo
import zallato.myroute.shared.api.exception.ActionRequiredApiException
import zallato.myroute.shared.api.exception.ApiException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import logging.PerfLogger
import myroute.data.DestinationInfo
import app.prefs.AppPrefs
import app.ticket8.ConfidentialInfoRepository
import app.ticket8.LocationRepository

/**
 * Repository that joins two remote clients, restApi (every call wrapped in withRetry, with restApi
 * as the block's receiver) and myRouteApi, with the local MyStationDao. Every network method
 * except syncSavedStations rethrows ActionRequiredApiException to its caller. Those methods turn
 * any other ApiException into a fallback value: null, an empty list, a default object or
 * Result.Failure.
 */
class MyStationRepository(
    private val dao: MyStationDao,
    private val myRouteApi: DetailMapper,
    private val restApi: RouteSectionApi,
    private val confidentialInfoRepository: ConfidentialInfoRepository,
    private val locationRepository: LocationRepository,
) {

    /* --------------------------------------------------------
     * State flows
     * -------------------------------------------------------- */

    internal val stationsFlow = MutableStateFlow<List<TimetableFilter>>(emptyList())
    /**
     * Like stationsFlow, this starts as an empty list, so combinedFlow can pair the two from the
     * first collection; nothing in this class assigns either flow.
     */
    internal val busLocationsFlow = MutableStateFlow<List<TimetableFilter>>(emptyList())

    /* --------------------------------------------------------
     * Combine
     * -------------------------------------------------------- */

    val combinedFlow = combine(
        stationsFlow,
        busLocationsFlow,
    ) { station, busLocations -> Pair(station, busLocations) }

    /** The timetable's type filters (combinedFlow's first list), one entry a name. */
    fun getUniqueArrivalTypes(types: List<TimetableFilter>): List<TimetableFilter> = types.distinctBy { it.name }

    /** The timetable's destination filters (combinedFlow's second list), one entry a name. */
    fun getUniqueBusLocations(destinations: List<TimetableFilter>): List<TimetableFilter> = destinations.distinctBy { it.name }



    /**
     * Returns the id the server assigns to the new station, or null when the API call fails with
     * an ApiException; nothing is written to the DAO here.
     */
    suspend fun addMyStation(
        displayNo: String,
        operationId: String,
        nodeId: String,
        direction: String,
    ): Int? {
        try {
            // The request names the station, its line and the direction; the server places the new station last.
            val req = AddMyStationInfoRequest(nodeId = nodeId, linkId = operationId, direction = direction, trsType = null)
            val stationId = restApi.withRetry {
                addMyStationInfo(req)
            }.id

            return stationId
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: ApiException) {
            // an API failure yields null
        }
        return null
    }

    /**
     * Deletes on the server first and only then locally, so a failed API call never removes the
     * row from the DAO.
     */
    suspend fun deleteMyStation(stationId: Int) {
        try {
            restApi.withRetry {
                deleteMyStationInfo(stationId)
            }
            // Reached only when deleteMyStationInfo returned without throwing.
            dao.deleteMyStationById(stationId)
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: ApiException) {
            // an API failure leaves the local data untouched
        }
    }

    /**
     * Returns null when the search API fails, which callers can tell apart from an empty result.
     * On success, the nodes and links found are cached in the DAO, and the full station details
     * are returned.
     */
    suspend fun searchBusStations(lat: String, lon: String, linkIconFileName: String): List<StationDetail>? {
        PerfLogger.d("Searching bus stations")

        val searchedStations = try {
            val searchedStations = restApi.withRetry {
                getBusStationSearch(linkIconFileName, lon, if (lat.isNotEmpty()) lat else "")
            }.myStations
            searchedStations
        } catch (e: ActionRequiredApiException) {
            throw e

        } catch (e: ApiException) {
            null
        }

        // The API failure path ends the method here, before any mapping or DAO write.
        searchedStations ?: return null

        // Each missing text field becomes "" and each missing details or destinations list becomes
        // empty, so later steps never meet a null string or list.
        val stations = searchedStations.map { station ->
            StationDetail(
                nodeId = station.nodeId ?: "",
                nodeName = station.nodeName ?: "",
                addressName = station.addressName ?: "",
                distance = station.distance ?: "",
                trsType = station.trsType ?: "",
                linkIconFileName = station.linkIconFileName,
                details = station.details?.map { detail ->

                    LinkDetail(
                        linkId = detail.linkId ?: "",
                        linkName = detail.linkName ?: "",
                        color = detail.color,
                        destinations = detail.destinations?.map {
                            DestinationInfo(
                                id = it.id,
                                name = it.name,
                                direction = it.direction,
                            )
                        } ?: emptyList()
                    )
                } ?: emptyList()
            )
        }


        // Produces one Link per line detail of every station, carrying that station's trsType and
        // icon name. toSet drops entries that compare equal, so a line served by several nearby
        // stops is inserted once when its fields match.
        val links =
            stations.flatMap { station ->
                station.details.map { link ->
                    Link(
                        id = link.linkId,
                        name = link.linkName,
                        color = link.color,
                        trsType = station.trsType,
                        linkIconFileName = station.linkIconFileName,
                    )
                }
            }.toSet()

        // Stations repeated in the result with the same id and name collapse to one StationNode.
        val nodes =
            stations.map { station ->
                StationNode(
                    id = station.nodeId,
                    name = station.nodeName,
                )
            }.toSet()

        // Nodes are inserted before links. The station list itself is only returned, not stored.
        dao.insertNodes(nodes.toTypedArray())    // nodes
        dao.insertLinks(links.toTypedArray())    // links

        return stations
    }

    /**
     * Returns the saved stations from the API and writes them through the DAO. On an ApiException,
     * the DAO is still called, with an empty array, and an empty list is returned.
     */
    suspend fun fetchMyStations(): List<MyStation> {
        val stationsFromAPI = try {
            val response = restApi.withRetry {
                getMyStationInfo()
            }
            response.myStationInfos?.map {
                it.toStationInfo()
            } ?: emptyList()
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: ApiException) {
            PerfLogger.e("Failed to fetch my stations: $e")

            emptyList()
        }
        dao.insertStationsNotDeleteBusLocationInfo(stationsFromAPI.toTypedArray())

        return stationsFromAPI
    }

    fun observeStations() = dao.observeStations()

    fun observeNode(id: String) = dao.observeNode(id)

    /**
     * A failed call yields a default-constructed TrainOperationInfo, so callers get an object in
     * both cases and cannot tell a failure from an empty answer by its type.
     */
    suspend fun fetchTrainOperation(id: String): TrainOperationInfo {
        val stationFromAPI = try {
            val res = restApi.withRetry {
                getTrainOperation(id)
            }
            res.toTrainOperationInfo()
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: ApiException) {
            TrainOperationInfo()
        }

        return stationFromAPI
    }

    /**
     * Has no try/catch, so any exception from getSavedInfoList propagates. Each entry needs an id,
     * and each timetable row needs an operationId and a time that parses. Otherwise a `!!` throws
     * and the sync stops before the DAO is touched.
     */
    suspend fun syncSavedStations() {
        val myStationsFromAPI = restApi.withRetry { getSavedInfoList() }
        val stations = myStationsFromAPI.myStations?.map {
            val link = Link(
                id = it.linkId ?: "",
                name = it.linkName ?: "",
                color = it.color,
                trsType = it.trsType ?: "",
                linkIconFileName = it.linkIconFileName,
            )
            val node = StationNode(
                id = it.nodeId ?: "",
                name = it.nodeName ?: ""
            )
            // A null timetable list becomes an empty operations list in the StationTopDetail
            // below.
            val timetable = it.timetables?.map { tt ->
                MyStationOperation(
                    id = tt.operationId!!,
                    stationId = it.id!!,
                    time = OffsetDateTimeParser.parseOffsetDateTime(tt.time)!!,
                    type = tt.type ?: "",
                    name = tt.name ?: "",
                    color = tt.color ?: "",
                )
            }
            // destination is always set to "" on this path, and a missing displayNo becomes 0.
            val station = MyStation(
                id = it.id!!,
                displayNo = it.displayNo ?: 0,
                nodeId = node.id,
                nodeName = node.name,
                linkId = link.id,
                linkName = link.name,
                direction = it.direction ?: "",
                destination = "",
                trsType = it.trsType ?: "",
            )

            StationTopDetail(
                station = station,
                node = node,
                link = link,
                busLocationInfo = BusLocationInfo(
                    it.id!!,
                    it.busLocation == "1"
                ),
                operations = timetable ?: emptyList(),
            )
        } ?: emptyList()
        // When myStations is null, this runs with an empty array, the same call removeAll makes.
        dao.deleteNotExistingStationAndAddStations(stations.toTypedArray()) // push MyStation data in DB

        // The flag is set only when at least one station came back, and nothing here ever resets
        // it to false.
        if (stations.isNotEmpty()) {
            AppPrefs.sharedPreferences.edit {
                putBoolean("IS_MYSTATION_REGISTERED", true)
            }
        }
    }

    /**
     * Renumbers stations by their list position, starting at 1; for example, a list [C, A, B] gets
     * displayNo 1, 2 and 3 in that order. The new numbers are written to the DAO only after the
     * server accepts them.
     */
    suspend fun updateDisplayNumbers(myStations: List<StationTopDetail>): Result {
        val updatedStations = myStations.mapIndexed { index, entity ->
            entity.station.copy(displayNo = index + 1)
        }

        val request = UpdateMyStationDisplayNoRequest(
            myStationInfos = updatedStations.map {
                UpdateMyStationDisplayNoRequest.UpdateMyStationDisplayNoItem(
                    id = it.id,
                    displayNo = it.displayNo
                )
            }
        )

        return try {
            val response = restApi.withRetry {
                updateMyStationDisplayNo(request)
            }
            // Any procCode other than "000" returns the server's message as a Failure and leaves
            // the DAO unchanged.
            if (response.procCode != "000") {
                return Result.Failure(response.procMsg)
            }
            dao.insertStationsNotDeleteBusLocationInfo(updatedStations.toTypedArray())
            Result.Success
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: ApiException) {
            // An ApiException gives a Failure with an empty message, unlike the server-rejection
            // branch above, which carries procMsg.
            Result.Failure("")
        }
    }

    /**
     * Uses the device location or its default together with the cached key to ask myRouteApi for a
     * schedule, which toTimetable turns into a TimetableDetail.
     */
    suspend fun fetchBusLocation(
        linkId: String,
        destinationId: String,
        direction: String,
    ): TimetableDetail {
        // The location is read before the try, so a failure here is not turned into an empty
        // timetable.
        val (locationLat: String, locationLon: String) = locationRepository.getLocationOrDefault()

        val response = try {
            // The key lookup sits inside the try, so an ApiException from it also yields the empty
            // timetable below.
            val myRouteApiKey = confidentialInfoRepository.getCachedValue()
            val response =
                myRouteApi.fetchSchedule(
                    myRouteApiKey,
                    linkId,
                    destinationId,
                    direction,
                    locationLat,
                    locationLon,
                ).toTimetable()
            response
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: ApiException) {
            // The fallback timetable has no trains, which callers see the same way as a schedule
            // with no departures.
            TimetableDetail(
                trains = emptyList()
            )
        }
        // Logs the timetable in both cases, after a successful fetch and after the fallback.
        PerfLogger.d("Bus location: $response")

        return response
    }

    /** Drops every saved station with its operations and bus location rows (the DAO's path for an empty station list). */
    suspend fun removeAll() = dao.deleteNotExistingStationAndAddStations(emptyArray())

}
