/*
 * Holds latitude and longitude as Doubles, either of which may be null.
 */
package app.ticket9

data class Location4(
    val latitude: Double?,
    val longitude: Double?
)
