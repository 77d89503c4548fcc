/*
 * Describes a facility with an optional address and image, plus a nullable list of Shop entries.
 */
package app.coupon3

data class Facility(
    val cd: String?,
    val name: String?,
    val nameJa: String?,
    val address: String?,
    val imageUrl: String?,
    val shop: List<Shop>?
)
