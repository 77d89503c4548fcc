package account.email

/**
 * An action of the account screen, such as CopyMyRouteUserId.
 */
sealed interface AccountAction
