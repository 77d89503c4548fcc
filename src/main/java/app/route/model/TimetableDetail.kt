package app.route.model

/** A station's departures of one day, hour by hour: what MyStationRepository.fetchBusLocation gives. */
class TimetableDetail(val trains: List<OperationHourMap>)
