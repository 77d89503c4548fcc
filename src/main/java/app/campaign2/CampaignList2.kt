/*
 * The campaign list answer: procCode, message, usable-campaign flag, count and campaigns.
 */
package app.campaign2

data class CampaignList2(
    val procCode: String,
    val msg: String?,
    val useableCampaignExists: Boolean?,
    val numberOfCampaigns: NumberOfCampaigns?,
    val campaigns: List<Campaign?>?,
)
