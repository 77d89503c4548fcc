package app.core2

/**
 * Where the terminal id reset alert stands: shown, asking to confirm a dismissal, closed after the
 * reset, or ending in the exit error (the steps of the alert's other view model version).
 */
enum class DialogAction {
    DEFAULT,
    CONFIRM,
    CLOSED,
    ERROR,
}
