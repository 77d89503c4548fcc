/*
 * Counts campaigns in total and by category, and any of these counts may be null.
 */
package app.campaign.model

data class NumberOfCampaigns(
  val total: Int?,
  val discountNoCode: Int?,
  val discountFixedCode: Int?,
  val discountInviteCode: Int?,
  val registered: Int?
)
