/*
 * Groups intro message lines with ticket items, both required; toString labels it
 * Certificate_info.
 */
package app.ticket9

data class CertificateInfo2(
    val introMessage: List<String>,
    val items: List<app.ticket9.TicketItem>,
) {
    override fun toString(): String = "Certificate_info(intro_message=$introMessage, items=$items)"
}
