package app.identity

/** What a login could not reach. */
enum class ConnectionTarget {
    Network,
    Server,
}
