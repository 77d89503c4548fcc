/*
 * Declares the suspend calls made to the remote API for profiles, notifications, my spots, memos,
 * tickets and payments, device change, inquiry chat, mail and SMS verification, agreements,
 * campaigns, my stations, and route and bus data. Each call takes either a request object or plain
 * string or Int parameters and resolves to a typed response or domain object. Only
 * getRouteSectionStopStation has a body here. It casts the receiver to RouteSectionApiImpl and
 * runs an address lookup through withRetry, so that path works with that implementation alone.
 */
package api.request

import zallato.`fun`.myroute.data.client.rest.response.SaveTwoStepAuthResponse
import zallato.`fun`.myroute.data.client.rest.response.CheckSmsResponse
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
import zallato.`fun`.myroute.data.client.rest.response.GetCampaignsDetailResponse
import zallato.`fun`.myroute.data.client.rest.response.GetCampaignsResponse
import zallato.`fun`.myroute.data.client.rest.response.CampaignRegistAccountResponse
import zallato.`fun`.myroute.data.client.rest.request.CampaignRegistAccountRequest
import zallato.`fun`.myroute.data.client.rest.request.SaveTransitUseRequest
import zallato.`fun`.myroute.data.client.rest.response.GetTransitUseResponse
import zallato.`fun`.myroute.data.client.rest.response.SaveTransitUseResponse
import zallato.`fun`.myroute.data.client.rest.request.PostMyRouteAgreementRequest
import zallato.`fun`.myroute.data.client.rest.response.GetMyRouteAgreementResponse
import zallato.`fun`.myroute.data.client.rest.response.PostMyRouteAgreementResponse
import zallato.`fun`.myroute.data.client.rest.response.PutReceiveCyroTixDeviceResponse
import zallato.`fun`.myroute.data.client.rest.response.PostChangeDeviceStartResponse
import zallato.`fun`.myroute.data.client.rest.response.DeleteCyroTixDeviceCancelResponse
import zallato.`fun`.myroute.data.client.rest.request.ReceiveCyroTixDeviceRequest
import zallato.`fun`.myroute.data.client.rest.request.PostCyroTixDeviceStartRequest
import zallato.`fun`.myroute.data.client.rest.request.DeleteCyroTixDeviceCancelRequest
import zallato.`fun`.myroute.data.client.rest.response.TransportationReservationBizListResponse
import api.ErrorBody
import zallato.`fun`.myroute.data.client.rest.request.TicketUsageQrInfoRequest
import zallato.`fun`.myroute.data.client.rest.request.TicketActivationsRequest
import zallato.`fun`.myroute.data.client.rest.request.TicketActivationsInputCodeRequest
import zallato.`fun`.myroute.data.client.rest.request.TicketActivationsQRInfoRequest
import zallato.`fun`.myroute.data.client.rest.request.PostTicketPurchasesRequest
import zallato.`fun`.myroute.data.client.rest.request.PostUseCouponShowRequest
import zallato.`fun`.myroute.data.client.rest.request.TicketPurchaseGenerateTokenRequest
import zallato.`fun`.myroute.data.client.rest.request.PostPaymentResultCheckRequest
import zallato.`fun`.myroute.data.client.rest.request.PaymentResultCancelRequest
import zallato.`fun`.myroute.data.client.rest.response.TicketUsageQrInfoResponse
import zallato.`fun`.myroute.data.client.rest.response.PostTicketPurchasesResponse
import zallato.`fun`.myroute.data.client.rest.response.PostTicketPurchasesPayPayResponse
import zallato.`fun`.myroute.data.client.rest.response.PostUseCouponShowResponse
import zallato.`fun`.myroute.data.client.rest.response.PostGenerateTokenTicketPurchaseResponse
import zallato.`fun`.myroute.data.client.rest.response.PostGenerateTokenTicketRefundResponse
import zallato.`fun`.myroute.data.client.rest.response.PostPaymentResultCheckResponse
import zallato.`fun`.myroute.data.client.rest.response.PaymentResultCancelResponse
import app.ticket5.TicketActivationResult
import zallato.`fun`.myroute.data.client.rest.dto.CouponUsingResult
import app.ticket5.AddressDto
import app.ticket5.AddMemo
import app.ticket5.PaymentRecord
import app.ticket5.UpdateMemoDto
import app.ticket5.CreateMySpotDto
import app.ticket5.NotificationSettings
import zallato.`fun`.myroute.data.client.rest.request.NotificationUserRequest
import zallato.`fun`.myroute.data.client.rest.request.PostContentsRequest
import zallato.`fun`.myroute.data.client.rest.request.PostNotificationSettingRequest
import zallato.`fun`.myroute.data.client.rest.request.PostNotificationsRequest
import zallato.`fun`.myroute.data.client.rest.request.SaveProfileRequest
import zallato.`fun`.myroute.data.client.rest.dto.MySpotDto
import zallato.`fun`.myroute.data.client.rest.dto.UpdateMySpotDto
import zallato.`fun`.myroute.data.client.rest.response.GetContentsResponse
import zallato.`fun`.myroute.data.client.rest.response.GetGuestProfileResponse
import zallato.`fun`.myroute.data.client.rest.response.GetNotificationSettingResponse
import zallato.`fun`.myroute.data.client.rest.response.GetNotificationsResponse
import zallato.`fun`.myroute.data.client.rest.response.GetProfileResponse
import zallato.`fun`.myroute.data.client.rest.response.GetTwoStepAuthResponse
import zallato.`fun`.myroute.data.client.rest.response.LogoutResponse
import zallato.`fun`.myroute.data.client.rest.request.LinkComIdRequest
import zallato.`fun`.myroute.data.client.rest.response.LinkComIdResponse
import zallato.`fun`.myroute.data.client.rest.response.NotificationUserResponse
import zallato.`fun`.myroute.data.client.rest.response.PostContentsResponse
import zallato.`fun`.myroute.data.client.rest.response.PostNotificationSettingResponse
import zallato.`fun`.myroute.data.client.rest.response.PostNotificationsResponse
import zallato.`fun`.myroute.data.client.rest.response.SaveProfileResponse
import zallato.`fun`.myroute.data.client.rest.request.CheckAuthMailRequest
import zallato.`fun`.myroute.data.client.rest.request.SendAuthMailRequest
import zallato.`fun`.myroute.data.client.rest.request.SendSmsRequest
import zallato.`fun`.myroute.data.client.rest.response.CheckAuthMailResponse
import zallato.`fun`.myroute.data.client.rest.response.GetCountriesResponse
import zallato.`fun`.myroute.data.client.rest.response.SendAuthMailResponse
import zallato.`fun`.myroute.data.client.rest.response.SendSmsResponse
import zallato.`fun`.myroute.data.client.rest.request.AddMyStationInfoRequest
import zallato.`fun`.myroute.data.client.rest.request.UpdateMyStationDisplayNoRequest
import zallato.`fun`.myroute.data.client.rest.response.AddMyStationInfoResponse
import zallato.`fun`.myroute.data.client.rest.response.DeleteMyStationInfoResponse
import zallato.`fun`.myroute.data.client.rest.response.GetBusStationSearchResponse
import zallato.`fun`.myroute.data.client.rest.response.GetNearestSearchResponse
import zallato.`fun`.myroute.data.client.rest.request.NearestSearchRequest
import zallato.`fun`.myroute.data.client.rest.response.GetMyStationInfoResponse
import zallato.`fun`.myroute.data.client.rest.response.GetBizCompanyListInRangeResponse
import zallato.`fun`.myroute.data.client.rest.response.GetPosAddressResponse
import zallato.`fun`.myroute.data.client.rest.response.GetTransportationFacilityDetailResponse
import zallato.`fun`.myroute.data.client.rest.response.GetTransportationFacilityResponse
import zallato.`fun`.myroute.data.client.rest.response.GetSavedInfoListResponse
import zallato.`fun`.myroute.data.client.rest.response.GetTrainOperationResponse
import zallato.`fun`.myroute.data.client.rest.response.UpdateMyStationDisplayNoResponse

