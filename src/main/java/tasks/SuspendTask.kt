/*
 * Runs one of many suspend actions, chosen by the integer kind, against the two values captured at
 * construction. Every call to invoke re-reads first and second and casts them to the types that
 * kind's branch expects, so a kind paired with the wrong values fails with a ClassCastException at
 * that branch's first cast. Kinds 0 to 9 update shared state, write to the database or collect
 * flows, and most of them return Unit. The higher kinds mostly send a request through the api of a
 * PaymentRepository and return the response as is. Some of them check the response and throw
 * instead.
 */
package tasks

import androidx.glance.session.SessionWorker
import api.request.PaymentRepository
import api.request.RouteCodes
import app.db.ItemFlusher
import app.db.SearchHistory
import zallato.`fun`.myroute.data.client.rest.request.AddMySpotRequest
import zallato.`fun`.myroute.data.client.rest.request.AddMyStationInfoRequest
import zallato.`fun`.myroute.data.client.rest.request.CPApplicationRequest
import zallato.`fun`.myroute.data.client.rest.request.CPDeleteApplicationRequest
import zallato.`fun`.myroute.data.client.rest.request.CPInputRequest
import zallato.`fun`.myroute.data.client.rest.request.CheckAuthMailRequest
import zallato.`fun`.myroute.data.client.rest.request.CheckSmsRequest
import zallato.`fun`.myroute.data.client.rest.request.ClearTelNoRequest
import zallato.`fun`.myroute.data.client.rest.request.DeleteCyroTixDeviceCancelRequest
import zallato.`fun`.myroute.data.client.rest.request.GetBusLocationInfoRequest
import zallato.`fun`.myroute.data.client.rest.request.LinkComIdRequest
import zallato.`fun`.myroute.data.client.rest.request.NearestSearchRequest
import zallato.`fun`.myroute.data.client.rest.request.PaymentResultCancelRequest
import zallato.`fun`.myroute.data.client.rest.request.PostContentsRequest
import zallato.`fun`.myroute.data.client.rest.request.PostLinkComIdRequest
import zallato.`fun`.myroute.data.client.rest.request.PostPaymentResultCheckRequest
import zallato.`fun`.myroute.data.client.rest.request.PostCyroTixDeviceStartRequest
import zallato.`fun`.myroute.data.client.rest.request.RequestUtils
import zallato.`fun`.myroute.data.client.rest.request.TicketPurchaseGenerateTokenRequest
import zallato.`fun`.myroute.data.client.rest.request.TicketQRCodeRequest
import zallato.myroute.shared.api.exception.ApiException
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.serialization.builtins.ListSerializer
import app.ticket5.AddMemo
import app.ticket5.CreateMySpotDto
import model.QrFormat
import app.ticket5.QrTicketResult
import model.QrType
import model.TelNoCleared
import network.JsonProvider
import net.obderia.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import app.route.model.MyStation
import app.route.model.MyStationDao
import app.route.model.StationTopDetail
import store.AppContext
import app.ticket.json.MyTicketJson

/** Runs one of several suspend blocks, selected by [kind], on the captured [first] and [second] values. */
class SuspendTask(private val first: Any?, private val second: Any?, private val kind: Int) : suspend () -> Any? {

    /**
     * Fixes kind 9 with first left null, because branch 9 reads only second.
     */
    constructor(store: s6.c0_2) : this(null, store, 9)

    /**
     * Fixes kind 2, so branch 2 gets db as first and the block as second.
     */
    constructor(db: x8.x_2, block: Function1<*, *>) : this(db, block, 2)

