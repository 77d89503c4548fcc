package app.ticket8

import api.request.RouteSectionApi
import app.contact.Campaign
import app.ui7.toPurchasePaymentToken
import app.bicycle.PurchasePaymentToken
import zallato.`fun`.myroute.data.client.rest.request.PostUseCouponShowRequest
import zallato.`fun`.myroute.data.client.rest.request.PostTicketPurchasesRequest
import zallato.`fun`.myroute.data.client.rest.request.TicketPurchaseGenerateTokenRequest
import zallato.`fun`.myroute.data.client.rest.dto.CouponUsingResult
import zallato.`fun`.myroute.data.client.rest.response.ErrorResponse
import zallato.`fun`.myroute.data.entity.benefit.Ticket
import zallato.`fun`.myroute.data.entity.benefit.TicketTypePattern
import zallato.myroute.shared.api.exception.ActionRequiredApiException
import zallato.myroute.shared.api.exception.ApiException

class TicketRepository(
    private val locationRepository: LocationRepository,
    private val confidentialInfoManager: ConfidentialInfoManager,
    private val routeSectionApi: RouteSectionApi
) {
    suspend fun useCoupon(couponCd: String, couponSetNo: String): CouponUsingResult {
        return try {
            val res = routeSectionApi.postUseCoupon(
                PostUseCouponShowRequest(couponCd, couponSetNo)
            )
            res
        }catch (e: ActionRequiredApiException){
            throw e
        }catch (e: ApiException){
            // A payload that is not an ErrorResponse leaves every error field null.
            val error = e.payload as? ErrorResponse
            // Failures come back as an unsuccessful result instead of an exception; the message
            // falls back to procMsg when msg is null.
            CouponUsingResult(
                false,
                error?.procCode,
                error?.detailCode,
                error?.procMsg,
                error?.procMsgTitle,
                error?.msg ?: error?.procMsg,
                null
            )
        }
    }

    suspend fun requestTicketPurchase(
        ticketInfo: Ticket,
        applicantLastName: String,
        applicantFirstName: String,
        applicantPhone: String,
        ticketTypePattern: TicketTypePattern,
        ticketCampaign: Campaign?,
        applicantEmailAddr: String?

        , ecServiceToken: String

    ): PostTicketPurchasesRequest {
        // 옵션 매핑
        val options = if (ticketInfo.optionList.isNotEmpty() && ticketTypePattern == TicketTypePattern.TICKET_WITH_INSURANCE) {
            // Builds one Option per option and insurance user pair, so 2 options and 3 insured
            // users give 6 entries, each carrying one user's name and usage kind.
            ticketInfo.optionList.flatMap { option ->
                ticketInfo.ticketInsuranceUserInfo.map {
                    PostTicketPurchasesRequest.Option(
                        optCd = option.cd.toString(),
                        optValue = listOf(PostTicketPurchasesRequest.Option.OptionDetail(
                            optDetailCd = it.usagekind.toString(),
                            optValueName1 = it.firstName,
                            optValueName2 = it.lastName
                        ))
                    )
                }
            }
        } else {
            // Null rather than an empty list when the pattern is not insurance or there are no
            // options.
            null
        }

        // 구매 개수/금액 정보 매핑
        val nums = ticketInfo.ticketPrice.map { tp ->
            PostTicketPurchasesRequest.PurchaseNumber(
                cnt = tp.currentCount.toString(),
                price = tp.cd.toString(),
                priceName = tp.name!!,
                priceCd = tp.ticketPriceId.toString(),
            )
        }

        val campaignCd = ticketCampaign?.cd
        val discountAmount = ticketCampaign?.discountAmount
        val ticketKindCd = ticketCampaign?.ticketKindCd
        val campaign: PostTicketPurchasesRequest.Campaign? =
            if (campaignCd != null && discountAmount != null && ticketKindCd != null) {
                PostTicketPurchasesRequest.Campaign(
                    campaignCd = campaignCd,
                    discountPrice = discountAmount,
                    receptionEmail = confidentialInfoManager.fetchWithTimeout(SessionKeys.userIdKey),
                    cpTicketList = listOf(ticketKindCd.toString())
                )
            } else {
                null
            }

        return PostTicketPurchasesRequest(
            ticketCd = ticketInfo.cd.toString(),
            optionCdList = null,
            purchaseNumbers = nums,
            applicantLastName = applicantLastName,
            applicantFirstName = applicantFirstName,
            applicantPhone = applicantPhone,
            applicantEmailAddr = applicantEmailAddr,
            cpInfo = campaign,
            option = options,
            ecServiceToken = ecServiceToken
        )

    }

    suspend fun generateTicketPurchaseToken(orderAmount: Int) = try {
        routeSectionApi.postGenerateTokenTicketPurchase(
            TicketPurchaseGenerateTokenRequest(orderAmount)
        ).toPurchasePaymentToken()
    }catch (e: ActionRequiredApiException){
        throw e
    }catch (e: ApiException){
        val error = e.payload as? ErrorResponse
        // An empty token marks failure; callers must check it before paying.
        PurchasePaymentToken(
            token = "",
            message = error?.msg ?: error?.procMsg,
            detailCode = error?.detailCode,
            procCode = error?.procCode,
        )
    }

    /**
     * Null means the API call failed.
     */
    suspend fun generateTicketRefundToken(): String? = try {
        routeSectionApi.postGenerateTokenTicketRefund().token
    }catch (e: ActionRequiredApiException){
        throw e
    }catch (e: ApiException){
        null
    }

}
