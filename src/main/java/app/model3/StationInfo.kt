/*
 * Immutable station record of six nullable strings plus an untyped, nullable destination list.
 */
package app.model3

data class StationInfo(
    val linkId: String?,
    val linkName: String?,
    val companyId: String?,
    val companyName: String?,
    val trsType: String?,
    val busLocation: String?,
    val destinationList: List<*>?
)
