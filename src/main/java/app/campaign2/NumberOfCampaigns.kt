/*
 * Campaign counts from numberOfCampaigns; any count may be null.
 */
package app.campaign2

data class NumberOfCampaigns(
    val total: Int?,
    val discountNoCode: Int?,
    val discountFixedCode: Int?,
    val discountInviteCode: Int?,
    val registered: Int?
)
