package group.save

/**
 * Same shape as SaveMyGroupBasedOnCollection, but the error field is named msg rather than
 * message.
 */
data class SaveMyGroupForMemo(
    /** Process result */
    val procCode: String,
    /** Error details */
    val msg: String?
)
