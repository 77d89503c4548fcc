package app.account2

/** The login screen shows no dialog. */
object ClearErrorAction : UiEvent
