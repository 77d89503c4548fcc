/*
 * Declares the app's REST calls as a Retrofit service interface. Retrofit builds the
 * implementation, and each suspend method sends one request and returns the converted response
 * body. GET methods put their arguments in the query string. Most POST methods send one request
 * object through the converter as the body, though a few send no body or a bare list. Three
 * methods (saveTelNo, joinCodes and login) return ErrorBody alone, so only its five result fields
 * come back. Because the methods suspend, a status outside 2xx surfaces as Retrofit's
 * HttpException and a network failure as an IOException, so callers handle those besides reading
 * the result fields.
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
import zallato.`fun`.myroute.data.client.rest.request.GetTransitUseRequest
import zallato.`fun`.myroute.data.client.rest.request.SaveTransitUseRequest
import zallato.`fun`.myroute.data.client.rest.response.GetTransitUseResponse
import zallato.`fun`.myroute.data.client.rest.response.SaveTransitUseResponse
import zallato.`fun`.myroute.data.client.rest.request.PostMyRouteAgreementRequest
import zallato.`fun`.myroute.data.client.rest.response.GetMyRouteAgreementResponse
import zallato.`fun`.myroute.data.client.rest.response.PostMyRouteAgreementResponse
import retrofit2.http.PUT
import retrofit2.http.HTTP
import zallato.`fun`.myroute.data.client.rest.response.PutReceiveCyroTixDeviceResponse
import zallato.`fun`.myroute.data.client.rest.response.PostChangeDeviceStartResponse
import zallato.`fun`.myroute.data.client.rest.response.DeleteCyroTixDeviceCancelResponse
import zallato.`fun`.myroute.data.client.rest.request.ReceiveCyroTixDeviceRequest
import zallato.`fun`.myroute.data.client.rest.request.PostCyroTixDeviceStartRequest
import zallato.`fun`.myroute.data.client.rest.request.DeleteCyroTixDeviceCancelRequest
import zallato.`fun`.myroute.data.client.rest.response.TransportationReservationBizListResponse
import zallato.`fun`.myroute.data.client.rest.request.LogoutRequest
import zallato.`fun`.myroute.data.client.rest.request.LinkComIdRequest
import zallato.`fun`.myroute.data.client.rest.response.LinkComIdResponse
import zallato.`fun`.myroute.data.client.rest.request.NotificationUserRequest
import zallato.`fun`.myroute.data.client.rest.request.PostContentsRequest
import zallato.`fun`.myroute.data.client.rest.request.PostNotificationSettingRequest
import zallato.`fun`.myroute.data.client.rest.request.PostNotificationsRequest
import zallato.`fun`.myroute.data.client.rest.request.SaveProfileRequest
import zallato.`fun`.myroute.data.client.rest.request.SaveTelNoRequest
import zallato.`fun`.myroute.data.client.rest.request.CheckAuthMailRequest
import zallato.`fun`.myroute.data.client.rest.request.SendAuthMailRequest
import zallato.`fun`.myroute.data.client.rest.request.SendSmsRequest
import zallato.`fun`.myroute.data.client.rest.response.CheckAuthMailResponse
import zallato.`fun`.myroute.data.client.rest.response.GetCountriesResponse
import zallato.`fun`.myroute.data.client.rest.response.SendAuthMailResponse
import zallato.`fun`.myroute.data.client.rest.response.SendSmsResponse
import zallato.`fun`.myroute.data.client.rest.response.AddressResponse
import zallato.`fun`.myroute.data.client.rest.response.GetContentsResponse
import zallato.`fun`.myroute.data.client.rest.response.GetGuestProfileResponse
import zallato.`fun`.myroute.data.client.rest.response.GetNotificationSettingResponse
import zallato.`fun`.myroute.data.client.rest.response.GetNotificationsResponse
import zallato.`fun`.myroute.data.client.rest.response.GetProfileResponse
import zallato.`fun`.myroute.data.client.rest.response.GetTwoStepAuthResponse
import zallato.`fun`.myroute.data.client.rest.response.GetUserAttributeResponse
import zallato.`fun`.myroute.data.client.rest.response.LogoutResponse
import zallato.`fun`.myroute.data.client.rest.response.NotificationUserResponse
import zallato.`fun`.myroute.data.client.rest.response.PostContentsResponse
import zallato.`fun`.myroute.data.client.rest.response.PostNotificationSettingResponse
import zallato.`fun`.myroute.data.client.rest.response.PostNotificationsResponse
import zallato.`fun`.myroute.data.client.rest.response.SaveProfileResponse
import zallato.`fun`.myroute.data.client.rest.request.AddMySpotRequest
import zallato.`fun`.myroute.data.client.rest.request.UpdateMySpotRequest
import zallato.`fun`.myroute.data.client.rest.response.AddMySpotResponse
import zallato.`fun`.myroute.data.client.rest.response.DeleteMySpotResponse
import zallato.`fun`.myroute.data.client.rest.response.MySpotListResponse
import zallato.`fun`.myroute.data.client.rest.response.UpdateMySpotResponse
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
import zallato.`fun`.myroute.data.client.rest.response.TicketCommonResponse
import zallato.`fun`.myroute.data.client.rest.request.TicketRefundRequest
import zallato.`fun`.myroute.data.client.rest.response.PostPaymentResultCheckResponse
import zallato.`fun`.myroute.data.client.rest.response.PaymentResultCancelResponse
import app.ticket5.TicketActivationResult
import app.ticket5.TaxiCompanyList
import app.ticket5.AddMemo
import app.ticket5.PaymentRecord
import app.ticket5.UpdateMemoDto
import java.math.BigDecimal
import java.time.OffsetDateTime
import zallato.`fun`.myroute.data.client.rest.request.GetDocomoBSBicycleReservedRequest
import zallato.`fun`.myroute.data.client.rest.request.GetDocomoBSUsageInfosRequest
import zallato.`fun`.myroute.data.client.rest.request.PostDocomoBSBicyclePreReservedRequest
import zallato.`fun`.myroute.data.client.rest.request.SaveToyotaWalletAccessTokenRequest
import zallato.`fun`.myroute.data.client.rest.request.UnlockDocomoBSBicycleRequest
import zallato.`fun`.myroute.data.client.rest.response.GetBizCompanyListInRangeResponse
import zallato.`fun`.myroute.data.client.rest.response.GetBusStationSearchResponse
import zallato.`fun`.myroute.data.client.rest.response.GetNearestSearchResponse
import zallato.`fun`.myroute.data.client.rest.request.NearestSearchRequest
import zallato.`fun`.myroute.data.client.rest.response.DocomoBSBicycleReservedCancelResponse
import zallato.`fun`.myroute.data.client.rest.response.GetDocomoBSBicycleReservedResponse
import zallato.`fun`.myroute.data.client.rest.response.GetDocomoBSUsageInfosResponse
import zallato.`fun`.myroute.data.client.rest.response.GetPoiSearchResponse
import zallato.`fun`.myroute.data.client.rest.response.PostDocomoBSBicyclePreReservedResponse
import zallato.`fun`.myroute.data.client.rest.response.SaveToyotaWalletAccessTokenResponse
import zallato.`fun`.myroute.data.client.rest.response.UnlockDocomoBSBicycleResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Multipart
import retrofit2.http.Part
import okhttp3.MultipartBody
import zallato.`fun`.myroute.data.client.rest.request.CPDeleteApplicationRequest
import zallato.`fun`.myroute.data.client.rest.response.CPApplicationResponse
import zallato.`fun`.myroute.data.client.rest.response.CPDeleteApplicationResponse
import zallato.`fun`.myroute.data.client.rest.request.AddMyStationInfoRequest
import zallato.`fun`.myroute.data.client.rest.request.UpdateMyStationDisplayNoRequest
import zallato.`fun`.myroute.data.client.rest.response.AddMyStationInfoResponse
import zallato.`fun`.myroute.data.client.rest.response.DeleteMyStationInfoResponse
import zallato.`fun`.myroute.data.client.rest.response.GetFeatureAllResponse
import zallato.`fun`.myroute.data.client.rest.response.GetFeatureDetailResponse
import zallato.`fun`.myroute.data.client.rest.response.GetMyStationInfoResponse
import zallato.`fun`.myroute.data.client.rest.response.GetPosAddressResponse
import zallato.`fun`.myroute.data.client.rest.response.GetTransportationFacilityDetailResponse
import zallato.`fun`.myroute.data.client.rest.response.GetTransportationFacilityResponse
import zallato.`fun`.myroute.data.client.rest.response.GetSavedInfoListResponse
import zallato.`fun`.myroute.data.client.rest.response.GetTrainOperationResponse
import zallato.`fun`.myroute.data.client.rest.response.UpdateMyStationDisplayNoResponse

/**
 * The REST endpoints the app calls, each at api/ plus its name; a response's procCode tells
 * success ("000") from a failure the server explains in procMsg.
 */
