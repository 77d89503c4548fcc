package benefit

/**
 * What the benefit screen does next with a ticket of its list (BenefitUiState.action).
 */
sealed interface BenefitAction
