/*
 * Runs a fixed set of GraphQL read queries and hands each caller a checked response payload. Each
 * suspend method wraps its string arguments in Apollo Optional inputs, builds the matching request
 * object and wraps that in a query. It then has client.query(...).execute() run inside
 * executor.executeQuery under the given apiName, reads the payload field from the typed data, and
 * passes that payload's procCode and msg to ApiExecutor.checkStatusCode before returning it. The
 * methods share no mutable state and keep nothing between calls, so they can be called in any
 * order.
 */
package api.routing

import com.apollographql.apollo3.api.Optional
import app.bff.request.BffFavoriteListRequest
import app.bff.request.BffMapSearchTopRequest
import app.bff.request.BffMyGroupDetailListRequest
import app.bff.request.BffMyGroupListRequest
import app.bff.request.BffMyStationDetailRequest
import app.bff.request.BffMyTicketRequest
import app.bff.request.BffOutingInfoTopRequest
import app.bff.request.BffOutingMemoDetailRequest
import app.bff.request.BffPaymentHistoryRequest
import app.bff.request.BffReasonablePickRequest
import app.bff.request.BffReasonableTopRequest
import app.bff.request.BffSpotArticleRequest
import app.bff.request.BffSpotDetailArticleRequest
import app.bff.request.BffTrafficDetailRequest
import app.ticket2.BffMapSearchTopQuery
import app.ticket2.BffMyGroupDetailListQuery
import app.ticket2.BffMyGroupListQuery
import app.ticket2.BffMyStationDetailQuery
import app.ticket2.BffMyTicketQuery
import app.ticket2.BffOutingInfoTopQuery
import app.ticket2.BffOutingMemoDetailQuery
import app.ticket2.BffPaymentHistoryQuery
import app.ticket2.BffReasonablePickQuery
import app.ticket2.BffReasonableTopQuery
import app.ticket2.BffSpotArticleQuery
import app.ticket2.BffSpotDetailArticleQuery
import app.ticket2.BffTrafficDetailQuery
import app.ticket2.FavoriteListQuery
import app.ticket2.BffFavoriteData
import app.ticket2.BffFavoriteList
import app.ticket2.BffMapSearchTop
import app.ticket2.BffMapSearchTopData
import app.ticket2.BffMyGroupData
import app.ticket2.BffMyGroupDetailList
import app.ticket2.BffMyGroupList
import app.ticket2.BffMyTicket
import app.ticket2.BffOutingInfoTop
import app.ticket2.BffPaymentHistoryData
import app.ticket2.BffReasonablePick
import app.ticket2.BffReasonableTop
import app.ticket2.BffSpotArticle
import app.ticket2.BffSpotDetailArticle
import app.ticket2.MyGroupDetailData
import app.ticket2.MyStationDetail
import app.ticket2.MyStationDetailData
import app.ticket2.MyTicketQueryData
import app.ticket2.OutingInfoData
import app.ticket2.OutingMemoDetail
import app.ticket2.OutingMemoDetailData
import app.ticket2.PaymentHistory
import app.ticket2.ReasonablePickData
import app.ticket2.ReasonableTopData
import app.ticket2.SpotArticleData
import app.ticket2.SpotDetailArticleData
import app.ticket2.TrafficDetail
import app.ticket2.TrafficDetailData
import network.HttpClient

/**
 * Holds the two collaborators every method uses: client builds and runs each query, and executor
 * wraps that call under an apiName label and returns typed data. Neither is reassigned.
 */
