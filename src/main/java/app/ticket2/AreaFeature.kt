/*
 * Holds an optional image URL and area code, both nullable.
 */
package app.ticket2

data class AreaFeature(
    val imageUrl: String?,
    val areaCode: String?
)