/**
 * Every member is a suspend function, so calls must come from a coroutine or another suspend
 * function; one member has a default body, and an implementing class must supply all the others.
 */
interface RouteSectionApi {

    /**
     * Calls f with an API instance as its receiver and returns whatever f returns, typed by T;
     * this declaration has no body, so any handling around the call is defined by the implementing
     * class.
     */
    suspend fun <T> withRetry(f: suspend RouteSectionApi.() -> T): T

    suspend fun getContents(): GetContentsResponse

    /**
     * Sends a PostContentsRequest, while getContents takes no arguments at all.
     */
    suspend fun postContents(request: PostContentsRequest): PostContentsResponse

    suspend fun getProfile(): GetProfileResponse

    suspend fun getTwoStepAuth(): GetTwoStepAuthResponse

    /**
     * Needs a serial string to select the profile, where getProfile takes nothing.
     */
    suspend fun getGuestProfile(serial: String): GetGuestProfileResponse

    suspend fun saveProfile(request: SaveProfileRequest): SaveProfileResponse

    /**
     * Returns the NotificationSettings domain object itself rather than a response wrapper;
     * writing goes through postNotificationSettings with a request object.
     */
    suspend fun getNotificationSettings(): NotificationSettings

    suspend fun postNotificationSettings(request: PostNotificationSettingRequest): PostNotificationSettingResponse

