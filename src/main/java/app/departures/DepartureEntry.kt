/*
 * Holds one departure-board row as shown on screen; the secondary constructor fills operationId
 * and platformName with empty text, sets highlighted to false, and takes visible from the mask.
 */
package app.departures

import app.route.model.CrowdingLevel

class DepartureEntry(
    val operationId: String,
    val departureTime: String,
    val speed: String,
    val trsName: String,
    val destination: String,
    val backgroundColor: String,
    val current: Boolean,
    val visible: Boolean,
    val platformName: String,
    val highlighted: Boolean,
    val status: CrowdingLevel?
) {
    // Entry is visible unless bit 0x80 of the mask is set.
    constructor(
        departureTime: String,
        speed: String,
        trsName: String,
        destination: String,
        backgroundColor: String,
        current: Boolean,
        status: CrowdingLevel?,
        defaultsMask: Int
    ) : this("", departureTime, speed, trsName, destination, backgroundColor, current, (defaultsMask and 0x80) == 0, "", false, status)

    /**
     * Returns the hour without leading zeros, so 05:10 gives 5; a missing or non-numeric hour
     * gives empty text.
     */
    fun getHour(): String {
        return departureTime.split(":").getOrNull(0)?.toIntOrNull()?.toString() ?: ""
    }
}
