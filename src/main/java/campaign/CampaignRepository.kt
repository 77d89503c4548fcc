package campaign

import zallato.`fun`.myroute.data.client.rest.response.GetCampaignsDetailResponse
import zallato.`fun`.myroute.data.client.rest.response.GetCampaignsResponse
import zallato.`fun`.myroute.data.client.rest.request.CampaignRegistAccountRequest
import coupon.CouponResult
import zallato.myroute.shared.api.exception.ActionRequiredApiException
import abtest.PurchaseEligibility
import abtest.TakeNoticeAbTestState
import app.campaign.model.CampaignTicketInput
import app.contact.Campaign
import app.contact.NumberOfCampaigns
import api.request.RouteSectionApi
import app.auth.NoticeRepository
import app.remote.DetailMapper
import app.ticket8.ConfidentialInfoRepository
import app.ticket8.MyRouteAgreementRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import remoteconfig.RemoteConfigRepository
import zallato.`fun`.myroute.data.entity.benefit.Ticket
import zallato.`fun`.myroute.data.value.CampaignList

/**
 * The campaigns' repository, built by the component in two forms: the campaign list over the REST and
 * BFF clients with the stored token (restApi, myRouteApi, confidentialInfoRepository), and the
 * take-notice A/B test over remote config, notices and agreements, whose [invoke] tells whether this
 * user is in the group that gets the notice.
 */
class CampaignRepository private constructor(
    val restApi: RouteSectionApi?,
    val myRouteApi: DetailMapper?,
    val confidentialInfoRepository: ConfidentialInfoRepository?,
    val remoteConfig: RemoteConfigRepository?,
    val noticeRepository: NoticeRepository?,
    val agreementRepository: MyRouteAgreementRepository?,
) {
    constructor(restApi: RouteSectionApi, myRouteApi: DetailMapper, confidentialInfoRepository: ConfidentialInfoRepository) :
        this(restApi, myRouteApi, confidentialInfoRepository, null, null, null)

    constructor(
        favoriteDetailMapper: RemoteConfigRepository,
        noticeRepository: NoticeRepository,
        agreementRepository: MyRouteAgreementRepository,
    ) : this(null, null, null, favoriteDetailMapper, noticeRepository, agreementRepository)

    /** The running campaigns of [type] (My page's friend referral takes the first). */
    suspend fun fetchCampaigns(type: String): GetCampaignsResponse = checkNotNull(restApi).getCampaigns(type)

    /** Registers a promotion code to the account (the code input); the server's refusal is thrown with its message. */
    suspend fun fetchCoupon(code: String): CouponResult = checkNotNull(restApi).registerCampaignAccount(CampaignRegistAccountRequest(code))

    /** The campaign's detail (CampaignDetailViewModel), null when the call fails. */
    suspend fun getCampaign(campaignCd: Int): GetCampaignsDetailResponse? = try {
        checkNotNull(restApi).getCampaignDetail(campaignCd)
    } catch (e: ActionRequiredApiException) {
        throw e
    } catch (e: Exception) {
        null
    }

    /** The take-notice A/B group that the remote config assigns to this user (MainActivityViewModel reads it). */
    val eligibility: Flow<PurchaseEligibility>
        get() = TakeNoticeAbTestState(checkNotNull(remoteConfig)).eligibility

    /** Whether the remote config puts this user in the group that gets the take-notice notice. */
    operator fun invoke(): Flow<Boolean> = eligibility.map { it.isEligible }

    /**
     * The campaigns that apply to [ticket]'s chosen amounts (each price kind with its count), from the
     * BFF's campaign list with the stored token. A failed call answers a list with no campaigns.
     */
    suspend fun fetchCampaigns(ticket: Ticket): CampaignList = try {
        val inputs = ticket.ticketPrice.filter { it.currentCount > 0 }.map {
            CampaignTicketInput(ticket.cd, it.cd, it.price, it.currentCount, it.price * it.currentCount)
        }
        val token = checkNotNull(confidentialInfoRepository).loadAccessToken()
        val answer = checkNotNull(myRouteApi).syncRunner.sendBatch(token, inputs)
        CampaignList(
            answer.procCode,
            answer.msg,
            answer.useableCampaignExists,
            answer.numberOfCampaigns?.run { NumberOfCampaigns(total, discountNoCode, discountFixedCode, discountInviteCode, registered) },
            answer.campaigns?.filterNotNull()?.map {
                Campaign(it.cd, it.name, it.description, null, null, it.descriptionValue, it.discountAmount, it.expireLimitAt, it.ticketCd, it.ticketKindCd)
            },
        )
    } catch (e: ActionRequiredApiException) {
        throw e
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        CampaignList("", e.message, null, null, null)
    }
}
