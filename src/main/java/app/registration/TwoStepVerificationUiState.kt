/*
 * Holds the names, loading and button flags, and pending action for two-step verification.
 */
package app.registration

data class TwoStepVerificationUiState(
    val firstName: String,
    val lastName: String,
    val isLoading: Boolean,
    val isButtonEnabled: Boolean,
    val action: TwoStepStateMarker
)
