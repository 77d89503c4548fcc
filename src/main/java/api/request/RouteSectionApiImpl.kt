/*
 * Implements RouteSectionApi by forwarding each call to the ApiSpec service taken from RestClient.
 * Requests go in as request objects or plain strings, a few methods wrap or reshape them, and the
 * service's response comes back. Some methods turn a response whose isSuccessful is false into an
 * ApiException, while most hand the response back unchecked. withRetry reruns a whole block on
 * IOException with growing waits set by the companion constants. getTransitUse also writes its
 * result into TransitUseSource.latest, which is read outside this instance. simpleRequest picks
 * the service call from the request's runtime type and builds a multipart body for an application.
 */
package api.request

import zallato.`fun`.myroute.data.client.rest.request.CheckSmsRequest
import zallato.`fun`.myroute.data.client.rest.request.SearchRouteListRequest
import zallato.`fun`.myroute.data.client.rest.request.SearchRouteDetailRequest
import zallato.`fun`.myroute.data.client.rest.request.GetPolylineRequest
import zallato.`fun`.myroute.data.client.rest.request.GetBusLocationInfoRequest
import zallato.`fun`.myroute.data.client.rest.request.GetRouteSectionStopStationRequest
import zallato.`fun`.myroute.data.client.rest.response.SearchRouteListResponse
import zallato.`fun`.myroute.data.client.rest.response.SearchRouteDetailResponse
import zallato.`fun`.myroute.data.client.rest.response.GetPolylineResponse
import zallato.`fun`.myroute.data.client.rest.response.GetBusLocationInfoResponse
import zallato.`fun`.myroute.data.client.rest.response.GetBusOperationStatusResponse
import zallato.`fun`.myroute.data.client.rest.response.GetRouteSectionStopStationResponse
import zallato.`fun`.myroute.data.client.rest.request.GetTransitUseRequest
import zallato.`fun`.myroute.data.client.rest.request.SaveTransitUseRequest
import app.ticket8.TransitUseSource
import zallato.`fun`.myroute.data.client.rest.request.PostMyRouteAgreementRequest
import zallato.`fun`.myroute.data.client.rest.request.ReceiveCyroTixDeviceRequest
import zallato.`fun`.myroute.data.client.rest.request.PostCyroTixDeviceStartRequest
import zallato.`fun`.myroute.data.client.rest.request.DeleteCyroTixDeviceCancelRequest
import app.rest.RestClient
import zallato.`fun`.myroute.data.client.rest.request.NearestSearchRequest
import zallato.`fun`.myroute.data.client.rest.request.TicketUsageQrInfoRequest
import zallato.`fun`.myroute.data.client.rest.request.TicketActivationsRequest
import zallato.`fun`.myroute.data.client.rest.request.TicketActivationsInputCodeRequest
import zallato.`fun`.myroute.data.client.rest.request.TicketActivationsQRInfoRequest
import zallato.`fun`.myroute.data.client.rest.request.PostTicketPurchasesRequest
import zallato.`fun`.myroute.data.client.rest.request.PostUseCouponShowRequest
import zallato.`fun`.myroute.data.client.rest.request.TicketPurchaseGenerateTokenRequest
import zallato.`fun`.myroute.data.client.rest.request.PostPaymentResultCheckRequest
import zallato.`fun`.myroute.data.client.rest.request.PaymentResultCancelRequest
import zallato.`fun`.myroute.data.client.rest.dto.CouponUsingResult
import zallato.myroute.shared.api.exception.ApiException
import zallato.`fun`.myroute.data.client.rest.request.CampaignRegistAccountRequest
import app.ticket5.AddMemo
import app.ticket5.CreateMySpotDto
import app.ticket5.UpdateMemoDto
import app.ticket5.NotificationSettings
import java.io.IOException
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import zallato.`fun`.myroute.data.client.rest.request.CPApplicationRequest
import zallato.`fun`.myroute.data.client.rest.request.CPDeleteApplicationRequest
import zallato.`fun`.myroute.data.client.rest.response.BaseResponse
import kotlinx.coroutines.delay
import kotlinx.coroutines.yield
import zallato.`fun`.myroute.data.client.rest.dto.MySpotDto
import zallato.`fun`.myroute.data.client.rest.dto.UpdateMySpotDto
import zallato.`fun`.myroute.data.client.rest.request.AddMySpotRequest
import zallato.`fun`.myroute.data.client.rest.request.UpdateMySpotRequest
import zallato.`fun`.myroute.data.client.rest.request.LogoutRequest
import zallato.`fun`.myroute.data.client.rest.request.LinkComIdRequest
import zallato.`fun`.myroute.data.client.rest.request.NotificationUserRequest
import zallato.`fun`.myroute.data.client.rest.request.PostContentsRequest
import zallato.`fun`.myroute.data.client.rest.request.PostNotificationSettingRequest
import zallato.`fun`.myroute.data.client.rest.request.PostNotificationsRequest
import zallato.`fun`.myroute.data.client.rest.request.SaveProfileRequest
import zallato.`fun`.myroute.data.client.rest.request.SaveTelNoRequest
import zallato.`fun`.myroute.data.client.rest.request.CheckAuthMailRequest
import zallato.`fun`.myroute.data.client.rest.request.SendAuthMailRequest
import zallato.`fun`.myroute.data.client.rest.request.SendSmsRequest
import zallato.`fun`.myroute.data.client.rest.request.AddMyStationInfoRequest
import zallato.`fun`.myroute.data.client.rest.request.UpdateMyStationDisplayNoRequest
import zallato.`fun`.myroute.data.client.rest.response.AddMyStationInfoResponse
import zallato.`fun`.myroute.data.client.rest.response.DeleteMyStationInfoResponse
import zallato.`fun`.myroute.data.client.rest.response.GetBusStationSearchResponse
import zallato.`fun`.myroute.data.client.rest.response.GetMyStationInfoResponse
import zallato.`fun`.myroute.data.client.rest.response.GetSavedInfoListResponse
import zallato.`fun`.myroute.data.client.rest.response.GetTrainOperationResponse
import zallato.`fun`.myroute.data.client.rest.response.UpdateMyStationDisplayNoResponse

