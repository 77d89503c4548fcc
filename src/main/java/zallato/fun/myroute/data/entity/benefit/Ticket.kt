/*
 * Holds one ticket's catalog data (codes, prices, stock, display texts, purchase and insurance
 * settings) as a Parcelable data class so it can travel in Android Bundles and Intents. Most
 * properties have defaults, and the var ones (price list, purchase limit, insurance, bottom-sheet
 * button, notes) can be replaced after construction. amountFormatList joins the amount and useType
 * lists into display strings.
 */
package zallato.`fun`.myroute.data.entity.benefit

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ticket.Company
import ticket.PrePurchaseNotes
import ticket.PurchaseButton
import ticket.TicketAdditionalCoupon
import ticket.TicketAdditionalPurchase
import ticket.TicketAmount
import ticket.TicketCampaign
import ticket.TicketDetailAmount
import ticket.TicketExternalSiteSalesInfo
import ticket.TicketInsuranceUserInfo
import ticket.TicketNum
import ticket.TicketPurchaseLimit
import ticket.TicketSalesConditionsInsurance
import ticket.TicketSpot
import ticket.TicketStock
import ticket.UseType

/**
 * Parcelize generates the parcel code from the primary constructor properties, so each property
 * type must be parcelable. Because this is a data class, reassigning a var property also changes
 * equals and hashCode.
 */
@Parcelize
data class Ticket(
    val cd: Int,

    val name: String?,

    val type: Int,

    val typeDetail: Int,

    val category: List<Int>,
    val purchaseButton: PurchaseButton,

    val company: Company?,
    val useType: List<UseType?>,
    val amount: List<TicketAmount?>,
    val hold: List<TicketNum> = listOf(), //매수 정보

    val holdSetCount: Int? = null,

    var purchaseLimit: TicketPurchaseLimit? = null,

    val stock: TicketStock? = null,
    val imageUrl: String? = "",

    val thumbnailUrl: String? = "",
    val isOverseasSmsAuth: Boolean = false,
    val overview: List<ReplaceInfo?> = listOf(),
    val useLimitMessage: List<ReplaceInfo?> = listOf(),
    val notice: List<ReplaceInfo?> = listOf(),
    val benefits: List<ReplaceInfo?> = listOf(),
    val benefitsDetail: List<ReplaceInfo?> = listOf(),
    val benefitsText: List<ReplaceInfo?> = listOf(),
    val expireDate: String?,

    val privacyPolicies: List<ReplaceInfo?> = listOf(),

    val availableArea: ReplaceInfo? = null,

    val serviceDetail: ReplaceInfo? = null,
    val spotList: List<TicketSpot?> = listOf(),
    val couponList: List<TicketAdditionalCoupon?> = listOf(),

    val purchaseCompletedMessage: String? = null,

    val optionList: List<TicketAdditionalOption> = listOf(),
    var ticketPrice: List<TicketDetailAmount>,
    val catalogList: List<TicketCatalogInfo?> = listOf(),
    val campaigns: List<TicketCampaign?> = listOf(),
    val externalSiteSalesInfo: TicketExternalSiteSalesInfo? = null,
    var ticketInsuranceUserInfo: List<TicketInsuranceUserInfo> = listOf(),
    var insurance: TicketSalesConditionsInsurance? = null,

    var bottomSheetPurchaseButton: PurchaseButton = PurchaseButton("", false),
    var additionalPurchase: TicketAdditionalPurchase? = null,
    var paymentDetailMessage: String? = "",
    var incidentals: String? = null, //유의 사항
    var prePurchaseNotes: PrePurchaseNotes? = null, //구매 전 확인 사항
)  : Parcelable {
    // Pairs each amount's ticket kind name (looked up from useType) with its price.
    fun amountFormatList(): List<String> {
        // Keys are useType codes; if two entries share a code, the later name wins, e.g. (1,"A")
        // then (1,"B") maps 1 to "B".
        val map = useType.associate { it?.cd to it?.name }
        // Gives one string per amount entry, in order; a kind code with no matching useType prints
        // "null", e.g. code 2 with price 500 and no code 2 gives "null 500".
        return amount.map {
            "${map[it?.ticketKindCd]} ${it?.price}"
        }
    }
}
