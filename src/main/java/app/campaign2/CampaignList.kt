/*
 * Result of campaignList: only procCode is required, and every other field may be null.
 */
package app.campaign2

data class CampaignList(
    val procCode: String,
    val msg: String?,
    val useableCampaignExists: Boolean?,
    val numberOfCampaigns: NumberOfCampaigns?,
    val campaigns: List<Campaign>?
)
