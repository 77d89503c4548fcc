/*
 * Plain data for one campaign's details, with every field allowed to be null.
 */
package app.campaign.model

data class Campaign(
  val cd: Int?,
  val name: String?,
  val description: String?,
  val descriptionValue: Int?,
  val discountAmount: Int?,
  val expireLimitAt: String?,
  val ticketCd: Int?,
  val ticketKindCd: Int?
)
