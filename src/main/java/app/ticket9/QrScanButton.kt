package app.ticket9

/**
 * The button text is required and never null.
 */
data class QrScanButton(
    val text: String,
) {
    // Uses the schema's type name.
    override fun toString(): String = "Qr_scan_button(text=$text)"
}
