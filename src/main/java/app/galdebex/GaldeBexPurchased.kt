package app.galdebex

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import zallato.`fun`.myroute.data.entity.benefit.PurchaseDetail

/** A commuter pass the user bought that has not started yet. */
@Parcelize
data class GaldeBexPurchased(
    val galdeBexCd: String,
    val applicationId: String,
    val title: String,
    val passengerType: String,
    val usagePurpose: String,
    val validPeriod: String,
    val startDate: String,
    val imageUrl: String,
    val startButtonText: String,
    val purchaseDetailText: String,
    val purchaseDetails: List<PurchaseDetail>?,
    val isDeviceChanging: Boolean,
) : Parcelable
