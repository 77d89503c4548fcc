package app.ticket2

data class OperationsSaturday(
    val hour: Int?,
    val timetables: List<TrainOperation?>?,
)
