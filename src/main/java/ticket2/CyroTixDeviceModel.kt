/*
 * Carries a device-change result made of a code and optional message, a ProcessingState, nullable
 * lists of MyTicketInfo or untyped items, and an ErrorCode with optional text.
 */
package ticket2

import app.ticket3.ErrorCode
import app.ticket3.ProcessingState
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfo

data class CyroTixDeviceModel(
    val procCode: String,
    val msg: String?,
    val status: ProcessingState,
    val changeDeviceTicketList: List<MyTicketInfo>?,
    val changeDeviceCPUsagesList: List<Any?>?,
    val changeDeviceCPPurchasedList: List<Any?>?,
    val errorType: ErrorCode,
    val errorMsg: String?
)