interface ApiSpec {

    @GET("api/GetAddress")
    suspend fun getAddress(
        @Query("lat") lat: String,
        @Query("lng") lng: String,
        @Query("level") level: String?,
    ): AddressResponse

    /**
     * Uses the same lat and lng query pair as getAddress, without a level; both are required
     * non-null strings.
     */
    @GET("api/GetUserAttribute")
    suspend fun getUserAttribute(
        @Query("lat") lat: String,
        @Query("lng") lng: String,
    ): GetUserAttributeResponse

    @GET("api/GetContents")
    suspend fun getContents(): GetContentsResponse

    @POST("api/PostContents")
    suspend fun postContents(@Body request: PostContentsRequest): PostContentsResponse

    @GET("api/GetProfile")
    suspend fun getProfile(): GetProfileResponse

    @GET("api/GetTwoStepAuth")
    suspend fun getTwoStepAuth(): GetTwoStepAuthResponse

    /**
     * Unlike getProfile, which takes no argument, the guest profile is looked up by the serial
     * sent in the query string.
     */
    @GET("api/GetGuestProfile")
    suspend fun getGuestProfile(@Query("serial") serial: String): GetGuestProfileResponse

    @POST("api/SaveProfile")
    suspend fun saveProfile(@Body request: SaveProfileRequest): SaveProfileResponse

