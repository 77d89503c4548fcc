package app.debug

/** What the debug menu shows: [Banner], the menu itself. */
sealed interface DebugMenuAction

/** The debug menu as it opens: its rows under its banner. */
object Banner : DebugMenuAction
