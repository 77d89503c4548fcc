/*
 * Combines a title, an AreaFeature and a list of SelectedFeature entries.
 */
package app.outing.model

data class SelectedFeatureInfo(
    val title: String?,
    val areaFeature: AreaFeature?,
    val selectedFeature: List<SelectedFeature>?,
)
