package app.ticket9

/**
 * used and ticketKey are non-null ArrayLists; useType, benefitsText and forceStopInfo may be null.
 */
data class TicketList2(
  val cd: Int,
  val applicationId: String?,
  val name: String?,
  val useType: List<Any?>?,
  val used: ArrayList<Any?>,
  val useDatetime: String,
  val usageStatusCd: Int,
  val usageStatusName: String,
  val ticketKey: ArrayList<Any?>,
  val benefitsText: List<Any?>?,
  val forceStopInfo: ForceStopInfo?
) {
  /**
   * toString prints "Ticket_list" with snake_case field labels.
   */
  override fun toString(): String =
      "Ticket_list(cd=$cd, application_id=$applicationId, name=$name, use_type=$useType, used=$used, use_datetime=$useDatetime, usage_status_cd=$usageStatusCd, usage_status_name=$usageStatusName, ticket_key=$ticketKey, benefits_text=$benefitsText, force_stop_info=$forceStopInfo)"
}
