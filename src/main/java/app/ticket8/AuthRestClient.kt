package app.ticket8

import api.request.RouteSectionApi
import app.banner.TransportType
import app.spot.NearestSpotInfo
import zallato.`fun`.myroute.data.client.rest.request.NearestSearchRequest
import zallato.`fun`.myroute.data.client.rest.request.CheckAuthMailRequest
import zallato.`fun`.myroute.data.client.rest.request.SendAuthMailRequest
import zallato.`fun`.myroute.data.client.rest.response.CheckAuthMailResponse
import zallato.`fun`.myroute.data.client.rest.response.SendAuthMailResponse
import zallato.`fun`.myroute.data.value.Country
import zallato.myroute.shared.api.exception.ActionRequiredApiException

/**
 * The REST calls of the phone and mail authentication screens over [restApi]. The view model
 * component builds one per screen, [kind] telling which: 0 the country codes (the phone number
 * screens), 1 the nearest search, 2 the mail authentication codes.
 */
class AuthRestClient(private val restApi: RouteSectionApi, val kind: Int) {

    /** The countries with their international dialing codes, named in [language]. */
    suspend fun fetchCountries(language: String): List<Country> =
        restApi.withRetry { getCountries(language) }.countryList.map { Country(it.name, it.isdCode, it.isoCode) }

    /** The dialing code of each country, in the server's order. */
    suspend fun getMobileCodes(): List<String> = fetchCountries("").map { it.isdCode }

    /** Mails an authentication code to [email]; null when the request fails. */
    suspend fun sendAuthMail(email: String): SendAuthMailResponse? = orNull { sendAuthMail(SendAuthMailRequest(email)) }

    /** Checks the code that was mailed; null when the request fails. */
    suspend fun checkAuthMail(authCode: String): CheckAuthMailResponse? = orNull { checkAuthMail(CheckAuthMailRequest(authCode)) }

    /** The transport spots within [range] meters of a position, as the nearby traffic list shows them. */
    suspend fun fetchNearest(lat: Double, lng: Double, range: Int): List<NearestSpotInfo> =
        restApi.withRetry { nearestSearch(NearestSearchRequest(lat.toString(), lng.toString(), range.toString())) }
            .searchList.orEmpty().mapNotNull {
                NearestSpotInfo(
                    it.lat?.toDoubleOrNull() ?: return@mapNotNull null, it.lng?.toDoubleOrNull() ?: return@mapNotNull null,
                    it.name.orEmpty(), it.mobPointCd.orEmpty(), TransportType.fromCode(it.trsType), it.address.orEmpty(),
                    it.distance.toDoubleOrNull() ?: 0.0, it.iconType, it.trsFacilityType.orEmpty(), it.trsFacilityName.orEmpty(),
                )
            }

    /** ActionRequiredApiException reaches the caller, as in the other repositories. */
    private suspend fun <T> orNull(call: suspend RouteSectionApi.() -> T): T? = try {
        restApi.withRetry(call)
    } catch (e: ActionRequiredApiException) {
        throw e
    } catch (e: Exception) {
        null
    }
}
