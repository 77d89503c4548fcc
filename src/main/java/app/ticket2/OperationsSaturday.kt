package app.ticket2

/** One hour of Saturday departures, as TimetableAdapter2 reads it. */
data class OperationsSaturday(
    val hour: Int?,
    val timetables: List<TimetableEntry?>?,
)
