package timetable

/** What the timetable screen is asked to do next; TimetableActionCollector carries it out and sets it back to none. */
interface NavigationEvent

/** A dialog the timetable screen shows. */
interface DialogEvent

/** No action (TimetableUiState's default, under R8's name). */
object BrileRexRepository : NavigationEvent {
    @JvmField val a: NavigationEvent = this
}

/** No dialog (TimetableUiState's default, under R8's name). */
object FailureDetail : DialogEvent {
    @JvmField val a: DialogEvent = this
}

/** Back to the screen before the timetable. */
object GoBack : NavigationEvent

/** The delay notification settings. */
object GoNotificationSettings : NavigationEvent

/** A day tab picked: 0 weekdays, 1 Saturdays, 2 Sundays and holidays. */
data class GoDayOfWeek(val index: Int) : NavigationEvent
