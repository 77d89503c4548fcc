package ticket.detail

/** The kind of error a failed purchase request (Fail2) shows, with its message. */
interface PurchaseError {
    val message: String
}
