/*
 * Describes a shop in which only cd is required, while the name variants, image, GeoPoint location
 * and distance string may be null.
 */
package app.ticket9

data class Shop5(
    val cd: String,
    val name: String?,
    val nameJa: String?,
    val imageUrl: String?,
    val location: GeoPoint?,
    val distance: String?
) {
    override fun toString(): String =
        "Shop(cd=$cd, name=$name, name_ja=$nameJa, image_url=$imageUrl, location=$location, distance=$distance)"
}
