package zallato.`fun`.myroute.data.repository

import api.BffApi
import api.CouponDataSource
import cache.QrTicketEntity
import dao.QrTicketDao
import domain.OrderResult
import domain.OrderResultMapper
import domain.OrderState
import domain.TicketPurchaseResult
import zallato.`fun`.myroute.data.client.exceptions.ActionRequiredApiException
import zallato.`fun`.myroute.data.client.exceptions.ApiException
import zallato.`fun`.myroute.data.client.exceptions.MyTicketOfflineException
import zallato.`fun`.myroute.data.entity.common.Mobility
import zallato.`fun`.myroute.utils.AppUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import logging.Logger
import mapper.ResultMapper
import mapper.TicketMapper
import model.MyTicketData
import model.TicketNoticeData
import model.TicketPaymentResult
import payment.PaymentClient
import request.OrderNoRequest
import request.TicketPurchaseRequest
import rest.ErrorResponse
import service.TicketService
import settings.MobilitySettings

class TicketRepository(
    private val ticketApi: QrTicketDao,
    private val qrTicketIdDao: PaymentClient,
    private val couponApi: CouponDataSource,
    private val benefitApi: BffApi,
    private val locationProvider: LocationProvider,
    private val confidentialInfo: ConfidentialInfoRepository,
    private val ticketService: TicketService,
    private val ticketNoticeState: MutableStateFlow<TicketNoticeData>,
    private val countFlow: MutableStateFlow<Int>,
    private val enabledState: MutableStateFlow<Boolean>,
    private val loadingState: MutableStateFlow<Boolean>,
    private val lastQrDataState: MutableStateFlow<String>,
    private val mobilityListFlow: StateFlow<List<Mobility>>,
) {
    companion object {}

    /**
     * 物販区分
     */
    enum class TicketCategory(val value: String) {
        TICKET("1"),
        RESERVE("2"),
        TEMPO("3"),
        COUPON("4"),   // クーポン
        ;
    }

    /**
     * 乗車券購入リクエスト
     *
     * @param request 購入リクエスト
     * @return 購入結果のデータ　
     */
    suspend fun ticketPurchasesPayPay(request: TicketPurchaseRequest): TicketPurchaseResult {
        var rtn = try {
            val result = ticketService.purchaseTicketPayPay(request)
            val execticketInfo = result.ticketInfo
            val order = result.orderNo
            // Success requires isSuccess plus a non-null ticket info and order number; if either
            // is missing, the server's error code and message are returned as a failure.
            if (result.isSuccess && execticketInfo != null && order != null) {
                TicketPurchaseResult(true, execticketInfo, order)
            } else {
                TicketPurchaseResult(false, errorCode = result.errorCode, errorMessage = result.errorMessage)
            }
        } catch(detailError : ActionRequiredApiException) {
            // This is caught before ApiException so the broader catch below cannot turn it into a
            // failure result; it is the only exception rethrown to the caller.
            throw detailError
        } catch (e : ApiException) {
            // If data is not an ErrorResponse, this cast throws ClassCastException out of the
            // method instead of returning a result.
            val response = e.data as ErrorResponse
            TicketPurchaseResult(false, errorCode = response.errorCode, errorMessage = response.errorMessage)
        }
        Logger.i("#ticketPurchasesPayPay return : ${rtn}")
        return rtn
    }

    /**
     * チケット決済情報のページ取得
     *
     * @param range 取得範囲
     * @param pageNo ページ番号
     * @param countPerPage 1ページあたりの件数
     * @return 取得結果（エラー時はnull）
     */
    suspend fun queryTicketPayments(range: String, pageNo: String, countPerPage: String): TicketPaymentResult? {
        // The location is fetched outside the try, so a failure here propagates instead of
        // producing null.
        val location = locationProvider.getLocation()
        var rtn = try {
            benefitApi.getTicketPayments(location.first, location.second, range, pageNo, countPerPage)
        } catch(detailError : ActionRequiredApiException) {
            // Rethrown so the generic catch below does not swallow it as null.
            throw detailError
        } catch (_: Exception) {
            null
        }
        // Null means the request failed for any reason other than an action-required error.
        return rtn?.let { ResultMapper.toTicketPaymentResult(it) }
    }

    /**
     * 注文番号による照会
     *
     * @param orderNo 注文番号
     */
    suspend fun queryOrder(orderNo: String): OrderResult {
        return try {
            OrderResultMapper.toOrderResult(ticketService.getOrder(OrderNoRequest(orderNo)))
        } catch(detailError : ActionRequiredApiException) {
            throw detailError
        } catch (e : ApiException) {
            // A null exception message becomes an empty string.
            OrderResult(OrderState.Error(e.message.orEmpty()))
        }
    }

    /**
     * マイチケット表示問い合わせ
     *
     * @param isLimitedMode 端末通信規制フラグ
     * @return マイチケット情報
     */
    suspend fun queryMyTicket(isLimitedMode: Boolean): MyTicketData? {
        // The offline setting or limited mode reads only the cache, with no network call.
        var rtn = if (MobilitySettings.isOfflineMode() || isLimitedMode) {
            loadMyTicket()
        } else {
            try {
                val location = locationProvider.getLocation()
                val mobilityType    = MobilitySettings.getMobilityType()
                val response = benefitApi.getMyTicket(location.first, location.second, mobilityType)
                val res = TicketMapper.toMyTicketData(response)

                // キャッシュには利用中チケットと利用状況のみを保持する
                val ticketData = MyTicketData(
                    usingTicketList = res.usingTicketList,
                    expiryTicketList = emptyList(),
                    bookmarkTicketIdList = emptyList(),
                    inputCodeList = emptyList(),
                    reserveTicketList = emptyList(),
                    cpUsageList = res.cpUsageList ?: emptyList(),
                )

                // キャッシュに保存
                val gson = AppUtils.getGson()
                val result = gson.toJson(ticketData)
                // The row id is the hash of the serialized JSON, so identical cache contents
                // always map to the same id, and any change in content gives a different id.
                ticketApi.insert(QrTicketEntity(id = result.hashCode(), data = result))

                refreshUsingTickets(res.usingTicketList.toList(), res.cpUsageList ?: emptyList())

                // The caller receives the full response, not the reduced cached copy.
                res
            } catch (detailError: MyTicketOfflineException) {
                // 通信オフラインエラーの場合はキャッシュを表示
                loadMyTicket()?.copy(isOffline = true)
            } catch(detailError : ActionRequiredApiException) {
                throw detailError
            } catch(exception: Exception) {
                // その他のエラーはログを出力してキャッシュを表示
                Logger.e(exception, "#queryMyTicket : e=${exception}")
                // Unlike the offline path, this fallback does not set isOffline, and it is null
                // when nothing is cached.
                loadMyTicket()
            }
        }
        Logger.i("#queryMyTicket return : $rtn")
        return rtn

    }

}