/** The REST repository under the names its other callers give it. */
typealias PaymentRepository = RouteSectionApiImpl
/**
 * Both names are aliases, not subtypes: code that uses PaymentRepository or ApiRepository gets
 * this very class, with the same apiSpec and authStore.
 */
typealias ApiRepository = RouteSectionApiImpl

/**
 * [RouteSectionApi] over the REST service that [RestClient] builds; [apiSpec] (also [api]) is
 * that service, for the calls written as extensions beside this class.
 */
class RouteSectionApiImpl(restClient: RestClient) : RouteSectionApi {

    /**
     * Read from RestClient once, at construction; every call in this class, and the feature
     * lambdas that cast to PaymentRepository, go through this one reference.
     */
    val apiSpec: ApiSpec = restClient.apiSpec

    /**
     * A getter with no field of its own, so api and apiSpec always return the same object.
     */
    val api: ApiSpec get() = apiSpec

    /**
     * Created per repository instance; it starts with Source.value null until something stores
     * into it.
     */
    val authStore = AuthStore()

    /**
     * Runs [f] on this API; a network failure (IOException) is tried again after 300 ms, then
     * 600 ms, and the third failure reaches the caller. Other exceptions pass at once.
     */
    override suspend fun <T> withRetry(f: suspend RouteSectionApi.() -> T): T {
        // The return inside the inline repeat lambda leaves withRetry itself, so the first
        // successful attempt ends the loop; with RETRIES at 3 the loop covers attempts 0 and 1.
        repeat(RETRIES - 1) { attempt ->
            try {
                return f()
            } catch (e: IOException) {
                // Only IOException is caught here; delay is cancellable, so cancelling the caller
                // during the wait throws CancellationException instead of retrying. Attempt 0
                // waits 300 × 1 ms and attempt 1 waits 300 × 2 ms.
                delay(RETRY_DELAY_MS * (attempt + 1))
            }
        }
        // The last attempt sits outside any try, so its IOException reaches the caller unchanged.
        return f()
    }

    /**
     * searchRouteList, searchRouteDetail, getPolyline, registerCampaignAccount, getCampaigns and
     * getCampaignDetail use this pattern: also returns the response itself, but a response whose
     * isSuccessful is false first becomes an ApiException carrying procMsg and the response. The
     * pass-through methods return such responses without this check.
     */
    override suspend fun searchRouteList(request: SearchRouteListRequest) = apiSpec.searchRouteList(request).also {
        if (!it.isSuccessful) throw ApiException(it.procMsg, response = it)
    }

    override suspend fun searchRouteDetail(request: SearchRouteDetailRequest) = apiSpec.searchRouteDetail(request).also {
        if (!it.isSuccessful) throw ApiException(it.procMsg, response = it)
    }