    /**
     * Reads the settings with no parameter. The write side, postNotificationSettings, takes its
     * own request type rather than this response type, so a caller converts between the two.
     */
    @GET("api/GetNotificationSetting")
    suspend fun getNotificationSettings(): GetNotificationSettingResponse

    @POST("api/PostNotificationSetting")
    suspend fun postNotificationSettings(@Body request: PostNotificationSettingRequest): PostNotificationSettingResponse

    /**
     * The user id goes in the query string here, while postNotification sends its data as a
     * request body.
     */
    @GET("api/GetNotifications")
    suspend fun getNotifications(@Query("userId") userId: String): GetNotificationsResponse

    @POST("api/PostNotifications")
    suspend fun postNotification(@Body request: PostNotificationsRequest): PostNotificationsResponse

    @POST("api/NotificationUser")
    suspend fun postNotificationUser(@Body request: NotificationUserRequest): NotificationUserResponse

    @POST("api/LinkComId")
    suspend fun linkComId(@Body request: LinkComIdRequest): LinkComIdResponse

    @POST("api/Logout")
    suspend fun logout(@Body request: LogoutRequest): LogoutResponse

    @POST("api/AddMySpot")
    suspend fun addMySpot(@Body request: AddMySpotRequest): AddMySpotResponse

    @POST("api/DeleteMySpot")
    suspend fun deleteMySpot(@Query("spotNo") spotNo: String): DeleteMySpotResponse

    @GET("api/GetMySpotList")
    suspend fun getMySpotList(): MySpotListResponse

    @POST("api/UpdateMySpot")
    suspend fun updateMySpot(@Body request: UpdateMySpotRequest): UpdateMySpotResponse

    /**
     * Answers with ErrorBody, so the five result fields are all the caller gets back, and success
     * has to be read from them.
     */
    @POST("api/SaveTelNo")
    suspend fun saveTelNo(@Body request: SaveTelNoRequest): ErrorBody

    /**
     * Creates a memo from AddMemo and answers with a PaymentRecord, the same type that updateMemo
     * returns.
     */
    @POST("api/AddMemo")
    suspend fun addMemo(@Body request: AddMemo): PaymentRecord

    /**
     * The bare list is the whole body, with no wrapping object around it. An empty list still
     * sends a request.
     */
    @POST("api/JoinCodes")
    suspend fun joinCodes(@Body ids: List<String>): ErrorBody

