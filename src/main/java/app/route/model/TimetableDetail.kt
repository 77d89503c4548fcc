package app.route.model

/**
 * A station's departures of one day, hour by hour: what MyStationRepository.fetchBusLocation gives; info is the answer's
 * timetable as it came (station, line and each day's departures), which the timetable screen reads.
 */
class TimetableDetail(val trains: List<OperationHourMap>, val info: app.ticket2.TimetableInfo? = null)
