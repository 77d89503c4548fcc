package app.bus

import app.ui7.CategoryCode
import com.google.android.gms.maps.model.LatLng

/** A route section's bus operation status (GetBusOperationStatus), as app/mapper/RouteMapper.kt builds it. */
data class BusOperationStatus(
    val busOperationInfo: List<BusOperationInfo>?,
    val myStationNode: List<LatLng>?,
    val depStationCode: String?,
    val desStationCode: String?,
    val companyCode: String?,
)

/** One bus's operation: its start time, name, situation and where it is, and the same for the next bus. */
data class BusOperationInfo(
    val startTime: String?,
    val name: String?,
    val situation: CategoryCode?,
    val location: BusStatus?,
    val nextTime: String?,
    val nextBusName: String?,
    val nextBusSituation: CategoryCode?,
    val nextBusLocation: BusStatus?,
)

/** Where a bus is: a named place (BusStatusKind) or the number of stops it is away (BusStatusCode). */
sealed interface BusStatus

/** The named places of a bus location code: XX unknown, SS at the start, EE at the end. */
enum class BusStatusKind : BusStatus { XX, SS, EE }

/** A digit-only bus location code. */
data class BusStatusCode(val code: String) : BusStatus
