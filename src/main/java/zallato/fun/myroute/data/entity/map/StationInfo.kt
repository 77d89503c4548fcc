package zallato.`fun`.myroute.data.entity.map

/** A line that stops at a facility, with its directions (a facility detail's stationInfoList), under the name the spot screens read it by. */
typealias StationInfo = zallato.`fun`.myroute.data.entity.myStation.LinkDetail