class RemoteApi(
    private val client: HttpClient,
    private val executor: GraphQlClient,
) {
    /**
     * Builds the favorite list query from nine string inputs. Only value9 is required and is
     * always sent as Present; the other eight may be null.
     */
    suspend fun getResultServiceResponse(
        apiName: String,
        value1: String?,
        value2: String?,
        value3: String?,
        value4: String?,
        value5: String?,
        value6: String?,
        value7: String?,
        value8: String?,
        value9: String,
    ): BffFavoriteList {
        // The arguments are positional and run value3 through value8, then value1, value2 and
        // value9, so value1 fills the seventh slot. Since every slot is Optional<String?>,
        // swapping two would still compile but send a value to the wrong field. A null becomes
        // Optional.Absent, which leaves the variable out instead of sending an explicit null.
        val request =
            BffFavoriteListRequest(
                if (value3 == null) Optional.Absent else Optional.Present<String?>(value3),
                if (value4 == null) Optional.Absent else Optional.Present<String?>(value4),
                if (value5 == null) Optional.Absent else Optional.Present<String?>(value5),
                if (value6 == null) Optional.Absent else Optional.Present<String?>(value6),
                if (value7 == null) Optional.Absent else Optional.Present<String?>(value7),
                if (value8 == null) Optional.Absent else Optional.Present<String?>(value8),
                if (value1 == null) Optional.Absent else Optional.Present<String?>(value1),
                if (value2 == null) Optional.Absent else Optional.Present<String?>(value2),
                Optional.Present<String?>(value9),
            )
        // The lambda delays the network call so that executeQuery runs it and decodes it as
        // BffFavoriteData. Then .bffFavoriteList takes the payload, and also returns that same
        // object after the block.
        return executor.executeQuery<BffFavoriteData>(apiName) { client.query(FavoriteListQuery(request)).execute() }.bffFavoriteList.also {
            // The status fields come from the response body, not from the transport. If this check
            // throws, the caller gets the exception instead of the payload.
            ApiExecutor.checkStatusCode(
                it.procCode,
                it.msg,
            )
        }
    }

    /**
     * All three inputs are required, and each is always sent as Present.
     */
    suspend fun getMyTicketData(
        apiName: String,
        value1: String,
        value2: String,
        value3: String,
    ): BffMyTicket {
        // The slots match the parameter order one to one, so value1 goes to the first field.
        val request =
            BffMyTicketRequest(
                Optional.Present<String?>(value1),
                Optional.Present<String?>(value2),
                Optional.Present<String?>(value3),
            )
        // The call follows the same path as the other methods, decoding MyTicketQueryData and
        // returning its bffMyTicket payload.
        return executor.executeQuery<MyTicketQueryData>(apiName) { client.query(BffMyTicketQuery(request)).execute() }.bffMyTicket.also {
            ApiExecutor.checkStatusCode(
                it.procCode,
                it.msg,
            )
        }
    }

    /**
     * All five inputs are required and are passed in parameter order.
     */
    suspend fun getMyHistoryData(
        apiName: String,
        value1: String,
        value2: String,
        value3: String,
        value4: String,
        value5: String,
    ): PaymentHistory {
        val request =
            BffPaymentHistoryRequest(
                Optional.Present<String?>(value1),
                Optional.Present<String?>(value2),
                Optional.Present<String?>(value3),
                Optional.Present<String?>(value4),
                Optional.Present<String?>(value5),
            )
        // The value returned is typed PaymentHistory and is read from the bffPaymentHistory field
        // of BffPaymentHistoryData.
        return executor.executeQuery<BffPaymentHistoryData>(apiName) { client.query(BffPaymentHistoryQuery(request)).execute() }.bffPaymentHistory.also {
            ApiExecutor.checkStatusCode(
                it.procCode,
                it.msg,
            )
        }
    }

    /**
     * Takes one optional input. With null, the request's only field is Absent, and the query is
     * sent with no value for it.
     */
    suspend fun getJustGoDate(
        apiName: String,
        value1: String?,
    ): BffReasonablePick {
        val request =
            BffReasonablePickRequest(
                if (value1 == null) Optional.Absent else Optional.Present<String?>(value1),
            )
        // The same pattern returns bffReasonablePick once its status fields have been checked.
        return executor.executeQuery<ReasonablePickData>(apiName) { client.query(BffReasonablePickQuery(request)).execute() }.bffReasonablePick.also {
            ApiExecutor.checkStatusCode(
                it.procCode,
                it.msg,
            )
        }
    }

    /**
     * All four inputs are optional, and each one maps to a named field of the request.
     */
    suspend fun getResolutions(
        apiName: String,
        value1: String?,
        value2: String?,
        value3: String?,
        value4: String?,
    ): BffReasonableTop {
        // Named arguments make this mapping independent of the constructor's order. For example,
        // value1 = "35.6" with value2 = null gives lat = Present("35.6") and lng = Absent.
        val request =
            BffReasonableTopRequest(
                lat = if (value1 == null) Optional.Absent else Optional.Present<String?>(value1),
                lng = if (value2 == null) Optional.Absent else Optional.Present<String?>(value2),
                displayType = if (value3 == null) Optional.Absent else Optional.Present<String?>(value3),
                mobileId = if (value4 == null) Optional.Absent else Optional.Present<String?>(value4),
            )
        // Decodes ReasonableTopData and returns bffReasonableTop.
        return executor.executeQuery<ReasonableTopData>(apiName) { client.query(BffReasonableTopQuery(request)).execute() }.bffReasonableTop.also {
            ApiExecutor.checkStatusCode(
                it.procCode,
                it.msg,
            )
        }
    }

    /**
     * The first four inputs are required, and value5 alone may be null. It fills the last slot.
     */
    suspend fun getMovieTicketInfo(
        apiName: String,
        value1: String,
        value2: String,
        value3: String,
        value4: String,
        value5: String?,
    ): BffSpotArticle {
        // The slots follow the parameter order, and only the final one can be Absent.
        val request =
            BffSpotArticleRequest(
                Optional.Present<String?>(value1),
                Optional.Present<String?>(value2),
                Optional.Present<String?>(value3),
                Optional.Present<String?>(value4),
                if (value5 == null) Optional.Absent else Optional.Present<String?>(value5),
            )
        return executor.executeQuery<SpotArticleData>(apiName) { client.query(BffSpotArticleQuery(request)).execute() }.bffSpotArticle.also {
            ApiExecutor.checkStatusCode(
                it.procCode,
                it.msg,
            )
        }
    }

    /**
     * All five inputs are required, but they are reordered before they are sent.
     */
    suspend fun getMovieTicketDetail(
        apiName: String,
        value1: String,
        value2: String,
        value3: String,
        value4: String,
        value5: String,
    ): BffSpotDetailArticle {
        // The slot order is value4, value5, value3, value1, value2. For example, arguments
        // ("a","b","c","d","e") fill the slots with d, e, c, a, b.
        val request =
            BffSpotDetailArticleRequest(
                Optional.Present<String?>(value4),
                Optional.Present<String?>(value5),
                Optional.Present<String?>(value3),
                Optional.Present<String?>(value1),
                Optional.Present<String?>(value2),
            )
        // This payload is read from spotDetailArticle, which has no bff prefix, unlike most of the
        // other methods.
        return executor.executeQuery<SpotDetailArticleData>(apiName) { client.query(BffSpotDetailArticleQuery(request)).execute() }.spotDetailArticle.also {
            ApiExecutor.checkStatusCode(
                it.procCode,
                it.msg,
            )
        }
    }

    /**
     * Takes four required inputs and adds a fifth fixed value that the caller cannot change.
     */
    suspend fun sendVerificationOTP(
        apiName: String,
        value1: String,
        value2: String,
        value3: String,
        value4: String,
    ): TrafficDetail {
        // The slots take value3, value4, value1 and value2 in that order. The last slot is always
        // the literal "android".
        val request =
            BffTrafficDetailRequest(
                Optional.Present<String?>(value3),
                Optional.Present<String?>(value4),
                Optional.Present<String?>(value1),
                Optional.Present<String?>(value2),
                Optional.Present<String?>("android"),
            )
        // Decodes TrafficDetailData and returns its trafficDetail payload, typed TrafficDetail.
        return executor.executeQuery<TrafficDetailData>(apiName) { client.query(BffTrafficDetailQuery(request)).execute() }.trafficDetail.also {
            ApiExecutor.checkStatusCode(
                it.procCode,
                it.msg,
            )
        }
    }

    /**
     * The first two inputs are optional, and value3 is always sent.
     */
    suspend fun resetPassword(
        apiName: String,
        value1: String?,
        value2: String?,
        value3: String,
    ): BffMapSearchTop {
        // A null value1 or value2 becomes Absent in its own slot only, so the other slots keep
        // their place.
        val request =
            BffMapSearchTopRequest(
                if (value1 == null) Optional.Absent else Optional.Present<String?>(value1),
                if (value2 == null) Optional.Absent else Optional.Present<String?>(value2),
                Optional.Present<String?>(value3),
            )
        // Returns bffMapSearchTop from BffMapSearchTopData after the status check.
        return executor.executeQuery<BffMapSearchTopData>(apiName) { client.query(BffMapSearchTopQuery(request)).execute() }.bffMapSearchTop.also {
            ApiExecutor.checkStatusCode(
                it.procCode,
                it.msg,
            )
        }
    }

    /**
     * Takes ten inputs: value1 to value3 and value10 are required, and value4 to value9 may be
     * null.
     */
    suspend fun getBookingInfo(
        apiName: String,
        value1: String,
        value2: String,
        value3: String,
        value4: String?,
        value5: String?,
        value6: String?,
        value7: String?,
        value8: String?,
        value9: String?,
        value10: String,
    ): BffMyGroupDetailList {
        // The slots keep parameter order. Any mix of the six nullable inputs can be Absent while
        // the required ones stay Present.
        val request =
            BffMyGroupDetailListRequest(
                Optional.Present<String?>(value1),
                Optional.Present<String?>(value2),
                Optional.Present<String?>(value3),
                if (value4 == null) Optional.Absent else Optional.Present<String?>(value4),
                if (value5 == null) Optional.Absent else Optional.Present<String?>(value5),
                if (value6 == null) Optional.Absent else Optional.Present<String?>(value6),
                if (value7 == null) Optional.Absent else Optional.Present<String?>(value7),
                if (value8 == null) Optional.Absent else Optional.Present<String?>(value8),
                if (value9 == null) Optional.Absent else Optional.Present<String?>(value9),
                Optional.Present<String?>(value10),
            )
        // The data type is MyGroupDetailData, and the payload is bffMyGroupDetailList.
        return executor.executeQuery<MyGroupDetailData>(apiName) { client.query(BffMyGroupDetailListQuery(request)).execute() }.bffMyGroupDetailList.also {
            ApiExecutor.checkStatusCode(
                it.procCode,
                it.msg,
            )
        }
    }

    /**
     * All four inputs are required and are sent in parameter order.
     */
    suspend fun getBookingHistory(
        apiName: String,
        value1: String,
        value2: String,
        value3: String,
        value4: String,
    ): BffMyGroupList {
        val request =
            BffMyGroupListRequest(
                Optional.Present<String?>(value1),
                Optional.Present<String?>(value2),
                Optional.Present<String?>(value3),
                Optional.Present<String?>(value4),
            )
        // Decodes BffMyGroupData and returns bffMyGroupList.
        return executor.executeQuery<BffMyGroupData>(apiName) { client.query(BffMyGroupListQuery(request)).execute() }.bffMyGroupList.also {
            ApiExecutor.checkStatusCode(
                it.procCode,
                it.msg,
            )
        }
    }

    /**
     * All five inputs are required, and the last two go first.
     */
    suspend fun getSyncSettings(
        apiName: String,
        value1: String,
        value2: String,
        value3: String,
        value4: String,
        value5: String,
    ): MyStationDetail {
        // The slot order is value4, value5, value1, value2, value3. For example,
        // ("a","b","c","d","e") fill the slots with d, e, a, b, c.
        val request =
            BffMyStationDetailRequest(
                Optional.Present<String?>(value4),
                Optional.Present<String?>(value5),
                Optional.Present<String?>(value1),
                Optional.Present<String?>(value2),
                Optional.Present<String?>(value3),
            )
        // Reads myStationDetail from MyStationDetailData.
        return executor.executeQuery<MyStationDetailData>(apiName) { client.query(BffMyStationDetailQuery(request)).execute() }.myStationDetail.also {
            ApiExecutor.checkStatusCode(
                it.procCode,
                it.msg,
            )
        }
    }

    /**
     * Takes two integer inputs, which the request carries as strings.
     */
    suspend fun getLatestMessages(
        apiName: String,
        value1: String,
        value2: String,
        value3: Int,
        value4: Int,
        value5: String,
        value6: String,
    ): BffOutingInfoTop {
        // The integers are turned into decimal text with toString, so value3 = 0 becomes "0" and
        // value4 = 20 becomes "20". The last two slots are swapped: value6 comes before value5.
        val request =
            BffOutingInfoTopRequest(
                Optional.Present<String?>(value1),
                Optional.Present<String?>(value2),
                Optional.Present<String?>(value3.toString()),
                Optional.Present<String?>(value4.toString()),
                Optional.Present<String?>(value6),
                Optional.Present<String?>(value5),
            )
        // The payload is read from outingInfoTop, not from a bff-prefixed field.
        return executor.executeQuery<OutingInfoData>(apiName) { client.query(BffOutingInfoTopQuery(request)).execute() }.outingInfoTop.also {
            ApiExecutor.checkStatusCode(
                it.procCode,
                it.msg,
            )
        }
    }

    /**
     * All three inputs are required, and the first one goes last.
     */
    suspend fun getMediaMetadata(
        apiName: String,
        value1: String,
        value2: String,
        value3: String,
    ): OutingMemoDetail {
        // The slot order is value2, value3, value1. For example, ("a","b","c") fill the slots with
        // b, c, a.
        val request =
            BffOutingMemoDetailRequest(
                Optional.Present<String?>(value2),
                Optional.Present<String?>(value3),
                Optional.Present<String?>(value1),
            )
        // Decodes OutingMemoDetailData and returns outingMemoDetail.
        return executor.executeQuery<OutingMemoDetailData>(apiName) { client.query(BffOutingMemoDetailQuery(request)).execute() }.outingMemoDetail.also {
            // As with every method here, the payload reaches the caller only after this call
            // returns normally.
            ApiExecutor.checkStatusCode(
                it.procCode,
                it.msg,
            )
        }
    }
}
