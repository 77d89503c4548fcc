package account.email

/**
 * An action of the registration info screen, such as GoResidenceChange.
 */
sealed interface UiAction