    /**
     * The route code is wrapped into a GetPolylineRequest here, so callers pass only the string.
     */
    override suspend fun getPolyline(routeCode: String) = apiSpec.getPolyline(GetPolylineRequest(routeCode)).also {
        if (!it.isSuccessful) throw ApiException(it.procMsg, response = it)
    }

    /**
     * From here on, most methods forward to apiSpec unchanged and return the service's response as
     * it comes, success or not; checking it is left to the caller.
     */
    override suspend fun getBusLocationInfo(request: GetBusLocationInfoRequest) = apiSpec.getBusLocationInfo(request)

    override suspend fun getBusOperationStatus(mobKey: String, informationUpdatedType: String, depTime: String, desTime: String?) =
        apiSpec.getBusOperationStatus(mobKey, informationUpdatedType, depTime, desTime)

    /**
     * The two codes are packed into one GetRouteSectionStopStationRequest, route code first.
     */
    override suspend fun getRouteSectionStopStations(routeCode: String, sectionCode: String) =
        apiSpec.getRouteSectionStopStations(GetRouteSectionStopStationRequest(routeCode, sectionCode))

    override suspend fun getContents() = apiSpec.getContents()

    override suspend fun postContents(request: PostContentsRequest) = apiSpec.postContents(request)

    override suspend fun getProfile() = apiSpec.getProfile()

    override suspend fun getTwoStepAuth() = apiSpec.getTwoStepAuth()

    override suspend fun getGuestProfile(serial: String) = apiSpec.getGuestProfile(serial)

    override suspend fun saveProfile(request: SaveProfileRequest) = apiSpec.saveProfile(request)

    /** The settings as NoticeRepository keeps them: each flag is on when the server sends "1". */
    override suspend fun getNotificationSettings() = apiSpec.getNotificationSettings().let {
        // Each flag compares with the exact string "1", so "0", any other value or a null field
        // all give false; for example isTicket = "1" and isGuide = null give
        // ticketBuyReserveNotify true and routeGuideNotification false.
        NotificationSettings(
            myStationDelay = it.isStation == "1",
            ticketBuyReserveNotify = it.isTicket == "1",
            osusumeEventsNotification = it.isEventAndSpot == "1",
            routeGuideNotification = it.isGuide == "1",
        )
    }

    override suspend fun postNotificationSettings(request: PostNotificationSettingRequest) =
        apiSpec.postNotificationSettings(request)

    /**
     * The userId goes to the service's getNotifications, and that response comes back unchanged.
     */
    override suspend fun getCampaignAndMaintenance(userId: String) = apiSpec.getNotifications(userId)

    override suspend fun postNotification(request: PostNotificationsRequest) = apiSpec.postNotification(request)

    override suspend fun postNotificationUser(request: NotificationUserRequest) = apiSpec.postNotificationUser(request)

    /**
     * Both arguments go into a LogoutRequest in this order.
     */
    override suspend fun logout(userId: String, stopFlag: String) = apiSpec.logout(LogoutRequest(userId, stopFlag))

    override suspend fun linkComId(request: LinkComIdRequest) = apiSpec.linkComId(request)

    /**
     * yield lets other coroutines on the same dispatcher run and throws CancellationException if
     * the caller has been cancelled; no request is sent.
     */
    override suspend fun throttle() = yield()

    /**
     * The eight dto fields go positionally into AddMySpotRequest; a response without spotNo makes
     * checkNotNull throw IllegalStateException, so a returned String is never null.
     */
    override suspend fun addMySpt(dto: CreateMySpotDto): String = checkNotNull(
        apiSpec.addMySpot(
            AddMySpotRequest(dto.lat, dto.lng, dto.msname, dto.name, dto.address, dto.catCd, dto.mobPointCd, dto.trsType)
        ).spotNo
    )

    /**
     * The service's response is dropped; only an exception thrown by the call reaches the caller.
     */
    override suspend fun deleteMySpt(id: String) {
        apiSpec.deleteMySpot(id)
    }

    /**
     * A null spotList becomes an empty list, so callers never see null.
     */
    override suspend fun mySpts(): List<MySpotDto> = apiSpec.getMySpotList().spotList.orEmpty()

    /**
     * The id and the dto travel together in one UpdateMySpotRequest; the response is discarded.
     */
    override suspend fun updateMySpt(id: String, dto: UpdateMySpotDto) {
        apiSpec.updateMySpot(UpdateMySpotRequest(id, dto))
    }

    override suspend fun saveTelNo(loginId: String, password: String) = apiSpec.saveTelNo(SaveTelNoRequest(loginId, password))

