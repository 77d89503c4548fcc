package account.email

/**
 * Effect carrying the email address passed to the auth code screen.
 */
data class GoToAuthCodeScreen(
    val email: String,
) : UiEffect
