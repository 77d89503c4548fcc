/*
 * Holds a latitude and longitude pair, either of which may be absent.
 */
package app.coupon3

data class LocationOutput(
    val latitude: Double?,
    val longitude: Double?
)
