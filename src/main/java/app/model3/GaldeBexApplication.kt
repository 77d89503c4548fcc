/*
 * Records one application with its company, passenger type, purpose, validity period and review
 * result; every field is required.
 */
package app.model3

data class GaldeBexApplication(
    val applicationId: String,
    val companyName: String,
    val galdeBexName: String,
    val passengerType: String,
    val usagePurpose: String,
    val validPeriod: String,
    val reviewStatus: GaldeBexReviewStatus,
)
