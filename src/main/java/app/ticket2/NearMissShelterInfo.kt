/*
 * Holds a display order, type, subtitle, provider and thumbnail url; all are nullable.
 */
package app.ticket2

data class NearMissShelterInfo(
    val displayOrder: Int?,
    val type: String?,
    val subTitle: String?,
    val provider: String?,
    val thumbnailImgUrl: String?,
)
