package zallato.`fun`.myroute.data.repository

import api.BffApi
import api.CouponApi
import common.ShopInfo
import common.UseResult
import dao.MyTicketDao
import zallato.`fun`.myroute.data.client.exceptions.ActionRequiredApiException
import zallato.`fun`.myroute.data.client.exceptions.ApiException
import zallato.`fun`.myroute.data.client.rest.response.ErrorResponse
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfoTicketKey
import zallato.`fun`.myroute.data.entity.common.Mobility
import zallato.`fun`.myroute.utils.AppUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import model.TicketNoticeData
import model.UsageDate
import model.UsedNumberResult
import model.toUsedNumberResult
import payment.PaymentClient
import request.CouponCheckRequest
import request.CouponUseRequest
import request.UsedNumberRequest
import service.TicketService

class TicketRepository(
    private val ticketApi: MyTicketDao,
    private val qrTicketIdDao: PaymentClient,
    private val couponApi: CouponApi,
    private val benefitApi: BffApi,
    private val locationProvider: LocationProvider,
    private val confidentialInfo: ConfidentialInfoRepository,
    private val ticketService: TicketService,
    private val ticketNoticeState: MutableStateFlow<TicketNoticeData?>,
    val countFlow: MutableStateFlow<Int?>,
    private val mobilityListFlow: StateFlow<List<Mobility>?>,
) {
    /**
     * Read-only view of mobilityListFlow, so callers cannot push values into it.
     */
    val mobilityFlow: StateFlow<List<Mobility>?>
        get() = mobilityListFlow


    /**
     * 券IDを取得
     *
     * @param ticketCd 利用券コード
     * @param ownKeyList ローカルで取得済みの所有券情報リスト
     * @return 券ID (取得できない場合はnull)
     */
    suspend fun fetchTicketKey(
        ticketCd: String,
        ownKeyList: List<MyTicketInfoTicketKey>,
    ): String? {
        val gson = AppUtils.instance.builder()
        // The locally held keys are sent to the server as JSON; an empty list is sent as "[]".
        val body = gson.toJson(ownKeyList)

        val ticketKey = qrTicketIdDao.getTicketKey(ticketCd, body)
        // Null when the server returns no key.
        return ticketKey?.ticketId
    }

    /**
     * クーポンを利用する
     *
     * @param couponCd クーポンコード
     * @param couponSetNo クーポンセットNo
     * @param qrReadInfo QR読み取り情報
     * @param usedAt 利用場所情報
     * @return 利用結果
     */
    suspend fun useCoupon(
        couponCd: String,
        couponSetNo: String,
        qrReadInfo: String,
        usedAt: UsageDate
    ): UseResult {
        val shopInfo = ShopInfo(
            facilityCd = usedAt.facilityCd.toString(),
            shopCd = usedAt.shopCd.toString()
        )

        val request = CouponUseRequest(
            ticketCd = couponCd,
            ticketSetNo = couponSetNo,
            qrReadInfo = qrReadInfo,
            usedAt = shopInfo
        )

        return try {
            ticketService.useCoupon(request)
        } catch (e: ActionRequiredApiException) {
            // Rethrown before the ApiException catch below so that action-required errors reach
            // the caller instead of turning into a failed UseResult.
            throw e
        } catch (e: ApiException) {
            // The cast throws if errorResponse is not an ErrorResponse, and that exception is not
            // caught here.
            val errorResponse = e.errorResponse as ErrorResponse

            UseResult(
                isSuccess = false,
                errorCode = errorResponse.errorCode,
                errorMessage = errorResponse.errorMessage,
                transactionId = errorResponse.transactionId,
                usedTime = errorResponse.usedTime,
                message = errorResponse.message ?: errorResponse.transactionId
            )
        }
    }

    /**
     * 利用枚数を更新する
     *
     * @param couponCd クーポンコード
     * @param couponSetNoList クーポンセットNoのリスト
     * @param facilityCd 施設コード
     * @param shopCd 店舗コード
     * @param usedNumber 利用枚数
     * @return 更新結果 (失敗時はnull)
     */
    suspend fun updateUsedNumber(
        couponCd: Int,
        couponSetNoList: List<Int>,
        facilityCd: String,
        shopCd: String,
        usedNumber: Int
    ): UsedNumberResult? {
        // The shop codes are wrapped in ShopInfo, in the same form useCoupon and cancelCouponUse
        // send.
        val request = UsedNumberRequest(couponCd, couponSetNoList, ShopInfo(facilityCd = facilityCd, shopCd = shopCd), usedNumber)

        return try {
            ticketService.updateUsedNumber(request).toUsedNumberResult()
        } catch (e: ActionRequiredApiException) {
            // Rethrown so the caller can react; every other failure below becomes null.
            throw e
        } catch (e: Exception) {
            // Any other exception, including one from toUsedNumberResult, is reported as null
            // rather than thrown.
            null
        }
    }

    /**
     * クーポンの利用取消をリクエストする
     *
     * @param couponCd クーポンコード
     * @param couponSetNo クーポンセットNo
     * @param usedAt 利用場所情報
     * @return 取消結果
     */
    suspend fun cancelCouponUse(
        couponCd: String,
        couponSetNo: String,
        usedAt: UsageDate
    ): UseResult {
        val shopInfo = ShopInfo(
            facilityCd = usedAt.facilityCd.toString(),
            shopCd = usedAt.shopCd.toString()
        )

        val request = CouponCheckRequest(
            ticketCd = couponCd,
            ticketSetNo = couponSetNo,
            usedAt = shopInfo
        )

        return try {
            ticketService.cancelCouponUse(request)
        } catch (e: ActionRequiredApiException) {
            // Same order as in useCoupon: action-required errors propagate, and other API errors
            // become a failed result.
            throw e
        } catch (e: ApiException) {
            val errorResponse = e.errorResponse as ErrorResponse

            UseResult(
                isSuccess = false,
                errorCode = errorResponse.errorCode,
                errorMessage = errorResponse.errorMessage,
                transactionId = errorResponse.transactionId,
                usedTime = errorResponse.usedTime,
                message = errorResponse.message ?: errorResponse.transactionId
            )
        }
    }


    companion object {

    }

    /**
     * 決済手段種別
     *
     */
    enum class PaymentMethod(val payMeansCode: String?) {
        CREDIT_CARD(payMeansCode = "1"), // クレジットカード
        TOYOTA_WALLET(payMeansCode = "2"),
        PAYPAY(payMeansCode = "3"), // ペイペイ
        /**
         * NONE carries no payment means code.
         */
        NONE(payMeansCode = null)
    }

    /**
     * 券種カテゴリー
     */
    enum class TicketCategory(val value: String) {
        /**
         * Each value is the category code as a string, from "1" to "4".
         */
        TICKET(value = "1"), // きっぷ
        RESERVE(value = "2"), // 予約
        TEMPO(value = "3"),
        COUPON(value = "4") // クーポン
    }
}
