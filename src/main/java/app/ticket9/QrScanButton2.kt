/*
 * Holds the required text of a QR scan button.
 */
package app.ticket9

data class QrScanButton2(
    val text: String
) {
    override fun toString(): String = "Qr_scan_button(text=$text)"
}
