/*
 * Bundles one ticket purchase: ticket code, per-kind purchase numbers, amount, payment codes and
 * token, with nested types for each purchase number, an optional campaign discount and options
 * with optional details.
 */
package zallato.`fun`.myroute.data.client.rest.request

/**
 * Application ID, use date-time, campaign and option list default to null, so callers may leave
 * them out; the amount is kept as a string.
 */
data class PostTicketPurchasesRequest(
    private val ticketCd: String,
    private val applicationId: String? = null,
    private val purchaseNumbers: List<PurchaseNumber>,
    private val amount: String,
    private val payMeansCode: String,
    private val payDetailCode: String?,
    private val payInfo: String?,
    private val useDateTime: String? = null,
    private val campaign: Campaign? = null,
    private val optionList: List<Option>? = null,
    private val token: String
) {
    data class PurchaseNumber(
        private val purchaseNum: String,
        private val ticketKindCd: String,
        private val ticketKindName: String,
        private val ticketPriceId: String
    )
    /**
     * Every campaign field is nullable, so a partly filled campaign is allowed.
     */
    data class Campaign(
        private val cd: Int?,
        private val discountAmount: Int?,
        private val targetUserId: String?,
        private val ticketKindCdList: List<String>?
    )
    data class Option(
        private val optionCd: String,
        private val optionDetailList: List<OptionDetail>?
    ) {
        data class OptionDetail(
            private val usageKind: String,
            private val firstNameKana: String?,
            private val lastNameKana: String?
        )
    }
}
