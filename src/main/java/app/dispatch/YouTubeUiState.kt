/*
 * Immutable value holding the video id, PIP support flag and toolbar visibility.
 */
package app.dispatch

data class YouTubeUiState(
    val youtubeId: String?,
    val isSupportPIP: Boolean,
    val isVisibleToolbar: Boolean
)