    override suspend fun addMemo(memo: AddMemo) = apiSpec.addMemo(memo)

    /**
     * The vararg array becomes a list before it is sent; calling with no ids sends an empty list.
     */
    override suspend fun joinCodes(vararg ids: String) = apiSpec.joinCodes(ids.toList())

    override suspend fun updateMemo(id: String, memo: UpdateMemoDto) = apiSpec.updateMemo(id, memo)

    override suspend fun ticketUsageQrInfo(request: TicketUsageQrInfoRequest) = apiSpec.ticketUsageQrInfo(request)

    override suspend fun ticketActivations(request: TicketActivationsRequest) = apiSpec.ticketActivations(request)

    override suspend fun ticketActivationsInputCode(request: TicketActivationsInputCodeRequest) = apiSpec.ticketActivationsInputCode(request)

    override suspend fun getTransportationReservationBizList(areaCodes: List<String>) = apiSpec.getTransportationReservationBizList(areaCodes)

    override suspend fun deleteCyroTixDeviceCancel(request: DeleteCyroTixDeviceCancelRequest) = apiSpec.deleteCyroTixDeviceCancel(request)

    override suspend fun postCyroTixDeviceStart(request: PostCyroTixDeviceStartRequest) = apiSpec.postCyroTixDeviceStart(request)

    override suspend fun putReceiveCyroTixDevice(request: ReceiveCyroTixDeviceRequest) = apiSpec.putReceiveCyroTixDevice(request)

    override suspend fun ticketActivationsQRInfo(request: TicketActivationsQRInfoRequest) = apiSpec.ticketActivationsQRInfo(request)

    override suspend fun postTicketPurchases(request: PostTicketPurchasesRequest) = apiSpec.postTicketPurchases(request)

    /**
     * Takes the same request type as postTicketPurchases; which endpoint receives it depends only
     * on which of the two methods the caller picks.
     */
    override suspend fun postTicketPurchasesPayPay(request: PostTicketPurchasesRequest) = apiSpec.postTicketPurchasesPayPay(request)

    override suspend fun postGenerateTokenTicketPurchase(request: TicketPurchaseGenerateTokenRequest) = apiSpec.postGenerateTokenTicketPurchase(request)

    override suspend fun postGenerateTokenTicketRefund() = apiSpec.postGenerateTokenTicketRefund()

    override suspend fun checkPaymentResult(request: PostPaymentResultCheckRequest) = apiSpec.checkPaymentResult(request)

    override suspend fun cancelPaymentResult(request: PaymentResultCancelRequest) = apiSpec.cancelPaymentResult(request)

    override suspend fun postUseCoupon(request: PostUseCouponShowRequest): CouponUsingResult {
        // Unlike most pass-through calls, a failed response throws ApiException here before any
        // result is built.
        val response = apiSpec.postUseCoupon(request)
        if (!response.isSuccessful) throw ApiException(response.procMsg, response = response)
        // Because failures throw above, the first argument is always true on this path; the other
        // fields are copied from the response as received.
        return CouponUsingResult(
            true, response.procCode, response.detailCode, response.procMsg, response.procMsgTitle, response.msg,
            response.usedAt,
        )
    }

    override suspend fun getCountries(language: String) = apiSpec.getCountries(language)

    /**
     * A null cursor is handed to the service as is.
     */
    override suspend fun getInquiryChat(cursor: String?) = apiSpec.getInquiryChat(cursor)

    override suspend fun getInquiryChatSince(id: String) = apiSpec.getInquiryChatSince(id)

    override suspend fun postInquiryChat(request: app.chatmodel.PostInquiryChatRequest) = apiSpec.postInquiryChat(request)

    override suspend fun sendAuthMail(request: SendAuthMailRequest) = apiSpec.sendAuthMail(request)

    override suspend fun checkAuthMail(request: CheckAuthMailRequest) = apiSpec.checkAuthMail(request)

    override suspend fun sendSms(request: SendSmsRequest) = apiSpec.sendSms(request)

    override suspend fun checkSms(request: CheckSmsRequest) = apiSpec.checkSms(request)

    override suspend fun saveTwoStepAuth() = apiSpec.saveTwoStepAuth()

    override suspend fun getMyRouteAgreement(type: String, country: String) = apiSpec.getMyRouteAgreement(type, country)

    override suspend fun postMyRouteAgreement(request: PostMyRouteAgreementRequest) = apiSpec.postMyRouteAgreement(request)