    /**
     * Takes the user id as a plain string and resolves to GetNotificationsResponse.
     */
    suspend fun getCampaignAndMaintenance(userId: String): GetNotificationsResponse

    suspend fun postNotification(request: PostNotificationsRequest): PostNotificationsResponse

    suspend fun postNotificationUser(request: NotificationUserRequest): NotificationUserResponse

    /**
     * Both userId and stopFlag are untyped strings, so a wrongly formed flag still compiles.
     */
    suspend fun logout(userId: String, stopFlag: String): LogoutResponse

    suspend fun linkComId(request: LinkComIdRequest): LinkComIdResponse

    /** A suspension point before a token read, so a pending session refresh can run first. */
    suspend fun throttle()

    /** Registers a my spot and gives the id the server assigned it. */
    suspend fun addMySpt(dto: CreateMySpotDto): String

    /**
     * deleteMySpt and updateMySpt take the id that addMySpt returns and give back Unit, so the
     * caller gets no result value to inspect.
     */
    suspend fun deleteMySpt(id: String)

    /**
     * Lists spots as MySpotDto, a different type from the CreateMySpotDto and UpdateMySpotDto used
     * for writes.
     */
    suspend fun mySpts(): List<MySpotDto>

    suspend fun updateMySpt(id: String, dto: UpdateMySpotDto)

    /**
     * Takes a login id and password and resolves to an ErrorBody rather than a dedicated response
     * type, as joinCodes also does.
     */
    suspend fun saveTelNo(loginId: String, password: String): ErrorBody

    /**
     * addMemo and updateMemo both resolve to a PaymentRecord; updateMemo also needs the memo's id.
     */
    suspend fun addMemo(memo: AddMemo): PaymentRecord

    /** Deletes the memos with these ids. */
    suspend fun joinCodes(vararg ids: String): ErrorBody

    suspend fun updateMemo(id: String, memo: UpdateMemoDto): PaymentRecord

    suspend fun ticketUsageQrInfo(request: TicketUsageQrInfoRequest): TicketUsageQrInfoResponse

    /**
     * ticketActivations, ticketActivationsInputCode and ticketActivationsQRInfo share the
     * TicketActivationResult return type and differ only in request type, so callers can handle
     * all three results the same way.
     */
    suspend fun ticketActivations(request: TicketActivationsRequest): TicketActivationResult

    suspend fun ticketActivationsInputCode(request: TicketActivationsInputCodeRequest): TicketActivationResult