    /**
     * The kind never changes after construction, so repeated calls to invoke on one instance
     * always take the same branch with the same captured values.
     */
    override suspend fun invoke(): Any? {
        when (kind) {
            0 -> {
                val area = this.second as AvailableArea2
                // Kind 0 publishes the area in the shared current state only while its action
                // runs. The finally block resets the state to null even when run throws, so the
                // area never stays published after this call.
                val __state = (this.first as AppDetail2).current
                try {
                    __state.value = area
                    area.action.run()
                } finally {
                    __state.value = null
                }
                return Unit
            }
            1 -> {
                val __flusher = this.first as ItemFlusher
                val __entities = this.second as SearchHistory
                // The entities are flushed in one suspending call, and the call's result is
                // dropped in favour of Unit.
                __flusher.flushItems(__entities, 20)
                return Unit
            }
            2 -> {
                val __db = this.first as x8.x_2
                val __block = this.second as Function1<*, *>
                // The callee takes its continuation as an explicit argument.
                return suspendCoroutineUninterceptedOrReturn<Any?> {
                    // The standard suspension intrinsic returns whatever the callee returns:
                    // either a direct value, or the suspended marker followed by a later resume
                    // through the continuation passed in as it. That value becomes this branch's
                    // result.
                    __db.v(false, d9.e_2(__db, null, __block, 0), it)
                }
            }
            3 -> {
                val __context = this.first as AppContext
                val __ticket = this.second as MyTicketJson
                __context.saveTicket(__ticket)
                return Unit
            }
            4 -> {
                val __dao = this.first as MyStationDao
                val __stationList = this.second as Array<StationTopDetail>
                // The spread operator passes each array element as a separate vararg. An empty
                // array therefore makes a call with no elements.
                __dao.insertTopDetails(*__stationList)
                return Unit
            }
            5 -> {
                val __dao = this.first as MyStationDao
                val __stationList = this.second as Array<MyStation>
                // This works like kind 4 but inserts MyStation rows through insertStations.
                __dao.insertStations(*__stationList)
                return Unit
            }
            6 -> {
                val __source = this.first as i2.v_2
                // The flow is built from the source with the fixed argument 3. The action captures
                // the block and the same source, so both refer to the same object.
                val __flow = i2.q_2(__source, 3)
                val __action = gz.z_2(this.second as Function3<*, *, *, *>, __source, null, 7)
                // The suspended result is not kept, and kind 6 always ends with Unit.
                suspendCoroutineUninterceptedOrReturn<Any?> { i2.s1_2.s(__flow, __action, it) }
                return Unit
            }
            7 -> {
                val __worker = this.first as SessionWorker
                val scope = this.second as n7.x_2
                // Unlike kind 6, this branch returns the helper's result as the task's result.
                return suspendCoroutineUninterceptedOrReturn<Any?> { SessionWorker.c(__worker, scope, it) }
            }
            8 -> {
                val __state = this.first as n8.b_2
                val __request = this.second as n8.k1_2
                // The request's b value is stored on the state before its flow is collected, so
                // the assignment happens before any item reaches the collector built next.
                __state.d = __request.b
                val __flow = __request.a
                val __collector = b30.e_2(__state, 13)
                // Collection suspends here until the flow completes. Its result is dropped, and
                // the branch returns Unit.
                suspendCoroutineUninterceptedOrReturn<Any?> { __flow.b(__collector, it) }
                return Unit
            }
            9 -> {
                val __store = this.second as s6.c0_2
                val result = try {
                    // The first call's value becomes the pair's first element when it completes
                    // without throwing.
                    suspendCoroutineUninterceptedOrReturn<Any?> { s6.c0_2.g(__store, true, it) }
                } catch (e: Throwable) {
                    // The catch takes any Throwable. It asks the store for its coordinator and
                    // suspends on it to get a Number.
                    val __coordinator = __store.h()
                    val version = suspendCoroutineUninterceptedOrReturn<Any?> { __coordinator.c(it) } as Number
                    // The Number is narrowed with toInt, so a Long value of 3 becomes 3. It is
                    // wrapped together with the caught exception, and that wrapper replaces the
                    // result.
                    s6.y0_2(version.toInt(), e)
                }
                val success = true
                // The second element of the pair is true on both the normal path and the catch
                // path.
                return (result to success)
            }
            10 -> {
                val __element = (this.first as PaymentRepository).api
                val __data = this.second as AddMemo
                val __place = __data.place
                val imageType = "image/*".toMediaType()
                val imageList = __data.images?.map { file ->
                    RequestUtils.createFilePart(file, "imageList", imageType)!!
                } ?: emptyList()
                // Image parts come first and text parts after them. listOfNotNull drops every
                // null, so any createTextPart call that returns null, and the skipped groupIds
                // entry, add no part.
                val parts = imageList + listOfNotNull(
                    RequestUtils.createTextPart(__data.title, "title"),
                    RequestUtils.createTextPart(__data.url, "url"),
                    RequestUtils.createTextPart(__data.note, "note"),
                    RequestUtils.createTextPart(__place?.placeId, "placeId"),
                    RequestUtils.createTextPart(__place?.lat, "lat"),
                    RequestUtils.createTextPart(__place?.lng, "lng"),
                    RequestUtils.createTextPart(__place?.address, "address"),
                    if (__data.groupIds.isNotEmpty()) {
                        // Group ids are joined with commas, so ids 4 and 7 become "4,7". An empty
                        // list sends no groupIds part at all.
                        RequestUtils.createTextPart(__data.groupIds.joinToString(","), "groupIds")
                    } else {
                        null
                    },
                )
                return __element.addMemo(parts)
            }
            11 -> {
                val __chain = (this.first as PaymentRepository).api
                val __parameters = this.second as AddMyStationInfoRequest
                // Kinds 11 to 14 forward their request and return the raw response without any
                // success check.
                return __chain.addMyStationInfo(__parameters)
            }
            12 -> {
                val __chain = (this.first as PaymentRepository).api
                val __parameters = this.second as PaymentResultCancelRequest
                return __chain.paymentResultCancel(__parameters)
            }
            13 -> {
                val __chain = (this.first as PaymentRepository).api
                val __parameters = this.second as CheckAuthMailRequest
                return __chain.checkAuthMail(__parameters)
            }
            14 -> {
                val __chain = (this.first as PaymentRepository).api
                val __parameters = this.second as PostPaymentResultCheckRequest
                return __chain.postPaymentResultCheck(__parameters)
            }
            15 -> {
                val __service = (this.first as PaymentRepository).api
                val __params = this.second as ClearTelNoRequest
                val __inner = __service.clearTelNo(__params)
                // require throws an IllegalArgumentException when the result code is not in
                // RouteCodes.knownCodes.
                require(__inner.resultCode in RouteCodes.knownCodes)
                // A known code other than "000" throws as well, so only "000" reaches the return
                // of TelNoCleared.
                if (__inner.resultCode != "000") throw IllegalArgumentException()
                return TelNoCleared
            }
            16 -> {
                val body = this.first as CreateMySpotDto
                // The DTO fields are passed by position, so their order must match the parameter
                // order of AddMySpotRequest.
                val req = AddMySpotRequest(
                    body.kind, body.mesh, body.useTime, body.payTransId,
                    body.name, body.display, body.devicePlace,
                    body.tapLocPlace,
                )
                val resp = (this.second as PaymentRepository).api.addMySpot(req)
                // On success the response data is returned, and !! throws a NullPointerException
                // if that data is null. On failure the exception message falls back from message
                // to errorMessage.
                return if (resp.isSuccess) resp.data!! else throw ApiException(resp.message ?: resp.errorMessage)
            }
            17 -> {
                val __params = this.second as DeleteCyroTixDeviceCancelRequest
                // Kinds 17 to 22 and 25, 26 and 28 pass the request through and return the
                // response unchanged.
                return ((this.first as PaymentRepository).api).deleteCyroTixDeviceCancel(__params)
            }
            18 -> {
                val __params = this.second as CPDeleteApplicationRequest
                return ((this.first as PaymentRepository).api).cpDeleteApplication(__params)
            }
            19 -> {
                val __req = this.second as CheckSmsRequest
                return ((this.first as PaymentRepository).api).checkSms(__req)
            }
            20 -> {
                val __params = this.second as TicketPurchaseGenerateTokenRequest
                return ((this.first as PaymentRepository).api).ticketPurchaseGenerateToken(__params)
            }
            21 -> {
                val __request = this.second as GetBusLocationInfoRequest
                return ((this.first as PaymentRepository).api).getBusLocationInfo(__request)
            }
            22 -> {
                val __chain = (this.first as PaymentRepository).api
                val __parameters = this.second as NearestSearchRequest
                return __chain.nearestSearch(__parameters)
            }
            23 -> {
                val __params = this.second as TicketQRCodeRequest
                val resp = ((this.first as PaymentRepository).api).ticketQRCode(__params)
                // A failed response throws an ApiException that carries its message and the
                // response itself, so isSuccess is always true in the result built below.
                if (!resp.isSuccess) throw ApiException(resp.message, null, resp)
                // The raw qrType and qrFormat values are converted through fromValue on their
                // enums. The other fields are copied across unchanged.
                return QrTicketResult(
                    isSuccess = resp.isSuccess, errorCode = resp.errorCode, errorMessage = resp.errorMessage,
                    qrInformation = resp.qrInformation,
                    qrType = QrType.fromValue(resp.qrType),
                    qrFormat = QrFormat.fromValue(resp.qrFormat),
                    place = resp.place, timeOfActive = resp.timeOfActive, expiresOnTimestamp = resp.expiresOnTimestamp,
                )
            }
            24 -> {
                val __chain = (this.first as PaymentRepository).api
                val __ids = this.second as List<*>
                // joinToString uses each element's toString, so ids 3 and 8 become "3,8", and a
                // null element is written as "null".
                val __idList = __ids.joinToString(",")
                return __chain.getByIds(__idList)
            }
            25 -> {
                val __params = this.second as LinkComIdRequest
                return ((this.first as PaymentRepository).api).linkComId(__params)
            }
            26 -> {
                val __request = this.second as PostCyroTixDeviceStartRequest
                return ((this.first as PaymentRepository).api).postCyroTixDeviceStart(__request)
            }
            27 -> {
                val __chain = (this.first as PaymentRepository).api
                val request = this.second as CPApplicationRequest
                // The list starts empty and is filled in a fixed order, so the server receives the
                // parts in the order they are added.
                val parts = ArrayList<MultipartBody.Part>()
                // Parts go in a fixed order: galdeBexCd, the three setting lists as JSON, then
                // the optional images.
                parts.add(MultipartBody.Part.createFormData(
                    "galdeBexCd", null,
                    request.galdeBexCd.toRequestBody("application/json".toMediaType()),
                ))
                // All three setting lists use the same JsonProvider.json instance and a list
                // serializer of CPInputRequest. Each list is encoded as a JSON array text part
                // with no filename.
                parts.add(MultipartBody.Part.createFormData(
                    "galdeBexSetting", null,
                    JsonProvider.json.encodeToString(ListSerializer(CPInputRequest.serializer()), request.galdeBexSetting)
                        .toRequestBody("application/json".toMediaType())))
                parts.add(MultipartBody.Part.createFormData(
                    "userSetting", null,
                    JsonProvider.json.encodeToString(ListSerializer(CPInputRequest.serializer()), request.userSetting)
                        .toRequestBody("application/json".toMediaType())))
                parts.add(MultipartBody.Part.createFormData(
                    "certificateSetting", null,
                    JsonProvider.json.encodeToString(ListSerializer(CPInputRequest.serializer()), request.certificateSetting)
                        .toRequestBody("application/json".toMediaType())))
                // Each certificate image is added only when it is non-null. The part always has a
                // fixed .png filename and type image/png, whatever the file holds.
                request.certificateImage1?.let {
                    parts.add(MultipartBody.Part.createFormData(
                        "certificateImage1", "certificateImage1.png",
                        it.asRequestBody("image/png".toMediaType())))
                }
                request.certificateImage2?.let {
                    parts.add(MultipartBody.Part.createFormData(
                        "certificateImage2", "certificateImage2.png",
                        it.asRequestBody("image/png".toMediaType())))
                }
                val resp = __chain.cpApplication(parts)
                // Success returns the whole response rather than its data. A failure throws an
                // ApiException with the response message only.
                return if (resp.isSuccess) resp else throw ApiException(resp.message)
            }
            28 -> {
                val __params = this.second as PostContentsRequest
                return ((this.first as PaymentRepository).api).postContents(__params)
            }
            else -> {
                // The else branch handles every kind not listed above, including values above 28
                // and negative values, and expects second to be a PostLinkComIdRequest.
                val __params = this.second as PostLinkComIdRequest
                return ((this.first as PaymentRepository).api).postLinkComId(__params)
            }
        }
    }
}
