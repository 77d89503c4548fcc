/*
 * One train operation: an id, a delay-judgment flag and its information items.
 */
package app.timetable

data class TrainOperationInfo(
    val id: String = "",
    val delayJudgment: Boolean,
    val information: List<TrainOperationInformation3>,
)