    /**
     * Mixes a query parameter with a body: id picks the memo and UpdateMemoDto carries the
     * changes, so both must refer to the same record.
     */
    @POST("api/UpdateMemo")
    suspend fun updateMemo(@Query("id") id: String, @Body request: UpdateMemoDto): PaymentRecord

    @GET("api/GetCountries")
    suspend fun getCountries(@Query("language") language: String): GetCountriesResponse

    /**
     * A null cursor is dropped from the URL, so the request then goes out with no cursor key at
     * all. A non-null one is sent exactly as given.
     */
    @GET("api/GetInquiryChat")
    suspend fun getInquiryChat(@Query("cursor") cursor: String?): app.chatmodel.ChatHistory

    /**
     * Takes an id instead of a cursor. Both chat reads return ChatHistory, so their results can be
     * handled by the same code.
     */
    @GET("api/GetInquiryChatSince")
    suspend fun getInquiryChatSince(@Query("id") id: String): app.chatmodel.ChatHistory

    @POST("api/PostInquiryChat")
    suspend fun postInquiryChat(@Body request: app.chatmodel.PostInquiryChatRequest): app.chatmodel.PostInquiryChatResponse

    @POST("api/SendAuthMail")
    suspend fun sendAuthMail(@Body request: SendAuthMailRequest): SendAuthMailResponse

    @POST("api/CheckAuthMail")
    suspend fun checkAuthMail(@Body request: CheckAuthMailRequest): CheckAuthMailResponse

    @POST("api/SendSms")
    suspend fun sendSms(@Body request: SendSmsRequest): SendSmsResponse

    /**
     * The signature passes nothing to the server, neither body nor parameter. Whatever it saves is
     * decided by the server alone.
     */
    @POST("api/SaveTwoStepAuth")
    suspend fun saveTwoStepAuth(): SaveTwoStepAuthResponse

    @POST("api/CheckSms")
    suspend fun checkSms(@Body request: CheckSmsRequest): CheckSmsResponse

    /**
     * Both keys are required strings. An empty country is still sent as an empty country value
     * rather than left out, since only null values are skipped.
     */
    @GET("api/GetMyRouteAgreement")
    suspend fun getMyRouteAgreement(@Query("type") type: String, @Query("country") country: String): GetMyRouteAgreementResponse

    @POST("api/PostMyRouteAgreement")
    suspend fun postMyRouteAgreement(@Body request: PostMyRouteAgreementRequest): PostMyRouteAgreementResponse

    @POST("api/GetTransitUse")
    suspend fun getTransitUse(@Body request: GetTransitUseRequest): GetTransitUseResponse

    @POST("api/SaveTransitUse")
    suspend fun saveTransitUse(@Body request: SaveTransitUseRequest): SaveTransitUseResponse

    @POST("api/CampaignRegistAccount")
    suspend fun registerCampaignAccount(@Body request: CampaignRegistAccountRequest): CampaignRegistAccountResponse

    /**
     * Campaigns are listed by a type string. A single campaign is then fetched through
     * getCampaignDetail, which sends its id as an Int query value.
     */
    @GET("api/GetCampaigns")
    suspend fun getCampaigns(@Query("type") type: String): GetCampaignsResponse

    @GET("api/GetCampaignsDetail")
    suspend fun getCampaignDetail(@Query("id") id: Int): GetCampaignsDetailResponse

    @POST("api/AddMyStationInfo")
    suspend fun addMyStationInfo(@Body request: AddMyStationInfoRequest): AddMyStationInfoResponse

    /**
     * Like deleteMySpot, this is a POST whose Int id goes in the query string and whose method
     * declares no body.
     */
    @POST("api/DeleteMyStationInfo")
    suspend fun deleteMyStationInfo(@Query("id") id: Int): DeleteMyStationInfoResponse

    /**
     * Shares the api/GetBusStationSearch path with searchBusStations. This one sends an icon file
     * name with a position, while searchBusStations sends a name, level and start id. Here lon
     * comes before lat, so argument order matters.
     */
    @GET("api/GetBusStationSearch")
    suspend fun getBusStationSearch(
        @Query("linkIconFileName") linkIconFileName: String,
        @Query("lon") lon: String,
        @Query("lat") lat: String,
    ): GetBusStationSearchResponse

