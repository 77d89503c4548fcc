package zallato.`7`

class CampaignRegistAccountResponse protected constructor() : BaseResponse(null, null, null, null, null) {
    /**
     * Reading ticketCd before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var ticketCd: String
        private set
    var campaignType: String? = null
        private set
    var displayName: String? = null
        private set
}
