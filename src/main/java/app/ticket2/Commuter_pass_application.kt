/*
 * Bundles one commuter pass application as non-null strings plus a required nested ReviewInfo
 * record.
 */
package app.ticket2

data class Commuter_pass_application(
    val application_id: String,
    val company_name: String,
    val commuter_pass_name: String,
    val passenger_type: String,
    val usage_purpose: String,
    val valid_period: String,
    val review_info: ReviewInfo
)
