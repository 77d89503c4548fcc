package group.save

/**
 * procCode is non-null, but message is nullable, so error details may be absent.
 */
data class SaveMyGroupBasedOnCollection(
    /** Process result */
    val procCode: String,
    /** Error details */
    val message: String?
)
