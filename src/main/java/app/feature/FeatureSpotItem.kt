/*
 * Value holder for one spot; its coordinates, distance and business time are kept as nullable
 * strings.
 */
package app.feature

data class FeatureSpotItem(
    val velraTiaId: String?,
    val title: String?,
    val lat: String?,
    val lng: String?,
    val distance: String?,
    val tag: String?,
    val imgUrl: String?,
    val sourceId: String?,
    val name: String?,
    val businessTime: String?
) : FeatureBase()
