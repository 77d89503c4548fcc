/*
 * Describes one selected feature by its ids, image, title, area code and web URL; every field is
 * nullable.
 */
package app.outing.model

data class SelectedFeature(
    val imageUrl: String?,
    val displayType: String?,
    val featureId: String?,
    val summaryId: String?,
    val contentsId: String?,
    val contentsProviderId: String?,
    val webUrl: String?,
    val title: String?,
    val areaCode: String?,
)
