/*
 * Sends a list of saved-station entries, each pairing an ID with a display number.
 */
package zallato.`fun`.myroute.data.client.rest.request

data class UpdateMyStationDisplayNoRequest(
    val myStationInfos: List<UpdateMyStationDisplayNoItem>,
) {
    data class UpdateMyStationDisplayNoItem(
        val id: Int,
        val displayNo: Int
    )
}
