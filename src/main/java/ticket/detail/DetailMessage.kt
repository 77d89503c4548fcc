package ticket.detail

/** The kind of message a failed payment (Fail) shows: normal, waiting or unknown. */
interface DetailMessage
