package app.ticket7

/** Where an entry/exit ticket stands: entered, exited, or exited without entering. */
enum class EntryExitStatus {
    ENTER,
    EXIT,
    EXIT_NEVER_ENTER,
}
