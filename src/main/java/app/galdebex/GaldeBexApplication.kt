package app.galdebex

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A commuter pass application of the user's, and its review. */
@Parcelize
data class GaldeBexApplication(
    val applicationId: String,
    val companyName: String,
    val galdeBexName: String,
    val passengerType: String,
    val usagePurpose: String,
    val validPeriod: String,
    val reviewStatus: CPReviewStatus,
) : Parcelable
