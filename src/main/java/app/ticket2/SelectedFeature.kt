/*
 * Nine nullable Strings, so any field may be absent; identifiers such as featureId are text.
 */
package app.ticket2

data class SelectedFeature (
    val imageUrl: String?,
    val displayType: String?,
    val featureId: String?,
    val summaryId: String?,
    val  contentsId: String?,
    val  contentsProviderId: String?,
    val webUrl: String?,
    val title: String?,
    val  areaCode: String?
)
