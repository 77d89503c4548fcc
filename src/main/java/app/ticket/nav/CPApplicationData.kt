/*
 * Display data for one CP application row: identifiers, text fields, review status, and a callback
 * for opening its detail.
 */
package app.ticket.nav

import app.galdebex.CPReviewStatus

data class CPApplicationData(
    val applicationId: String,
    val companyName: String,
    val galdeBexName: String,
    val passengerType: String,
    val usagePurpose: String,
    val validPeriod: String,
    val reviewStatus: CPReviewStatus,
    val onDetailClick: () -> Unit
)
