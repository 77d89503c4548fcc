// sr: the app's REST layer under renamed names: b_2 = api.request.RouteSectionApi; k, g_2, l = the merged request blocks that the bike-share repository hands to RouteSectionApi.withRetry.
package sr

import api.request.PaymentRepository
import api.request.RouteSectionApi
import api.request.ServiceCallLambda
import app.ticket5.TicketPurchasesRefundResult
import kotlin.coroutines.Continuation
import zallato.`fun`.myroute.data.client.rest.request.GetDocomoBSBicycleReservedRequest
import zallato.myroute.shared.api.exception.ApiException

typealias b_2 = RouteSectionApi

/** ServiceCallLambda's kinds (2 usage infos, 4 pre-reservation, 6 unlock) over three strings. */
fun k(kind: Int, first: String?, second: String?, third: String?, completion: Continuation<*>?, repository: PaymentRepository): suspend RouteSectionApi.() -> Any? =
    ServiceCallLambda<Any?>(kind, first.orEmpty(), second.orEmpty(), third.orEmpty(), completion, repository)

/** Kind 2: cancels the bike reservation; a failed answer throws with its message. */
fun g_2(repository: PaymentRepository, completion: Continuation<*>?, kind: Int): suspend RouteSectionApi.() -> Any? = {
    val response = repository.apiSpec.cancelDocomoBicycleReservation()
    if (!response.isSuccessful) throw ApiException(response.procMsg)
    response
}

/** Kind 1: the reserved bike; a success wraps the whole answer as data, a failure carries it in the exception. */
fun l(repository: PaymentRepository, bikeId: String?, bikeCSAType: String?, orderNo: String?, tds2Result: String?, completion: Continuation<*>?, kind: Int): suspend RouteSectionApi.() -> Any? = {
    val response = repository.apiSpec.fetchDocomoBicycleReservation(
        GetDocomoBSBicycleReservedRequest(bikeId.orEmpty(), bikeCSAType, orderNo.orEmpty(), tds2Result)
    )
    if (!response.isSuccessful) throw ApiException(response.procMsg, response = response)
    TicketPurchasesRefundResult(isSuccess = true, data = response)
}