    @GET("api/GetMyStationInfo")
    suspend fun getMyStationInfo(): GetMyStationInfoResponse

    @GET("api/GetTrainOperation")
    suspend fun getTrainOperation(@Query("id") id: String): GetTrainOperationResponse

    @GET("api/GetSavedInfoList")
    suspend fun getSavedInfoList(): GetSavedInfoListResponse

    /**
     * The new display order goes in a request object rather than as query values.
     */
    @POST("api/UpdateMyStationDisplayNo")
    suspend fun updateMyStationDisplayNo(@Body request: UpdateMyStationDisplayNoRequest): UpdateMyStationDisplayNoResponse

    /**
     * A POST without parameters that answers with ErrorBody alone, so a caller learns only the
     * result fields from it.
     */
    @POST("api/Login")
    suspend fun login(): ErrorBody

    /**
     * Every parameter is nullable and each null one is omitted, so any subset of them can be sent.
     * Non-string values are written with toString unless a converter factory supplies a string
     * converter. For example, BigDecimal("35.170") goes out as 35.170, keeping its scale.
     */
    @GET("api/TaxiBizList")
    suspend fun taxiBizList(
        @Query("fromLat") fromLat: BigDecimal?,
        @Query("fromLng") fromLng: BigDecimal?,
        @Query("toLat") toLat: BigDecimal?,
        @Query("toLng") toLng: BigDecimal?,
        @Query("requestTime") requestTime: OffsetDateTime?,
        @Query("fromStationCode") fromStationCode: String?,
        @Query("toStationCode") toStationCode: String?,
    ): TaxiCompanyList

    @POST("api/TicketUsageQrInfo")
    suspend fun ticketUsageQrInfo(@Body request: TicketUsageQrInfoRequest): TicketUsageQrInfoResponse

    /**
     * One of three activation calls: by request object, by an input code and by QR info. All three
     * return TicketActivationResult, so one result handler can serve each of them.
     */
    @POST("api/TicketActivations")
    suspend fun ticketActivations(@Body request: TicketActivationsRequest): TicketActivationResult

    @POST("api/TicketActivationsInputCode")
    suspend fun ticketActivationsInputCode(@Body request: TicketActivationsInputCodeRequest): TicketActivationResult

    /**
     * Although named Get, this is a POST whose body is only the list of area codes, passed to the
     * converter without a wrapper.
     */
    @POST("api/GetTransportationReservationBizList")
    suspend fun getTransportationReservationBizList(@Body areaCodes: List<String>): TransportationReservationBizListResponse

    @HTTP(method = "DELETE", path = "api/CyroTixDeviceCancel", hasBody = true)
    suspend fun deleteCyroTixDeviceCancel(@Body request: DeleteCyroTixDeviceCancelRequest): DeleteCyroTixDeviceCancelResponse

    @POST("api/CyroTixDeviceStart")
    suspend fun postCyroTixDeviceStart(@Body request: PostCyroTixDeviceStartRequest): PostChangeDeviceStartResponse

    /**
     * One of three device endpoints, each with its own verb: POST for start, this PUT for receive,
     * and the DELETE above for cancel.
     */
    @PUT("api/ReceiveCyroTixDevice")
    suspend fun putReceiveCyroTixDevice(@Body request: ReceiveCyroTixDeviceRequest): PutReceiveCyroTixDeviceResponse

    @POST("api/TicketActivationsQRInfo")
    suspend fun ticketActivationsQRInfo(@Body request: TicketActivationsQRInfoRequest): TicketActivationResult

    /**
     * Both purchase endpoints take the same PostTicketPurchasesRequest but answer with different
     * response types. The endpoint the caller picks therefore decides how the reply is parsed.
     */
    @POST("api/PostTicketPurchases")
    suspend fun postTicketPurchases(@Body request: PostTicketPurchasesRequest): PostTicketPurchasesResponse

    @POST("api/PostTicketPurchasesPayPay")
    suspend fun postTicketPurchasesPayPay(@Body request: PostTicketPurchasesRequest): PostTicketPurchasesPayPayResponse

