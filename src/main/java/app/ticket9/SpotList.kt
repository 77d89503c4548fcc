/*
 * Spot entry whose name, distance string and Location2 are required, and only imageUrl may be
 * null.
 */
package app.ticket9

data class SpotList(
    val name: String,
    val imageUrl: String?,
    val distance: String,
    val location: Location2
) {
    override fun toString(): String =
        "Spot_list(name=$name, image_url=$imageUrl, distance=$distance, location=$location)"
}
