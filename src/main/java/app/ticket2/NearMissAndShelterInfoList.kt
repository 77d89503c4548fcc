/*
 * Holds one entry in which every field, including displayOrder, is nullable.
 */
package app.ticket2

data class NearMissAndShelterInfoList(
    val type: String?,
    val subTitle: String?,
    val provider: String?,
    val thumbnailImgUrl: String?,
    val displayOrder: Int?,
)
