/*
 * Holds a ticket code, campaign type and display name returned by account registration.
 */
package zallato.`fun`.myroute.data.client.rest.response

class CampaignRegistAccountResponse protected constructor() : BaseResponse(null, null, null, null, null) {
    /**
     * Being lateinit, reading ticketCd before it has been set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var ticketCd: String
        private set
    var campaignType: String? = null
        private set
    var displayName: String? = null
        private set
}
