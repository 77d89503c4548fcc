package benefit

/**
 * What the benefit screen does next with a ticket of its list (BenefitUiState.action).
 */
sealed interface BenefitAction {
    /** No action waits (the view model's first state, and what a handled action is reset to). */
    data object None : BenefitAction

    /** Opens the user's tickets (the header's my-ticket button). */
    data object Sales : BenefitAction

    /** Opens the region select (the header's area title). */
    data object SelectRegion : BenefitAction
}