    /** The transport reservation businesses of these areas. */
    suspend fun getTransportationReservationBizList(areaCodes: List<String>): TransportationReservationBizListResponse

    /** The device change's three steps: end (cancel), start, and receive on the new device. */
    suspend fun deleteCyroTixDeviceCancel(request: DeleteCyroTixDeviceCancelRequest): DeleteCyroTixDeviceCancelResponse

    /**
     * The start step; its response type, PostChangeDeviceStartResponse, does not follow the
     * CyroTix naming of its request.
     */
    suspend fun postCyroTixDeviceStart(request: PostCyroTixDeviceStartRequest): PostChangeDeviceStartResponse

    suspend fun putReceiveCyroTixDevice(request: ReceiveCyroTixDeviceRequest): PutReceiveCyroTixDeviceResponse

    suspend fun ticketActivationsQRInfo(request: TicketActivationsQRInfoRequest): TicketActivationResult

    suspend fun postTicketPurchases(request: PostTicketPurchasesRequest): PostTicketPurchasesResponse

    /**
     * Takes the same PostTicketPurchasesRequest as postTicketPurchases but yields
     * PostTicketPurchasesPayPayResponse, so the method choice decides which response shape comes
     * back.
     */
    suspend fun postTicketPurchasesPayPay(request: PostTicketPurchasesRequest): PostTicketPurchasesPayPayResponse

    suspend fun postGenerateTokenTicketPurchase(request: TicketPurchaseGenerateTokenRequest): PostGenerateTokenTicketPurchaseResponse

    /**
     * Unlike postGenerateTokenTicketPurchase, the refund token call takes no request at all.
     */
    suspend fun postGenerateTokenTicketRefund(): PostGenerateTokenTicketRefundResponse

    suspend fun checkPaymentResult(request: PostPaymentResultCheckRequest): PostPaymentResultCheckResponse

    /**
     * checkPaymentResult and cancelPaymentResult each have their own request and response types.
     */
    suspend fun cancelPaymentResult(request: PaymentResultCancelRequest): PaymentResultCancelResponse

    /** Marks a coupon used; an unsuccessful answer reaches the caller as ApiException with the response. */
    suspend fun postUseCoupon(request: PostUseCouponShowRequest): CouponUsingResult

    /**
     * The language is passed as a plain string.
     */
    suspend fun getCountries(language: String): GetCountriesResponse

    /**
     * The cursor is nullable, so callers may pass none; getInquiryChatSince instead requires an
     * id, and both resolve to ChatHistory.
     */
    suspend fun getInquiryChat(cursor: String?): app.chatmodel.ChatHistory

    suspend fun getInquiryChatSince(id: String): app.chatmodel.ChatHistory

    suspend fun postInquiryChat(request: app.chatmodel.PostInquiryChatRequest): app.chatmodel.PostInquiryChatResponse

    /**
     * Mail verification is split into sendAuthMail and checkAuthMail, each with its own request
     * and response types; SMS follows the same shape with sendSms and checkSms.
     */
    suspend fun sendAuthMail(request: SendAuthMailRequest): SendAuthMailResponse

    suspend fun checkAuthMail(request: CheckAuthMailRequest): CheckAuthMailResponse

    suspend fun sendSms(request: SendSmsRequest): SendSmsResponse

    suspend fun checkSms(request: CheckSmsRequest): CheckSmsResponse

    /**
     * Takes no arguments, unlike the send and check calls above.
     */
    suspend fun saveTwoStepAuth(): SaveTwoStepAuthResponse

    /**
     * type and country are untyped strings.
     */
    suspend fun getMyRouteAgreement(type: String, country: String): GetMyRouteAgreementResponse

    suspend fun postMyRouteAgreement(request: PostMyRouteAgreementRequest): PostMyRouteAgreementResponse

    suspend fun getTransitUse(): GetTransitUseResponse

    /**
     * getTransitUse takes nothing, while saving needs a SaveTransitUseRequest.
     */
    suspend fun saveTransitUse(request: SaveTransitUseRequest): SaveTransitUseResponse

