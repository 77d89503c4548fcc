/*
 * Campaign entry: cd and type are required ints, while the codes, titles, URLs and messages are
 * nullable strings.
 */
package app.ticket4

data class TicketCampaigns(
    val cd: Int,
    val type: Int,
    val invitationCode: String?,
    val mainTitle: String?,
    val subTitle: String?,
    val campaignUrl: String?,
    val imgUrl: String?,
    val supplement: String?,
    val postingMessage: String?
)
