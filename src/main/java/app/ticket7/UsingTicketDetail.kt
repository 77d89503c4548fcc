/*
 * Aggregates a ticket's detail values, mixing scalars, nested models imported from other packages
 * and many untyped lists with no element type.
 */
package app.ticket7

import app.model3.Company2
import app.model3.ReplaceInfo2
import app.ticket3.BarcodeType
import app.ticket3.ExpireDate

/**
 * The non-null members are code, type, typeDetail, qrFlag, name, expireDate, showUsedWatermark,
 * usageHistoryInfo and cpReplaceInfos; every other member may be null and needs a check before
 * use.
 */
data class UsingTicketDetail (
    val code: Int,
    val applicationID: String?,
    val company: Company2?,
    val type: Int,
    val typeDetail: Int,
    val qrFlag: Boolean,
    val qrKind: BarcodeType?,
    val name: String,
    val availableNumberList: List<Any>?,
    val imageURL: String?,
    val imageBackgroundColor: String?,
    val produceTicketList: List<Any>?,
    val expireDate: ExpireDate,
    val availableArea: ReplaceInfo2?,
    val serviceDetail: ReplaceInfo2?,
    val notice: List<Any>?,
    val privacyPolicies: List<Any>?,
    val showUsedWatermark: Boolean,
    val facilityUsageInfo: FacilityUsageInfo?,
    val couponList: List<Any>?,
    val spotList: List<Any>?,
    val catalogList: List<Any>?,
    val usageHistoryInfo: List<Any>,
    val cpReplaceInfos: CPReplaceInfos,
    val qrInfoList :List<Any>?,
)
