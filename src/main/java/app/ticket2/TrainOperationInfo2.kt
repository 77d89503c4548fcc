/*
 * Holds a delay judgment string and a nullable list whose entries may also be null.
 */
package app.ticket2

data class TrainOperationInfo2(
    val delayJudgment: String?,
    val informations: List<Information?>?
) {
    /**
     * The label TrainOperationInfo omits the 2.
     */
    override fun toString(): String =
        "TrainOperationInfo(delayJudgment=$delayJudgment, informations=$informations)"
}
