/*
 * Holds one application: its id, company, name, passenger type, purpose, valid period and review
 * info; no field is nullable.
 */
package app.ticket2

data class GaldeBexApplication(
    val applicationId: String,
    val companyName: String,
    val galdeBexName: String,
    val passengerType: String,
    val usagePurpose: String,
    val validPeriod: String,
    val reviewInfo: ReviewInfo,
)
