/*
 * Holds one campaign's detail: its validity window, usage limits, discount settings and display
 * text, with a nested list of tickets and, under each ticket, per-kind assignments with prices.
 * Every nested value is nullable.
 */
package zallato.`fun`.myroute.data.client.rest.response

class GetCampaignsDetailResponse protected constructor() : BaseResponse(null, null, null, null, null) {
    /**
     * As a lateinit property, reading it before it has been assigned throws
     * UninitializedPropertyAccessException instead of yielding null.
     */
    lateinit var campaignDetail: CampaignDetail
        private set

    data class CampaignDetail(
        val campaignCd: Int?,
        val campaignType: Int?,
        val targetTicketType: Int?,
        val campaignFrom: String?,
        val campaignTo: String?,
        val distributionNumber: Int?,
        val userAvailableCount: Int?,
        val senderAssignAvailableCount: Int?,
        val availableDays: Int?,
        val discountAmount: Int?,
        val discountRate: Int?,
        val discountRoundingMode: Int?,
        val discountRoundingScale: Int?,
        val discountApplyType: Int?,
        val minimumPurchaseAmount: Int?,
        val language: String?,
        val languageName: String?,
        val mainTitle: String?,
        val subTitle: String?,
        val campaignUrl: String?,
        val imgUrl: String?,
        val supplement: String?,
        val notes: String?,
        val ticketCampaignList: List<TicketCampaignList>?,
    )

    /**
     * Each instance describes one ticket in the campaign, and a list of them sits in
     * CampaignDetail.ticketCampaignList.
     */
    data class TicketCampaignList(
        val ticketCd: Int?,
        val ticketLanguageName: String?,
        val thumbnailImgUrl: String?,
        val campaignInputCode: String?,
        val operationLanguageName: String?,
        val campaignTicketAssignList: List<CampaignTicketAssignList>?,
    )

    /**
     * Each instance is a single ticket-kind assignment, held in
     * TicketCampaignList.campaignTicketAssignList.
     */
    data class CampaignTicketAssignList(
        val ticketKindCd: Int?,
        val assignKind: Int?,
        val assignNumber: Int?,
        val ticketKindLanguageName: String?,
        val ticketPrice: Int?,
    )
}
