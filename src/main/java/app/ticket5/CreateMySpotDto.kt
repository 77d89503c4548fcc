/*
 * Groups spot fields with coordinates kept as strings; only the last two may be null.
 */
package app.ticket5

data class CreateMySpotDto(
    val lat: String,
    val lng: String,
    val msname: String,
    val name: String,
    val address: String,
    val catCd: String,
    val mobPointCd: String?,
    val trsType: String?
)