    suspend fun registerCampaignAccount(request: CampaignRegistAccountRequest): CampaignRegistAccountResponse

    suspend fun getCampaigns(type: String): GetCampaignsResponse

    /**
     * Takes an Int id, while getCampaigns selects by a type string.
     */
    suspend fun getCampaignDetail(id: Int): GetCampaignsDetailResponse

    suspend fun addMyStationInfo(request: AddMyStationInfoRequest): AddMyStationInfoResponse

    /**
     * Takes an Int id, unlike the String ids used for my spots and memos.
     */
    suspend fun deleteMyStationInfo(id: Int): DeleteMyStationInfoResponse

    /**
     * The argument order is lon before lat here, while loadBizCompanyListInRange takes latitude
     * before longitude; all are Strings, so a swap still compiles.
     */
    suspend fun getBusStationSearch(linkIconFileName: String, lon: String, lat: String): GetBusStationSearchResponse

    /** The transport spots within range (meters) of a position, nearest first. */
    suspend fun nearestSearch(request: NearestSearchRequest): GetNearestSearchResponse

    suspend fun getMyStationInfo(): GetMyStationInfoResponse

    /**
     * The id is a String, unlike the Int ids of the my-station calls.
     */
    suspend fun getTrainOperation(id: String): GetTrainOperationResponse

    suspend fun getSavedInfoList(): GetSavedInfoListResponse

    suspend fun updateMyStationDisplayNo(request: UpdateMyStationDisplayNoRequest): UpdateMyStationDisplayNoResponse

    /** StationRouteRepository's calls: the address at a position (ido latitude, keido longitude), the facilities and their details, the businesses in range. */
    suspend fun loadPoiAddress(ido: String, keido: String): GetPosAddressResponse

    /**
     * Only filter, lat and lon are nullable; size and the coordinates are passed as strings, not
     * numbers.
     */
    suspend fun loadTrsList(bannerUrl: String, contentType: String, mainTitle: String, size: String, filter: String?, lat: String?, lon: String?): GetTransportationFacilityResponse

    /**
     * All codes travel in a single String parameter.
     */
    suspend fun loadTrsDetailList(codes: String): GetTransportationFacilityDetailResponse

    /**
     * distance and both coordinates are strings, with latitude first.
     */
    suspend fun loadBizCompanyListInRange(distance: String, latitude: String, longitude: String): GetBizCompanyListInRangeResponse

    suspend fun searchRouteList(request: SearchRouteListRequest): SearchRouteListResponse

    suspend fun searchRouteDetail(request: SearchRouteDetailRequest): SearchRouteDetailResponse

    /** The route's line, section by section (GetPolyline). */
    suspend fun getPolyline(routeCode: String): GetPolylineResponse

    suspend fun getBusLocationInfo(request: GetBusLocationInfoRequest): GetBusLocationInfoResponse

    /**
     * Only desTime may be null; mobKey, informationUpdatedType and depTime are required.
     */
    suspend fun getBusOperationStatus(mobKey: String, informationUpdatedType: String, depTime: String, desTime: String?): GetBusOperationStatusResponse

    /** The stations where a route's section stops (GetRouteSectionStopStation). */
    suspend fun getRouteSectionStopStations(routeCode: String, sectionCode: String): GetRouteSectionStopStationResponse

    /**
     * Despite the similar name, this returns an AddressDto built from an address lookup, not a
     * GetRouteSectionStopStationResponse; first and second reach apiSpec.getAddress unchanged. The
     * cast below throws ClassCastException for any implementation other than RouteSectionApiImpl.
     */
    suspend fun getRouteSectionStopStation(first: String, second: String): AddressDto {
        // RouteSectionApiImpl is the only implementation; its API access is used directly
        val repository = this as RouteSectionApiImpl
        // The lookup throws ApiException on an unsuccessful response inside withRetry, and the
        // implementation of withRetry decides what happens next.
        return repository.withRetry { repository.getRouteSectionStopStationCase(first, second) }
    }
}
