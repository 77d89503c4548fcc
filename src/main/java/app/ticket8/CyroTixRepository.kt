/*
 * Wraps the ticket device-change flow: cancel, start and receive calls go through the REST client
 * with a request carrying a mobile id, while the ticket list and ticket status come from the route
 * API using a cached confidential value plus the device id. Each method builds its request, makes
 * one call and maps the response fields into a model. AppPrefs supplies the device id for start,
 * receive, list and status, while cancel takes its mobile id from the token store.
 */
package app.ticket8

import zallato.`fun`.myroute.data.client.rest.request.DeleteCyroTixDeviceCancelRequest
import zallato.`fun`.myroute.data.client.rest.request.PostCyroTixDeviceStartRequest
import zallato.`fun`.myroute.data.client.rest.request.ReceiveCyroTixDeviceRequest
import zallato.myroute.shared.api.exception.ApiException

import app.remote.DetailMapper
import api.response.ApiErrorResponse
import ticket2.ChangeIxsaVanCancelModel
import ticket2.ChangeIxsaVanStartModel
import ticket2.CyroTixDeviceModel
import app.prefs.AppPrefs
import receivedevice.ReceiveChangeDeviceTicketDetail
import app.ticket.changedevice.ReceiveChangeDeviceTicketList
import api.request.RouteSectionApi
import app.ticket3.ErrorCode
import app.ticket3.ProcessingState
import mapper.toCPUsage
import mapper.toGaldeBexPurchased
import mapper.toMyTicketInfo
import mapper.toTicketListModel

/**
 * チケット機種変更に関する処理を担うリポジトリ.
 */
class CyroTixRepository(
    private val restClient: RouteSectionApi,
    private val preferenceRepository: TokenStore,
    private val myRouteApi: DetailMapper,
    private val confidentialInfoRepository: ConfidentialInfoRepository,
) {
    /**
     * チケット機種変更:機種変更終了APIを呼び出す.
     */
    suspend fun cancelCyroTixDevice(): ChangeIxsaVanCancelModel {
        // Unlike the other methods, the mobile id here is the token from preferenceRepository, not
        // AppPrefs.deviceId.
        val request =
            DeleteCyroTixDeviceCancelRequest(
                mobileId = preferenceRepository.getToken(),
            )
        // Nothing is caught in this method, so any exception thrown by the call reaches the caller
        // unchanged.
        val response = restClient.deleteCyroTixDeviceCancel(request)

        // The response's procCode, detailCode and msg are copied field for field into the model.
        return ChangeIxsaVanCancelModel(
            procCode = response.procCode,
            detailCode = response.detailCode,
            msg = response.msg,
        )
    }

    /**
     * チケット機種変更:チケット一覧APIを呼び出す.
     */
    suspend fun fetchTicketInfo(): ReceiveChangeDeviceTicketList {
        // The device id is read once, before the call, so the same value is used even if the catch
        // branch runs.
        val deviceId = AppPrefs.deviceId
        return try {
            // The cached confidential value is the first argument and the device id the second,
            // and toTicketListModel converts the response.
            myRouteApi.mapRoute(
                confidentialInfoRepository.getCachedValue(),
                deviceId,
            ).toTicketListModel()
        } catch (e: ApiException) {
            // エラー時は空のチケット一覧を返す
            val message = e.payload as? ApiErrorResponse
            // Only ApiException is caught here, and it yields empty ticket, pass usage and pass
            // purchase lists instead of failing. Any other exception still reaches the caller. When the
            // payload isn't an ApiErrorResponse, procCode becomes "" and msg null.
            ReceiveChangeDeviceTicketList(
                procCode = message?.procCode ?: "",
                msg = message?.procMsg,
                changeDeviceTicketList = listOf(),
                changeDeviceCPUsagesList = listOf(),
                changeDeviceCPPurchasedList = listOf(),
            )
        }
    }

    /**
     * チケット機種変更:チケット転送開始 API を呼び出す.
     */
    suspend fun startCyroTixDevice(): ChangeIxsaVanStartModel {
        // The mobile id here is AppPrefs.deviceId, as in receive, list and status.
        val request = PostCyroTixDeviceStartRequest(mobileId = AppPrefs.deviceId)
        // As in cancel, nothing is caught, so any exception from the call reaches the caller.
        val response = restClient.postCyroTixDeviceStart(request)
        // Arguments are positional, so their order must match the ChangeIxsaVanStartModel
        // constructor: procCode, detailCode, message.
        return ChangeIxsaVanStartModel(response.procCode, response.detailCode, response.msg)
    }

    /**
     * チケット機種変更:機種変更受取API.
     */
    suspend fun receiveCyroTixDevice(): ReceiveChangeDeviceTicketDetail {
        // The request is keyed by the same device id that start sends.
        val request = ReceiveCyroTixDeviceRequest(mobileId = AppPrefs.deviceId)
        // This is a PUT call, and its procCode, detailCode and msg are mapped one to one below.
        val response = restClient.putReceiveCyroTixDevice(request)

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
        val deviceId = AppPrefs.deviceId

        // The model below resolves status and errorType with first, which throws
        // NoSuchElementException when no ProcessingState or ErrorCode value matches the response
        // code. An unknown code therefore fails the whole call instead of falling back to a
        // default.
        val ticket =
            myRouteApi.fetchTicketStatus(
                confidentialInfoRepository.getCachedValue(),
                deviceId,
            )

        // The three ticket lists keep null when the response has null. Callers must tell null
        // apart from an empty list; null entries are dropped.
        return CyroTixDeviceModel(
            procCode = ticket.procCode,
            msg = ticket.msg,
            status = ProcessingState.values().first { it.value == ticket.status },
            changeDeviceTicketList = ticket.changeDeviceTicketList?.filterNotNull()?.map { it.toMyTicketInfo() },
            changeDeviceCPUsagesList = ticket.changeDeviceGaldeBexUsagesList?.filterNotNull()?.map { it.toCPUsage() },
            changeDeviceCPPurchasedList = ticket.changeDeviceGaldeBexPurchasedList?.filterNotNull()?.map { it.toGaldeBexPurchased() },
            errorType = ErrorCode.values().first { it.value == ticket.errorType },
            errorMsg = ticket.errorMsg,
        )
    }
}
