package account.email

/**
 * The email change screen's dialog; None shows none.
 */
sealed interface UiResult {
    data object None : UiResult
}
