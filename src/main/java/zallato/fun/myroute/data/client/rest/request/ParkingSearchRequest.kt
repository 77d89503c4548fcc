/*
 * Parking search request with string fields; the last three may be null.
 */
package zallato.`fun`.myroute.data.client.rest.request

data class ParkingSearchRequest(
    var lat: String,
    var lng: String,
    var searchDate: String,
    var distance: String?,
    var isParkAndRide: String?,
    var parkingCode: String?
)
