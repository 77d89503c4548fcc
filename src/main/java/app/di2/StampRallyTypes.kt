package app.di2

/** What the stamp rally screen does next: [GoToCompletePage], [GoToLoadUrlPage] or [HandleDeepLink]. */
interface StampRallyAction

/** The dialog that the stamp rally screen shows: none ([StampRallyDialogs]) or [Error]. */
interface StampRallyDialog

/** No dialog is shown. */
object StampRallyDialogs : StampRallyDialog
