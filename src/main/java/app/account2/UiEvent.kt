package app.account2

/** The dialog or event the login screen shows. */
sealed interface UiEvent
