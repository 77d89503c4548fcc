package app.ticket8

import agreement.Agreement
import agreement.AgreementFlag
import agreement.AgreementTerm
import agreement.TermsMode
import android.content.SharedPreferences
import api.request.RouteSectionApi
import app.prefs.AppPrefs
import zallato.`fun`.myroute.data.client.rest.request.PostMyRouteAgreementRequest
import zallato.`fun`.myroute.data.client.rest.response.PostMyRouteAgreementResponse
import zallato.`fun`.myroute.data.entity.walkThrough.AgreementCountry
import java.time.ZoneId

/**
 * The user's agreements and visits; the preferences count the app's starts and keep the date of
 * the first one.
 */
class MyRouteAgreementRepository(private val restApi: RouteSectionApi) {
    val preferences: SharedPreferences
        get() = AppPrefs.sharedPreferences

    /**
     * The terms of each country for [residence] ([mode]: every term, or only those still to be
     * agreed to). The answer's agree flag is private to it, so every term comes back not agreed.
     */
    suspend fun fetchAgreements(mode: TermsMode, residence: String): Agreement =
        restApi.withRetry { getMyRouteAgreement(mode.name, residence) }.countries.map { country ->
            AgreementCountry(
                country.terms.map {
                    AgreementTerm(
                        category = it.termsCategory,
                        division = it.termsDivision,
                        name = it.termsName,
                        title = it.termsTitle,
                        message = it.termsMessage,
                        version = it.termsVersion,
                        contentUrl = it.termsContentUrl,
                        optionFlag = it.termsOptionFlag,
                        agreeFlag = AgreementFlag.NOT_AGREED,
                    )
                },
                country.country,
            )
        }.let(::Agreement)

    /** Agrees to [terms] (by category and version) for [country]. */
    suspend fun postAgreements(country: String?, terms: List<AgreementTerm>): PostMyRouteAgreementResponse =
        restApi.withRetry {
            postMyRouteAgreement(
                PostMyRouteAgreementRequest(
                    country,
                    terms.mapTo(ArrayList()) { PostMyRouteAgreementRequest.Terms(it.category, it.version) },
                )
            )
        }

    /** How many times the outing top has been shown (OUTING_INFORMATION, which the home screen counts). */
    fun getMyVisitInformation(): Int = preferences.getInt("OUTING_INFORMATION", 0)

    /** How many times the app has started (APP_START_COUNT, which InitialViewModel counts). */
    fun getMyVisitCount(): Int = preferences.getInt("APP_START_COUNT", 0)

    companion object {
        /** Dates of visits are those of Japan. */
        @JvmField
        val ZONE_ID: ZoneId = ZoneId.of("Asia/Tokyo")
    }
}
