/*
 * Looks up a StopPosition entry by its string code.
 */
package app.route

/** StopPosition's companion: its code lookup. */
object ScheduleTypeKt {
@JvmStatic
fun fromValue(str: String): StopPosition? {
    // The first entry whose getValue() equals str wins; no match returns null.
    for (stopPosition in StopPosition.values()) {
        if (stopPosition.getValue() == str) {
            return stopPosition
        }
    }
    return null
}
}
