package app.collection2

/** What the group tab's entry asks for: by default, that groups are picked from the list. */
sealed interface GroupEntryAction
object DefaultSelectionMode : GroupEntryAction
