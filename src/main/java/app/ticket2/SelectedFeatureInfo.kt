/*
 * Nullable title and AreaFeature, plus an optional list whose entries may be null.
 */
package app.ticket2

data class SelectedFeatureInfo(
    val title: String?,
    val areaFeature: AreaFeature?,
    val selectedFeature: List<SelectedFeature?>?,
)