    @POST("api/PostGenerateTokenTicketPurchase")
    suspend fun postGenerateTokenTicketPurchase(@Body request: TicketPurchaseGenerateTokenRequest): PostGenerateTokenTicketPurchaseResponse

    /**
     * The refund token request sends no body, unlike the purchase token call above it, which takes
     * a TicketPurchaseGenerateTokenRequest.
     */
    @POST("api/PostGenerateTokenTicketRefund")
    suspend fun postGenerateTokenTicketRefund(): PostGenerateTokenTicketRefundResponse

    /**
     * The two refund endpoints share both the TicketRefundRequest and the TicketCommonResponse
     * types. They differ only in path.
     */
    @POST("api/PostTicketRefund")
    suspend fun refundTicketPurchase(@Body request: TicketRefundRequest): TicketCommonResponse

    @POST("api/PostTicketRefundPayPay")
    suspend fun refundTicketPayPay(@Body request: TicketRefundRequest): TicketCommonResponse

    /**
     * Checking and cancelling a payment result use separate request and response types, so each
     * reply carries its own fields.
     */
    @POST("api/CheckPaymentResult")
    suspend fun checkPaymentResult(@Body request: PostPaymentResultCheckRequest): PostPaymentResultCheckResponse

    @POST("api/CancelPaymentResult")
    suspend fun cancelPaymentResult(@Body request: PaymentResultCancelRequest): PaymentResultCancelResponse

    @POST("api/PostUseCoupon")
    suspend fun postUseCoupon(@Body request: PostUseCouponShowRequest): PostUseCouponShowResponse

    /**
     * The Kotlin names latitude and longitude map to the query keys lat and lng. Distance is a
     * plain string, so its unit and format are whatever the caller writes.
     */
    @GET("api/GetBizCompanyListInRange")
    suspend fun getBizCompanyListInRange(
        @Query("id") id: String,
        @Query("distance") distance: String,
        @Query("lat") latitude: String,
        @Query("lng") longitude: String,
    ): GetBizCompanyListInRangeResponse

    /**
     * Same path as getBusStationSearch but a different set of query keys. Which search the server
     * runs depends on the keys sent, not on the method name.
     */
    @GET("api/GetBusStationSearch")
    suspend fun searchBusStations(
        @Query("name") name: String,
        @Query("level") level: String,
        @Query("startId") startId: String,
    ): GetBusStationSearchResponse

    /**
     * The Kotlin names latitude and longitude become lat and lng here as well. The query text is a
     * required string, and an empty one is still sent.
     */
    @GET("api/GetPoiSearch")
    suspend fun searchPoi(
        @Query("lat") latitude: String,
        @Query("lng") longitude: String,
        @Query("query") query: String,
    ): GetPoiSearchResponse

    @POST("api/GetDocomoBSBicycleReserved")
    suspend fun fetchDocomoBicycleReservation(@Body request: GetDocomoBSBicycleReservedRequest): GetDocomoBSBicycleReservedResponse

    /**
     * Cancels with no body or parameter, so the request itself does not say which reservation is
     * meant.
     */
    @POST("api/DocomoBSBicycleReservedCancel")
    suspend fun cancelDocomoBicycleReservation(): DocomoBSBicycleReservedCancelResponse

    @POST("api/GetDocomoBSUsageInfos")
    suspend fun getDocomoBicycleUsageInfos(@Body request: GetDocomoBSUsageInfosRequest): GetDocomoBSUsageInfosResponse

    @POST("api/PostDocomoBSBicyclePreReserved")
    suspend fun preReserveDocomoBicycle(@Body request: PostDocomoBSBicyclePreReservedRequest): PostDocomoBSBicyclePreReservedResponse

    /**
     * The path is api/SaveWalletAccessToken, which is shorter than the method name, so a search
     * for the path will not match the method name.
     */
    @POST("api/SaveWalletAccessToken")
    suspend fun saveToyotaWalletAccessToken(@Body request: SaveToyotaWalletAccessTokenRequest): SaveToyotaWalletAccessTokenResponse

    @POST("api/UnlockDocomoBSBicycle")
    suspend fun unlockDocomoBicycle(@Body request: UnlockDocomoBSBicycleRequest): UnlockDocomoBSBicycleResponse

