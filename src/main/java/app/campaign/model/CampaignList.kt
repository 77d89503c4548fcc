/*
 * Wraps a list of campaigns; only procCode is non-null, and every other field may be null.
 */
package app.campaign.model

data class CampaignList(
    val procCode: String,
    val msg: String?,
    val useableCampaignExists: Boolean?,
    val numberOfCampaigns: NumberOfCampaigns?,
    val campaigns: List<Campaign>?
)
