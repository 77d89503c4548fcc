package app.ticket8

/** App-wide settings flags; the debug menu opens once the my-page password check has passed. */
class FlagHolder {
    var isDebugMenuEnabled: Boolean = false
}
