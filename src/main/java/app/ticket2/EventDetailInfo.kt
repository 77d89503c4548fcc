/*
 * Groups six nullable strings, so any detail may be absent.
 */
package app.ticket2

data class EventDetailInfo(
    val name: String?,
    val period: String?,
    val site: String?,
    val charge: String?,
    val targetAge: String?,
    val url: String?,
)
