package account.email

/**
 * The email change screen's dialog: ErrorDialog (a refused send), or None.
 */
sealed interface UiResult {
    data object None : UiResult
}
