/*
 * Wraps a single campaign input code string as an immutable private field.
 */
package zallato.`fun`.myroute.data.client.rest.request

data class CampaignRegistAccountRequest(
    private val campaignInputCode: String
)
