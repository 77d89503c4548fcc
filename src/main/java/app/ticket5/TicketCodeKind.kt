package app.ticket5

/**
 * How a ticket's QR code text arrives: BASE64 is decoded before encoding, ORIGIN is encoded as it is.
 * The server's codes for them are in no file, so only the kinds are given.
 */
enum class TicketCodeKind {
    BASE64,
    ORIGIN,
}

/** The QR code's reader format: LECIP readers get a fixed QR version. Other formats are in no file. */
enum class TicketCodeFormat {
    LECIP,
}
