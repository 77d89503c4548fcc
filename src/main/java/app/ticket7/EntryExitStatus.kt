package app.ticket7

/** Where an entry/exit ticket stands: entered, exited, or exited without entering. */
enum class EntryExitStatus {
    ENTER,
    EXIT,
    EXIT_NEVER_ENTER,
    ;

    companion object {
        /** The ticket server's entry_exit_status: 0 entered, 1 exited (or not entered yet), 2 its period ended without entering; others count as exited. */
        fun fromCode(code: Int): EntryExitStatus = entries.getOrNull(code) ?: EXIT
    }
}
