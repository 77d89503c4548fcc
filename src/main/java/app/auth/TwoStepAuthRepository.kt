package app.auth

import api.request.RouteSectionApi
import featureflag.DigitalPassportFlagController
import zallato.`fun`.myroute.data.client.rest.request.SendSmsRequest
import zallato.`fun`.myroute.data.client.rest.response.SendSmsResponse
import zallato.`fun`.myroute.data.client.rest.response.GetTwoStepAuthResponse
import zallato.`fun`.myroute.entity.TwoStepAuthKind
import zallato.myroute.shared.api.exception.ActionRequiredApiException

/**
 * The account's two-step authentication setting as the server keeps it (twoStepAuth "1": on).
 * AppComponent2.createMbService builds it and sets [api] and [flagController].
 */
class TwoStepAuthRepository {
    lateinit var api: RouteSectionApi
    lateinit var flagController: DigitalPassportFlagController

    /**
     * The setting from the server; null when the request fails. ActionRequiredApiException reaches
     * the caller, as in the other repositories.
     */
    suspend fun getTwoStepAuth(): GetTwoStepAuthResponse? = try {
        api.withRetry { this.getTwoStepAuth() }
    } catch (e: ActionRequiredApiException) {
        throw e
    } catch (e: Exception) {
        null
    }

    /** The same request as ProfileRepository names it. */
    suspend fun fetchTwoStepAuth(): GetTwoStepAuthResponse? = getTwoStepAuth()

    /**
     * Has the server text an authentication code to [number], for the mobile authentication
     * screen (its two-step kind is InboundPhone).
     */
    suspend fun requestCode(number: String): SendSmsResponse =
        api.withRetry { sendSms(SendSmsRequest(TwoStepAuthKind.InboundPhone.kind, number, null, null, null)) }

    /** Asks the server again when the account screen opens; the result is not kept here. */
    suspend fun refresh() {
        getTwoStepAuth()
    }
}
