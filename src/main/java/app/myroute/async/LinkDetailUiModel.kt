/*
 * Screen state for link details: a loading flag plus the rows to show.
 */
package app.myroute.async

data class LinkDetailUiModel(
    val isLoading: Boolean,
    val linkDetails: List<StationLinkStatusUiModel>,
)
