/*
 * Describes one station link with its company, transport type, bus location and destinations;
 * every field is nullable, and destinationList may hold null entries as well as be null itself.
 */
package app.ticket2

data class StationInfoList3(
    val linkId: String?,
    val linkName: String?,
    val companyId: String?,
    val companyName: String?,
    val trsType: String?,
    val busLocation: String?,
    val destinationList: List<DestinationList2?>?
) {
    override fun toString(): String =
        "StationInfoList(linkId=$linkId, linkName=$linkName, companyId=$companyId, companyName=$companyName, " +
            "trsType=$trsType, busLocation=$busLocation, destinationList=$destinationList)"
}
