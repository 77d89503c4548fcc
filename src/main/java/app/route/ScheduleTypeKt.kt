package app.route

/**
 * Linear, case-sensitive scan on getValue(); first match wins, otherwise null.
 */
fun fromValue(str: String): StopPosition? {
    for (stopPosition in StopPosition.values()) {
        if (stopPosition.getValue() == str) {
            return stopPosition
        }
    }
    return null
}
