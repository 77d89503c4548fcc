/*
 * Holds the latitude and longitude pair that TicketDetailInput carries as its location.
 */
package zallato.`15`

data class TicketDetailLocation(
    val latitude: Double,
    val longitude: Double
)
