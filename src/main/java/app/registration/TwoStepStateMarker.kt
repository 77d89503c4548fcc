package app.registration

/**
 * The two-step verification screen's pending action: None, Complete with its result, Cancel, or
 * ShowErrorDialog.
 */
sealed interface TwoStepStateMarker {
    data object None : TwoStepStateMarker

    data class Complete(val value: Boolean) : TwoStepStateMarker

    data object Cancel : TwoStepStateMarker
}
