package account.email

/**
 * The email change screen's pending action: GoToAuthCodeScreen, or None.
 */
sealed interface UiEffect {
    data object None : UiEffect
}
