/*
 * Option record with a required cd and kind, plus nullable text and guide URL.
 */
package app.ticket4

data class TicketAdditionalOption(
    val cd: Int,
    val kind: Int,
    val text: String?,
    val usageGuideUrl: String?
)
