/*
 * Holds event details as non-null strings, so the date and charge are kept as text.
 */
package app.model

data class SpotEventInfo(
    val eventName: String,
    val eventDate: String,
    val eventCharge: String,
    val eventSite: String,
    val velraTiaName: String,
    val eventUrl: String,
    val targetAge: String
)
