package reserve.ui

/** Why a reservation failed (FailedResult), with the message that the screens show. */
interface ErrorType {
    val message: String
}
