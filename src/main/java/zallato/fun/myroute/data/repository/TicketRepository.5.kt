package zallato.`fun`.myroute.data.repository

import api.BffApi
import api.CouponApi
import dao.MyTicketDao
import helper.AppStateHelper
import zallato.`fun`.myroute.data.client.exceptions.ActionRequiredApiException
import zallato.`fun`.myroute.data.client.exceptions.ForceStopUsingTicketException
import zallato.`fun`.myroute.data.entity.benefit.TicketCatalogInfo
import zallato.`fun`.myroute.utils.AppUtils
import kotlinx.coroutines.flow.MutableStateFlow
import local.TicketDetailResponse
import mapper.toUsingTicketDetail
import model.TicketResult
import payment.PaymentClient
import request.TicketSDCAndEventCode
import response.CouponResponses.DownloadCouponResponse
import service.TicketService

class TicketRepository(
    private val ticketApi: MyTicketDao,
    private val qrTicketIdDao: PaymentClient,
    private val couponApi: CouponApi,
    private val benefitApi: BffApi,
    private val locationProvider: LocationProvider,
    private val confidentialInfo: ConfidentialInfoRepository,
    private val ticketService: TicketService,
) {
    private val countFlow = MutableStateFlow<Int>(0)

    private val lastQrDataState = MutableStateFlow<String>("")

    companion object {}

    enum class BenefitType(val value: String) {
        TICKET("1"),
        RESERVE("2"),
        TEMPO("3"),
        COUPON("4"),
    }

    enum class PayMeans(val payMeansCode: String?) {
        CREDIT_CARD("1"),
        TOYOTA_WALLET("2"),
        PAYPAY("3"),
        NONE(null),
    }

    // Downloads the coupon for the current location and stores it; falls back to the stored detail otherwise
    suspend fun loadUsingTicket(catalogInfo: TicketCatalogInfo, isLimitedMode: Boolean): TicketResult{
        // Either restriction flag skips location lookup and the coupon download entirely.
        if(AppStateHelper.MobilitySettings.isRestrictedMode() || isLimitedMode){
            return TicketResult.Fetched(fetchUsingTicketDetail(catalogInfo))
        }
        try {
            // A null ticketKey still sends the download, with an empty list.
            val ticketSDCAndEventCodeList = catalogInfo.ticketKey?.map { ticketKey ->
                TicketSDCAndEventCode(
                    ticketKey.saleAndUsageLink,
                    ticketKey.detailNo
                )
            } ?: emptyList()
            val currentLocation = locationProvider.getCurrentLocation()
            val location = Pair(currentLocation.first.toDouble(), currentLocation.second.toDouble())
            val downloadCouponResponse: DownloadCouponResponse = couponApi.downloadCoupon(
                ticketSDCAndEventCodeList,
                location,
                null,
            )
            val couponDownloadResponse = downloadCouponResponse.toUsingTicketDetail() ?: return TicketResult.Fetched(fetchUsingTicketDetail(catalogInfo))
            val cardId = AppUtils.gson().toJson(couponDownloadResponse)
            val ticketKeys = AppUtils.gson().toJson(catalogInfo.ticketKey)
            val parentTicketKeys = AppUtils.gson().toJson(catalogInfo.parentTicketKey)
            // A null parentCd, parentType or parentTypeDetail throws here; the generic catch turns
            // that into the fallback result, and nothing is inserted.
            val ticketDetailResponse = TicketDetailResponse(
                ticketKey = ticketKeys,
                parentTicketKey = parentTicketKeys,
                cd = couponDownloadResponse.cd,
                parentCd = catalogInfo.parentCd!!,
                parentType = catalogInfo.parentType!!,
                parentTypeDetail = catalogInfo.parentTypeDetail!!,
                cardList = cardId
            )
            ticketApi.insert(ticketDetailResponse)
            // Found marks a freshly downloaded detail; Fetched marks the fallback path.
            val lastUseResult = TicketResult.Found(couponDownloadResponse)
            return lastUseResult
        } catch (e: ForceStopUsingTicketException) {
            // A forced stop returns Empty without trying fetchUsingTicketDetail, unlike other
            // failures.
            return TicketResult.Empty
        }catch (e: ActionRequiredApiException) {
            // This catch must stay above the generic Exception catch, or the action-required error
            // would be swallowed into the fallback instead of reaching the caller.
            throw e
        } catch (e: Exception) {
            // Any other failure, including from location lookup or insert, yields Fetched rather
            // than an error.
            val lastUseResult = TicketResult.Fetched(fetchUsingTicketDetail(catalogInfo))

            return lastUseResult
        }
    }

}
