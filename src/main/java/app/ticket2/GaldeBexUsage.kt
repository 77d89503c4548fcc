package app.ticket2

/**
 * Every field is non-null, so each value must be present to construct this. ticket_key is a
 * mutable ArrayList, so equals and hashCode change if the list is modified after construction.
 */
internal data class GaldeBexUsage(
  val ticket_key: ArrayList<Any?>,
  val commuter_pass_cd: String,
  val application_id: String,
  val commuter_pass_name: String,
  val passenger_type: String,
  val usage_purpose: String,
  val discount: String,
  val valid_period: String,
  val image_url: String,
  val expire_date: ExpireDate,
  val is_renewable: Boolean,
  val is_device_changing: Boolean,
) {
  override fun toString(): String =
      "Commuter_pass_usage(ticket_key=$ticket_key, commuter_pass_cd=$commuter_pass_cd, application_id=$application_id, commuter_pass_name=$commuter_pass_name, passenger_type=$passenger_type, usage_purpose=$usage_purpose, discount=$discount, valid_period=$valid_period, image_url=$image_url, expire_date=$expire_date, is_renewable=$is_renewable, is_device_changing=$is_device_changing)"
}
