package app.ticket8

import zallato.`fun`.myroute.data.client.rest.request.DeleteCyroTixDeviceCancelRequest
import zallato.`fun`.myroute.data.client.rest.request.PostCyroTixDeviceStartRequest
import zallato.`fun`.myroute.data.client.rest.request.ReceiveCyroTixDeviceRequest
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfo
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfoTicketKey
import zallato.`fun`.myroute.data.entity.benefit.PurchaseDetail
import zallato.myroute.shared.api.exception.ApiException

import app.remote.DetailMapper
import api.response.ApiErrorResponse
import ticket2.ChangeIxsaVanCancelModel
import ticket2.ChangeIxsaVanStartModel
import ticket2.CyroTixDeviceModel
import app.galdebex.CPUsage
import app.galdebex.GaldeBexPurchased
import app.prefs.AppPrefs
import receivedevice.ReceiveChangeDeviceTicketDetail
import app.ticket.changedevice.ReceiveChangeDeviceTicketList
import api.request.RouteSectionApi
import ticketinfo.ExpireDate
import ticket.TicketHoldInfo

import mapper.toTicketListModel

import converter.toReplaceInfo

/**
 * チケット機種変更に関する処理を担うリポジトリ.
 */
class CyroTixRepository(
    private val restClient: RouteSectionApi,
    private val preferenceRepository: PreferenceRepository,
    private val myRouteApi: DetailMapper,
    private val confidentialInfoRepository: ConfidentialInfoRepository,
) {
    /**
     * チケット機種変更:機種変更終了APIを呼び出す.
     */
    suspend fun cancelCyroTixDevice(): ChangeIxsaVanCancelModel {
        // The cancel request is keyed by the stored token as uuid, not by the device ID that the
        // other calls send.
        val request =
            DeleteCyroTixDeviceCancelRequest(
                uuid = preferenceRepository.getToken(),
            )
        // Unlike fetchTicketInfo, API errors are not caught here and reach the caller.
        val response = restClient.deleteCyroTixDeviceCancel(request)

        // The response codes and message are passed through unchanged, so the caller decides
        // success or failure from procCode and detailCode.
        return ChangeIxsaVanCancelModel(
            procCode = response.procCode,
            detailCode = response.detailCode,
            message = response.msg,
        )
    }

    /**
     * チケット機種変更:チケット一覧APIを呼び出す.
     */
    suspend fun fetchTicketInfo(): ReceiveChangeDeviceTicketList {
        // The device ID is read once and sent together with the cached confidential value.
        val deviceId = AppPrefs.deviceId
        return try {
            myRouteApi.mapRoute(
                confidentialInfoRepository.getCachedValue(),
                deviceId,
            ).toTicketListModel()
        } catch (e: ApiException) {
            // エラー時は空のチケット一覧を返す
            val message = e.payload as? ApiErrorResponse
            // Only ApiException is caught here, and it yields empty usable, using and expired
            // lists instead of failing. Any other exception still reaches the caller. When the
            // payload isn't an ApiErrorResponse, procCode becomes "" and procMessage null.
            ReceiveChangeDeviceTicketList(
                procCode = message?.procCode ?: "",
                procMessage = message?.procMsg,
                usableTicketList = listOf(),
                usingTicketList = listOf(),
                expiredTicketList = listOf(),
            )
        }
    }

    /**
     * チケット機種変更:チケット転送開始 API を呼び出す.
     */
    suspend fun startCyroTixDevice(): ChangeIxsaVanStartModel {
        val request = PostCyroTixDeviceStartRequest(deviceId = AppPrefs.deviceId)
        // Errors from the start call are not caught here.
        val response = restClient.postCyroTixDeviceStart(request)
        // Arguments are positional, so their order must match the ChangeIxsaVanStartModel
        // constructor: procCode, detailCode, message.
        return ChangeIxsaVanStartModel(response.procCode, response.detailCode, response.msg)
    }

    /**
     * チケット機種変更:機種変更受取API.
     */
    suspend fun receiveCyroTixDevice(): ReceiveChangeDeviceTicketDetail {
        val request = ReceiveCyroTixDeviceRequest(deviceId = AppPrefs.deviceId)
        // Errors from the receive call are not caught here.
        val response = restClient.putReceiveCyroTixDevice(request)

        // Codes and message are passed through unchanged. The outcome is judged by the caller.
        return ReceiveChangeDeviceTicketDetail(
            procCode = response.procCode,
            detailCode = response.detailCode,
            msg = response.msg,
        )
    }

    /**
     * チケット機種変更:機種変更対象のチケット情報を取得する.
     */
    suspend fun fetchMyTickets(): CyroTixDeviceModel {
        // The device ID is read once for this lookup, the same way fetchTicketInfo reads it.
        val deviceId = AppPrefs.deviceId

        val ticket =
            myRouteApi.fetchTicketStatus(
                confidentialInfoRepository.getCachedValue(),
                deviceId,
            )

        // The three ticket lists keep null when the response has null. Callers must tell null
        // apart from an empty list.
        return CyroTixDeviceModel(
            procCode = ticket.procCode,
            procMessage = ticket.procMessage,
            status = ticket.status,
            changeDeviceTicketList =
                ticket.changeDeviceTicketList?.map {
                    // Nulls inside hold are dropped, and a null hold becomes an empty list. Null
                    // button texts become "", while a null purchaseDetails stays null. Null
                    // entries in benefitsText stay null in place, so the list keeps its length and
                    // order.
                    MyTicketInfo(
                        cd = it.cd,
                        name = it.name,
                        type = it.type,
                        typeDetail = it.typeDetail,
                        qrFlg = it.qrFlg,
                        qrKind = it.qrKind,
                        companyName = it.companyName,
                        remaining =
                            it.hold?.filterNotNull()?.map { item ->
                                TicketHoldInfo(
                                    ticketKindCd = item.ticketKindCd,
                                    ticketKindName = item.ticketKindName,
                                    num = item.num,
                                )
                            } ?: emptyList(),
                        imageUrl = it.imageUrl,
                        expireDate =
                            ExpireDate(
                                y = it.expireDate.y,
                                md = it.expireDate.md,
                                ym = it.expireDate.ym,
                                ta = it.expireDate.ta,
                            ),
                        benefitsText =
                            it.benefitsText.map { benefitText ->
                                benefitText?.toReplaceInfo()
                            },
                        ticketKey =
                            it.ticketKey.map { key ->
                                MyTicketInfoTicketKey(
                                    saleAndUsageLink = key.saleAndUsageLink,
                                    detailNo = key.detailNo,
                                )
                            },
                        usageButton = it.usageButton ?: "",
                        ticketDetailButton = it.ticketDetailButton ?: "",
                        purchaseDetailButton = it.purchaseDetailButton ?: "",
                        purchaseDetails =
                            it.purchaseDetails?.map { history ->
                                PurchaseDetail(
                                    purchaseDate = history.purchaseDate,
                                    status = history.status,
                                    totalAmount = history.totalAmount,
                                    receiptNo = history.receiptNo,
                                    type = history.type,
                                )
                            },
                    )
                },
            usingParkingTickets =
                ticket.changeDeviceCPUsagesList?.map {
                    // Parking usages are wrapped in a MyTicketInfo with fixed values: type 3,
                    // typeDetail 0, no QR, empty buttons and no benefits or remaining counts. The
                    // cd is txType parsed as an Int and falls back to 0 when it isn't numeric, so
                    // "12" gives 12 and "A1" gives 0.
                    CPUsage(
                        txType = it.txType,
                        termType = it.termType,
                        routeType = it.routeType,
                        recognitionDiv = it.recognitionDiv,
                        txnID = it.txnID,
                        detailNo = it.detailNo,
                        validityPeriod =
                            ExpireDate(
                                y = it.validityPeriod.y,
                                md = it.validityPeriod.md,
                                ym = it.validityPeriod.ym,
                                ta = it.validityPeriod.ta,
                            ),
                        intelligentDeviceiD = it.intelligentDeviceiD,
                        terminalDeviceiD = it.terminalDeviceiD,
                        changeDeviceTicketDetail =
                            MyTicketInfo(
                                cd = it.txType.toIntOrNull() ?: 0,
                                name = it.routeType,
                                type = 3,
                                typeDetail = 0,
                                qrFlg = false,
                                qrKind = null,
                                companyName = null,
                                remaining = listOf(),
                                imageUrl = it.intelligentDeviceiD,
                                expireDate =
                                    ExpireDate(
                                        y = it.validityPeriod.y,
                                        md = it.validityPeriod.md,
                                        ym = it.validityPeriod.ym,
                                        ta = it.validityPeriod.ta,
                                    ),
                                benefitsText = listOf(),
                                ticketKey =
                                    it.ticketKey.map { key ->
                                        MyTicketInfoTicketKey(
                                            saleAndUsageLink = key.saleAndUsageLink,
                                            detailNo = key.detailNo,
                                        )
                                    },
                                usageButton = "",
                                ticketDetailButton = "",
                                purchaseDetailButton = "",
                                purchaseDetails = null,
                                transactionType = it.transactionType,
                            ),
                    )
                },
            usingCommutePassTickets =
                ticket.changeDeviceCPPurchasedList?.map {
                    // Commuter pass purchases are copied field by field. A null purchaseDetails
                    // stays null rather than becoming empty.
                    GaldeBexPurchased(
                        orderNo = it.orderNo,
                        paymentId = it.paymentId,
                        status = it.status,
                        externalStatusCode = it.externalStatusCode,
                        approvalPossibility = it.approvalPossibility,
                        paymentMethod = it.paymentMethod,
                        displayOrderKind = it.displayOrderKind,
                        displayPaymentKind = it.displayPaymentKind,
                        displayBillingKind = it.displayBillingKind,
                        checkPoint = it.checkPoint,
                        purchaseDetails =
                            it.purchaseDetails?.map { history ->
                                PurchaseDetail(
                                    purchaseDate = history.purchaseDate,
                                    status = history.status,
                                    totalAmount = history.totalAmount,
                                    receiptNo = history.receiptNo,
                                    type = history.type,
                                )
                            },
                        errorState = it.errorState,
                    )
                },
            errorType = ticket.errorType,
            errorMessage = ticket.errorMessage,
        )
    }
}
