/*
 * Pairs an image URL with an area code; either value may be null.
 */
package app.outing.model

data class AreaFeature(
    val imageUrl: String?,
    val areaCode: String?
)
