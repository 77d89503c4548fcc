/*
 * Holds one ticket list entry: identifiers, use types, used tickets, usage status code and name,
 * ticket keys, benefit texts and force-stop info.
 */
package app.ticket9

/**
 * used and ticket_key are non-null ArrayLists; use_type, benefits_text and force_stop_info may be null.
 */
data class TicketList2(
  val _cd: Int,
  val application_id: String?,
  val name: String?,
  val use_type: List<UseType5?>?,
  val used: List<UsedTicket2>,
  val use_datetime: String,
  val usage_status_cd: Int,
  val usage_status_name: String,
  val ticket_key: List<TicketId>,
  val benefits_text: List<BenefitsText4?>?,
  val force_stop_info: ForceStopInfo?
) {
  /**
   * Prints the _cd property under the key cd; the other keys use the property names as declared.
   */
  override fun toString(): String =
      "Ticket_list(cd=$_cd, application_id=$application_id, name=$name, use_type=$use_type, used=$used, use_datetime=$use_datetime, usage_status_cd=$usage_status_cd, usage_status_name=$usage_status_name, ticket_key=$ticket_key, benefits_text=$benefits_text, force_stop_info=$force_stop_info)"
}
