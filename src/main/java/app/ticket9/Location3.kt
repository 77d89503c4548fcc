/*
 * Holds a location whose latitude and longitude may each be null.
 */
package app.ticket9

data class Location3(
    val latitude: Double?,
    val longitude: Double?,
) {
    override fun toString(): String = "Location(latitude=$latitude, longitude=$longitude)"
}
