package ticket

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * チケット販売可否・注意事項画面のモデル.
 */
@Parcelize
data class TicketSalesConditionsData(
    val totalLimitCount: Int? = null,
    val setLimitCount: Int? = null,
    val individualLimitCounts: List<TicketNum2> = listOf(),
    val dialogTitle: String? = null,
    val dialogMessage: String? = null,
    val insurance: TicketSalesConditionsInsurance? = null,
    val bottomSheetPurchaseButton: PurchaseButton,
    val additionalPurchase: TicketAdditionalPurchase? = null,
    val paymentDetailMessage: String?,
    val incidentals: String?,
    val prePurchaseNotes: PrePurchaseNotes? = null
) : Parcelable
