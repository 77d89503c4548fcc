/*
 * Holds the usage details of one commuter pass. ticketKey is a List<Any>, so its elements are not
 * type-checked.
 */
package app.ticket2

/**
 * Every field is non-null, so each value must be present to construct this. 
 */
data class GaldeBexUsage(
  val ticketKey: List<Any>,
  val commuter_pass_cd: String,
  val applicationId: String,
  val commuter_pass_name: String,
  val passengerType: String,
  val usagePurpose: String,
  val discount: String,
  val validPeriod: String,
  val imageUrl: String,
  val expireDate: ExpireDate,
  val isRenewable: Boolean,
  val isDeviceChanging: Boolean,
) {
  /**
   * The label is Commuter_pass_usage and the keys are snake_case, such as ticket_key and
   * application_id. These differ from the Kotlin property names, so renaming a property does not
   * change this output.
   */
  override fun toString(): String =
      "Commuter_pass_usage(ticket_key=$ticketKey, commuter_pass_cd=$commuter_pass_cd, application_id=$applicationId, commuter_pass_name=$commuter_pass_name, passenger_type=$passengerType, usage_purpose=$usagePurpose, discount=$discount, valid_period=$validPeriod, image_url=$imageUrl, expire_date=$expireDate, is_renewable=$isRenewable, is_device_changing=$isDeviceChanging)"
}