    /** Also kept as TransitUseSource's copy, which TransitUseRepository.fetchSections reads apart from this client. */
    override suspend fun getTransitUse() = apiSpec.getTransitUse(GetTransitUseRequest(null)).also { TransitUseSource.latest = it }

    /**
     * Saving does not refresh TransitUseSource.latest; only getTransitUse writes it.
     */
    override suspend fun saveTransitUse(request: SaveTransitUseRequest) = apiSpec.saveTransitUse(request)

    override suspend fun registerCampaignAccount(request: CampaignRegistAccountRequest) = apiSpec.registerCampaignAccount(request).also {
        if (!it.isSuccessful) throw ApiException(it.procMsg, response = it)
    }

    override suspend fun getCampaigns(type: String) = apiSpec.getCampaigns(type).also {
        if (!it.isSuccessful) throw ApiException(it.procMsg, response = it)
    }

    override suspend fun getCampaignDetail(id: Int) = apiSpec.getCampaignDetail(id).also {
        if (!it.isSuccessful) throw ApiException(it.procMsg, response = it)
    }

    override suspend fun addMyStationInfo(request: AddMyStationInfoRequest) = apiSpec.addMyStationInfo(request)

    override suspend fun deleteMyStationInfo(id: Int) = apiSpec.deleteMyStationInfo(id)

    override suspend fun getBusStationSearch(linkIconFileName: String, lon: String, lat: String) =
        apiSpec.getBusStationSearch(linkIconFileName, lon, lat)

    override suspend fun nearestSearch(request: NearestSearchRequest) = apiSpec.nearestSearch(request)

    override suspend fun getMyStationInfo() = apiSpec.getMyStationInfo()

    override suspend fun getTrainOperation(id: String) = apiSpec.getTrainOperation(id)

    override suspend fun getSavedInfoList() = apiSpec.getSavedInfoList()

    override suspend fun updateMyStationDisplayNo(request: UpdateMyStationDisplayNoRequest) = apiSpec.updateMyStationDisplayNo(request)

    /**
     * The two arguments go to getPosAddress in the same order.
     */
    override suspend fun loadPoiAddress(ido: String, keido: String) = apiSpec.getPosAddress(ido, keido)

    override suspend fun loadTrsList(bannerUrl: String, contentType: String, mainTitle: String, size: String, filter: String?, lat: String?, lon: String?) =
        apiSpec.getTransportationFacility(bannerUrl, contentType, mainTitle, size, filter, lat, lon)

    override suspend fun loadTrsDetailList(codes: String) = apiSpec.getTransportationFacilityDetail(codes)

    /** The same search as ServiceCallLambda's kind 0 (id "101"). */
    override suspend fun loadBizCompanyListInRange(distance: String, latitude: String, longitude: String) =
        apiSpec.getBizCompanyListInRange("101", distance, latitude, longitude)

    /**
     * The commuter-pass REST calls that GaldeBexRepository sends by their request: an application
     * (multipart: the code, each settings list as JSON, each certificate image given) or its
     * withdrawal.
     */
    suspend fun simpleRequest(request: Any): BaseResponse = when (request) {
        is CPApplicationRequest -> apiSpec.postCPApplication(
            listOfNotNull(
                MultipartBody.Part.createFormData("galdeBexCd", request.galdeBexCd),
                MultipartBody.Part.createFormData("galdeBexSetting", Gson().toJson(request.galdeBexSetting)),
                MultipartBody.Part.createFormData("userSetting", Gson().toJson(request.userSetting)),
                MultipartBody.Part.createFormData("certificateSetting", Gson().toJson(request.certificateSetting)),
                request.certificateImage1?.let {
                    MultipartBody.Part.createFormData("certificateImage1", it.name, it.asRequestBody("image/*".toMediaType()))
                },
                request.certificateImage2?.let {
                    // With both images null, the multipart list holds only the four text parts:
                    // the code and the three settings serialized by Gson.
                    MultipartBody.Part.createFormData("certificateImage2", it.name, it.asRequestBody("image/*".toMediaType()))
                },
            )
        )
        is CPDeleteApplicationRequest -> apiSpec.deleteCPApplication(request)
        else -> throw IllegalArgumentException("No REST call for ${request::class.java.simpleName}")
    }

    /**
     * Tuning for withRetry; no other method reads these.
     */
    private companion object {
        /**
         * Total attempts, the first included, so the guarded loop runs RETRIES - 1 times before
         * the final unguarded call.
         */
        const val RETRIES = 3
        /**
         * Base wait in milliseconds, multiplied by the attempt index plus one.
         */
        const val RETRY_DELAY_MS = 300L
    }
}