    /**
     * The date goes under the snake_case key base_date, while the other keys are camelCase. The
     * Kotlin parameter name has no effect on the key.
     */
    @GET("api/GetFeatureAll")
    suspend fun getFeatureSpotList(
        @Query("centerLat") centerLat: String,
        @Query("centerLon") centerLon: String,
        @Query("base_date") baseDate: String,
        @Query("parkingId") parkingId: String,
    ): GetFeatureAllResponse

    /**
     * featureCode and radius are optional and skipped when null. The other four keys, parking id,
     * centre coordinates and base_date, are always sent.
     */
    @GET("api/GetFeatureDetail")
    suspend fun getFeatureSpotDetail(
        @Query("parkingId") parkingId: String,
        @Query("centerLat") centerLat: String,
        @Query("centerLon") centerLon: String,
        @Query("base_date") baseDate: String,
        @Query("featureCode") featureCode: String?,
        @Query("radius") radius: String?,
    ): GetFeatureDetailResponse

    @GET("api/GetPosAddress")
    suspend fun getPosAddress(@Query("lat") lat: String, @Query("lng") lng: String): GetPosAddressResponse

    /**
     * The first four keys are required strings. filter, lat and lon are each dropped when null, so
     * a call without a position sends neither coordinate key.
     */
    @GET("api/GetTransportationFacility")
    suspend fun getTransportationFacility(
        @Query("bannerUrl") bannerUrl: String,
        @Query("contentType") contentType: String,
        @Query("mainTitle") mainTitle: String,
        @Query("size") size: String,
        @Query("filter") filter: String?,
        @Query("lat") lat: String?,
        @Query("lon") lon: String?,
    ): GetTransportationFacilityResponse

    /**
     * All the codes travel in one query value, so the caller joins any list of codes before the
     * call.
     */
    @GET("api/GetTransportationFacilityDetail")
    suspend fun getTransportationFacilityDetail(@Query("codes") codes: String): GetTransportationFacilityDetailResponse

    /** A commuter-pass application: its settings as JSON parts and the two certificate images. */
    @Multipart
    @POST("api/CPApplication")
    suspend fun postCPApplication(@Part parts: List<MultipartBody.Part>): CPApplicationResponse

    /**
     * Deleting an application uses an ordinary JSON-style request object, unlike postCPApplication
     * above, which sends multipart parts.
     */
    @POST("api/CPDeleteApplication")
    suspend fun deleteCPApplication(@Body request: CPDeleteApplicationRequest): CPDeleteApplicationResponse

    /**
     * The route list and route detail searches take separate request types, so a detail request is
     * built by the caller rather than passed on from the list request.
     */
    @POST("api/SearchRouteList")
    suspend fun searchRouteList(@Body request: SearchRouteListRequest): SearchRouteListResponse

    @POST("api/SearchRouteDetail")
    suspend fun searchRouteDetail(@Body request: SearchRouteDetailRequest): SearchRouteDetailResponse

    @POST("api/GetPolyline")
    suspend fun getPolyline(@Body request: GetPolylineRequest): GetPolylineResponse

    @POST("api/GetBusLocationInfo")
    suspend fun getBusLocationInfo(@Body request: GetBusLocationInfoRequest): GetBusLocationInfoResponse

    /**
     * desTime is the only optional key and is omitted when null. mobKey, informationUpdatedType
     * and depTime are always sent.
     */
    @GET("api/GetBusOperationStatus")
    suspend fun getBusOperationStatus(
        @Query("mobKey") mobKey: String,
        @Query("informationUpdatedType") informationUpdatedType: String,
        @Query("depTime") depTime: String,
        @Query("desTime") desTime: String?,
    ): GetBusOperationStatusResponse

    /**
     * The stop stations of a route section are requested by a body object rather than by query
     * keys.
     */
    @POST("api/GetRouteSectionStopStation")
    suspend fun getRouteSectionStopStations(@Body request: GetRouteSectionStopStationRequest): GetRouteSectionStopStationResponse

    /**
     * Unlike the query-string searches above it, this search sends a NearestSearchRequest body,
     * and it answers with GetNearestSearchResponse.
     */
    @POST("api/NearestSearch")
    suspend fun nearestSearch(@Body request: NearestSearchRequest): GetNearestSearchResponse
}
