/*
 * Performs one REST call on the repository's apiSpec, chosen by kind, and feeds the single string
 * argument into that endpoint's parameter. Kinds 2, 10 and the fallback throw ApiException
 * carrying procMsg when the response is unsuccessful. The other kinds hand back whatever the call
 * returns, with no check. Any kind outside 0 to 10 saves a card.
 */
package api.request

import zallato.`fun`.myroute.data.client.rest.request.CampaignRegistAccountRequest
import zallato.`fun`.myroute.data.client.rest.request.GetPolylineRequest
import zallato.`fun`.myroute.data.client.rest.request.SaveGmoCardRequest
import zallato.myroute.shared.api.exception.ApiException

class ApiCallLambda2(
    private val kind: Int,
    private val repository: PaymentRepository,
    private val argument: String
) {
    /**
     * The result type varies by kind: a raw response, Unit, or an Int card sequence. Callers must
     * cast according to the kind they built.
     */
    suspend fun execute(): Any? {
        val api = repository.apiSpec
        return when (kind) {
            0 -> api.deleteCollectionMemo(argument)
            1 -> {
                // The call's result is dropped; this variant only reports completion.
                api.submitValue(argument)
                Unit
            }
            2 -> {
                val response = api.getCampaigns(null, argument, null, null)
                if (!response.isSuccessful) {
                    throw ApiException(response.procMsg)
                }
                response
            }
            3 -> api.getCountries(language = argument)
            4 -> api.getGuestProfile(deviceId = argument)
            5 -> api.getCollectionMemo(siteCode = argument)
            6 -> api.getNotifications(argument, null, "android")
            7 -> api.getPolyline(
                request = GetPolylineRequest(encodedPoly = argument)
            )
            8 -> api.getTrainOperation(companyCode = argument)
            // The argument is sent as lineCode, while stationCode is the fixed string "A".
            9 -> api.getTransportationFacilityDetail(
                lineCode = argument,
                stationCode = "A"
            )
            10 -> {
                val response = api.registerCampaignAccount(
                    request = CampaignRegistAccountRequest(contentId = argument)
                )
                if (!response.isSuccessful) {
                    throw ApiException(response.procMsg)
                }
                response
            }
            else -> {
                val response = api.saveGmoCard(
                    request = SaveGmoCardRequest(cardToken = argument)
                )
                if (!response.isSuccessful) {
                    throw ApiException(response.procMsg)
                }
                // The fallback kind returns the card sequence as an Int instead of the response.
                // The non-null assertion throws if a successful response carries no cardSeq.
                response.cardSeq!!.toInt()
            }
        }
    }
}
