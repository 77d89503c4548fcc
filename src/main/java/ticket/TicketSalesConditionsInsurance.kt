package ticket

import android.os.Parcelable

import zallato.`fun`.myroute.data.entity.benefit.ReplaceInfo

import kotlinx.parcelize.Parcelize

/**
 * 保険案内のモデル.
 */
@Parcelize
data class TicketSalesConditionsInsurance(
    val optionCd: Int,
    val name: ReplaceInfo,
    val agency: Company3,
    val supplement: List<ReplaceInfo>
) : Parcelable
