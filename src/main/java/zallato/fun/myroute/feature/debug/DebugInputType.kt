package zallato.`fun`.myroute.feature.debug

/** What a value typed into the debug menu sets: nothing, or the terminal id. */
enum class DebugInputType {
    NONE,
    TERMINAL_ID,
}
