/*
 * Groups untyped recommendations, optional map and save info, and a favorite flag.
 */
package app.spot2

data class SpotDetailArticle(
    val recommends: List<Any>,
    val googleMapInfo: GoogleMapInfo?,
    val saveInfo: CountModel?,
    val isFavorite: Boolean,
)
