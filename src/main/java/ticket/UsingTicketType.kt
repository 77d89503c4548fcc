package ticket

/** Whether a ticket in use shows a QR code to scan. */
enum class UsingTicketType {
    QR_SCAN_TICKET,
    NON_QR_SCAN_TICKET,
}
