package zallato.`fun`.myroute.data.repository

import model.AreaMobilityResult
import model.RegisteredTicketResult
import model.TicketInfoResponse
import model.TicketNoticeData
import model.UsageHistory
import request.CouponKey

import zallato.`fun`.myroute.data.client.exceptions.ActionRequiredApiException
import zallato.`fun`.myroute.data.client.exceptions.ApiException
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfoTicketKey
import zallato.`fun`.myroute.data.entity.benefit.TicketTermsOfUse

import api.BffApi
import api.CouponApi
import converter.TicketMapper
import dao.MyTicketDao
import datetime.DateTimePatterns
import dto.TicketKeyResult
import helper.AppStateHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import mapper.RegisteredTicketMapper
import mapper.TermsOfUseMapper
import mapper.TicketInfoMapper
import mapper.UsageHistoryMapper
import payment.PaymentClient
import requestbody.TicketKeyRequest
import response.ErrorDetailResponse
import response.ErrorResponse
import service.TicketService
import timetable.TimetableFilterArgs

class TicketRepository @Inject constructor(
    private val ticketApi: MyTicketDao,
    private val qrTicketIdDao: PaymentClient,
    private val couponApi: CouponApi,
    private val benefitApi: BffApi,
    private val locationProvider: LocationProvider,
    private val confidentialInfo: ConfidentialInfoRepository,
    private val ticketService: TicketService,
) {

    // 各種　グローバルステート - - - - - - - - - - - - - - - - - - - - -
    private val ticketNoticeState = MutableStateFlow(TicketNoticeData(emptyList(), emptyList()))
    private val countFlow = MutableStateFlow(0)
    private val loadingState = MutableStateFlow(false)
    private val messageState = MutableStateFlow("")
    private val lastQrDataState = MutableStateFlow("")

    companion object

    @Suppress("MatchingDeclarationName")
    enum class TicketCategory(private val value: String) {
        TICKET("1"),
        RESERVE("2"),
        TEMPO("3"),
        COUPON("4");

        fun getValue() = value
    }

    // チケット/クーポンキーの回収 ----------------------------------------------------------

    suspend fun fetchTicketKeys(
        ticketCd: String,
        ownKeyList: List<MyTicketInfoTicketKey>,
    ): TicketKeyResult {
        // This shadows the parameter with the converted request items, so the original key list is
        // not used below.
        val ownKeyList = ownKeyList.map { key ->
            TicketMapper.toTicketKeyRequestItem(key)
        }

        // The mobility code and date are read when the request is built, so each call sends the
        // current values.
        val request = TicketKeyRequest(
            targetTicketCode = ticketCd,
            ownKeyList = ownKeyList,
            qrMode = AppStateHelper.getMobilityCode(),
            date = DateTimePatterns.getUpdateDate(),
        )

        return try {
            ticketService.collectTicketKeys(request = request)
        } catch (e: ActionRequiredApiException) {
            // 再認証が必要なので再スローして呼び出し元で処理させる
            throw e
        } catch (e: ApiException) {
            // An ErrorDetailResponse body yields its code and message, falling back to the
            // exception message when the body has none. Any other body gives a failure with
            // neither code nor message.
            when(val err = e.errorResponse) {
                is ErrorDetailResponse -> {
                    TicketKeyResult(
                        result = false,
                        code = err.code,
                        message = err.message ?: e.message,
                    )
                }

                else -> {
                    TicketKeyResult(
                        result = false,
                        code = null,
                        message = null
                    )
                }
            }
        }
    }

    // 登録クーポンの回収を行う
    suspend fun fetchRegisteredTicket(ticketCd: Int): RegisteredTicketResult {
        return try {
            val useDetail = couponApi.getRegisteredTicket(ticketCd = ticketCd)
                .run { RegisteredTicketMapper.toRegisteredTicket(this) }

            // The mapper can return null, which is reported as a failure without a message.
            if (useDetail != null) {
                RegisteredTicketResult.Success(data = useDetail)
            } else {
                RegisteredTicketResult.Failure(message = null)
            }
        } catch (e: ActionRequiredApiException) {
            // 再認証が必要なので再スローして呼び出し元で処理させる
            throw e
        } catch (e: ApiException) {
            // Only a Pair whose second element is a String supplies a message. Any other error
            // body gives a failure with a null message.
            val data = when (val err = e.errorResponse) {
                is Pair<*, *> -> err.second as? String
                else -> null
            }
            // ApiException 時は API のエラー message を設定
            RegisteredTicketResult.Failure(message = data)
        }
    }

    // サービス API-------------------------------------------------------------------------

    private val errorMessageFlow: StateFlow<String> = confidentialInfo.errorMessageFlow

    /**
     * This exposes the error message flow of ConfidentialInfoRepository, not one owned by this
     * repository.
     */
    fun getErrorMessageFlow(): StateFlow<String> = errorMessageFlow

    // 規約の取得
    suspend fun fetchTermsOfUse(ticketCd: Int): TicketTermsOfUse? {
        // ActionRequiredApiException is caught first because the later catch of Exception would
        // otherwise swallow it and return null instead of letting the caller re-authenticate.
        val couponApi = try {
            couponApi.getTermsOfUse(ticketCd = ticketCd)
        } catch (e: ActionRequiredApiException) {
            // 再認証が必要なので再スローして呼び出し元で処理させる
            throw e
        } catch (e: Exception) {
            null
        }
        // Null means the fetch failed for a reason other than re-authentication, and the caller
        // cannot tell which.
        return couponApi?.let { TermsOfUseMapper.toTermsOfUse(it) }
    }

    // 利用履歴の取得
    suspend fun fetchUsageHistory(fromDate: String, toDate: String): UsageHistory? {
        val couponApi = try {
            val from = fromDate
            val to = toDate
            couponApi.getUsageHistory(from, to)
        } catch (e: ActionRequiredApiException) {
            // 再認証が必要なので再スローして呼び出し元で処理させる
            throw e
        } catch (e: Exception) {
            null
        }
        return couponApi?.let { UsageHistoryMapper.toUsageHistory(it) }
    }

    // チケットの情報を取得
    suspend fun fetchTicketInfo(ticketKey: List<MyTicketInfoTicketKey>): TicketInfoResponse? {
        // The key conversion sits inside the try, so an exception while building the keys also
        // yields null.
        val couponApi = try {
            // TicketKey から CouponKey への変換
            val couponKeys = ticketKey.map { key ->
                CouponKey(
                    saleManagementCode = key.saleAndUsageLink,
                    couponNumber = key.detailNo
                )
            }
            couponApi.getTicketInfo(couponKeys)
        } catch (e: ActionRequiredApiException) {
            // 再認証が必要なので再スローして呼び出し元で処理させる
            throw e
        } catch (e: Exception) {
            null
        }
        return couponApi?.let { TicketInfoMapper.toTicketInfo(it) }
    }

    // 位置情報を起点に近くの区間を取得する
    suspend fun fetchTicketsByArea(
        areaCodeList: List<String>,
        lat: String? = null,
        lng: String? = null
    ): AreaMobilityResult {
        // 緯度経度の決定
        val (lat, lng) = if (lat != null && lng != null) {
            // Caller coordinates are used only when both are given. If just one is passed, both
            // come from the current location.
            lat to lng
        } else {
            locationProvider.getCurrentLocation()
        }
        return try {
            val tickets = ticketService.fetchMobilitiesByArea(areaCodeList = areaCodeList)

            // 区間
            val sections = TimetableFilterArgs.toMobilities(
                metaAttributeData = tickets,
                lat = lat,
                lng = lng
            )
            // A null section list becomes empty, so a successful result always carries a non-null
            // list.
            AreaMobilityResult(
                result = true,
                mobilities = sections ?: emptyList()
            )
        } catch (e: ActionRequiredApiException) {
            // 再認証が必要なので再スローして呼び出し元で処理させる
            throw e
        } catch (e: ApiException) {
            val error = e.errorResponse as ErrorResponse
            AreaMobilityResult(
                result = false,
                code = error.errorCode,
                message = error.errorMessage
            )
        }
    }

    // データ処理--------------------------------------------------------------------

    // get 関連 - - - - - - - - - - - - - - - - -
    fun getLastQrDataState(): MutableStateFlow<String> = lastQrDataState
    /**
     * This returns messageState itself, not a read-only view, so callers can also change its
     * value.
     */
    fun getTicketNameFlow(): MutableStateFlow<String> = messageState
}
