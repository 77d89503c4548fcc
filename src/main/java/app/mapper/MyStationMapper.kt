package app.mapper

import app.route.model.DayType
import app.route.model.OperationHourMap
import app.route.model.TimetableDetail
import app.ticket2.MyStationDetail
import zallato.`fun`.myroute.data.client.rest.response.GetMyStationInfoResponse

// toStationInfo is moved as it stands out of app/mapper/TrainMapper.kt (whose other mappers read another version's
// my-station detail model); toTimetable maps this version's my-station detail answer for MyStationRepository.

/**
 * Missing fields get fixed defaults: id and displayNo become 0, names and ids become empty
 * strings, and direction becomes "up". For example, a station with only nodeId set maps to id 0,
 * displayNo 0 and direction "up".
 */
fun GetMyStationInfoResponse.StationInfo.toStationInfo(): app.route.model.MyStation {
    return app.route.model.MyStation(
        id = this.id ?: 0,
        displayNo = this.displayNo ?: 0,
        nodeId = this.nodeId ?: "",
        nodeName = this.nodeName ?: "",
        linkId = this.linkId.orEmpty(),
        linkName = this.linkName.orEmpty(),
        direction = this.direction ?: "up",
        destination = this.destination.orEmpty(),
        trsType = this.trsType ?: ""
    )
}

/**
 * The departures of the day that the answer names (targetDateType WEEKDAYS, SATURDAY or HOLIDAY; any other value
 * reads the weekday list, as TrainMapper's day type falls back to weekdays), hour by hour, each hour's rows as the
 * answer gives them.
 */
fun MyStationDetail.toTimetable(): TimetableDetail {
    val info = timetableInfo
    val hours = when (info?.targetDateType) {
        DayType.SATURDAY.name -> info.operationsSaturday.orEmpty().map { it?.hour to it?.timetables }
        DayType.HOLIDAY.name -> info.operationsHoliday.orEmpty().map { it?.hour to it?.timetables }
        else -> info?.operations.orEmpty().map { it?.hour to it?.timetables }
    }
    return TimetableDetail(trains = hours.map { (hour, rows) -> OperationHourMap(hour ?: 0, ArrayList<Any?>(rows.orEmpty())) }, info = info)
}
