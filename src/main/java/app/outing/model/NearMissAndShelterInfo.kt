/*
 * Describes one info entry with a type, provider, thumbnail and nullable integer display order.
 */
package app.outing.model

data class NearMissAndShelterInfo(
    val type: String?,
    val subTitle: String?,
    val provider: String?,
    val thumbnailImgUrl: String?,
    val displayOrder: Int?
)
