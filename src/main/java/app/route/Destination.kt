/*
 * Holds a nullable latitude and longitude; Valtafen embeds one of these as its destination.
 */
package app.route

data class Destination(
    val latitude: Double?,
    val longitude: Double?
)
