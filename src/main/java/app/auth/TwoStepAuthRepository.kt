package app.auth

import api.request.RouteSectionApi
import app.contact.DigitCode
import app.contact.PhoneNumber
import app.pincode.AuthInfo
import app.ticket5.AuthOkResult
import featureflag.DigitalPassportFlagController
import zallato.`fun`.myroute.data.client.rest.request.CheckSmsRequest
import zallato.`fun`.myroute.data.client.rest.response.CheckSmsResponse
import zallato.`fun`.myroute.data.client.rest.response.SaveTwoStepAuthResponse
import zallato.`fun`.myroute.data.converter.TwoStepAuthException
import zallato.`fun`.myroute.data.value.RealPersonalName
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

    /**
     * Has the server text an authentication code for the two-step [kind]: to [phoneNumber] (none for a login's second
     * step, which goes to the number the account holds). Its answer gives the code's length; a refusal throws
     * TwoStepAuthException with the server's title and message.
     */
    suspend fun sendAuthCode(phoneNumber: PhoneNumber?, personalName: RealPersonalName?, kind: TwoStepAuthKind): AuthOkResult {
        val name = personalName?.personalName
        val response = api.withRetry {
            sendSms(SendSmsRequest(kind.kind, phoneNumber?.numberBody, phoneNumber?.country?.isdCode, name?.last, name?.first))
        }
        if (!response.isSuccessful) {
            throw TwoStepAuthException(AuthInfo(response.procCode, response.detailCode, response.procMsgTitle.orEmpty(), response.procMsg.orEmpty()))
        }
        return AuthOkResult(response.smsAuthCodeLen?.toIntOrNull(), response.maskPhoneNo, response.fstNm, response.lstNm, response.autoTwoStepCertification)
    }

    /** Checks a texted code with the server (POST api/CheckSms); its answer tells whether the code was right. */
    suspend fun checkSms(code: DigitCode): CheckSmsResponse = api.withRetry { checkSms(CheckSmsRequest(code.code, "")) }

    /** Turns the signed-in user's two-step login on (POST api/SaveTwoStepAuth); the answer tells whether it was. */
    suspend fun saveTwoStepAuth(): SaveTwoStepAuthResponse = api.withRetry { saveTwoStepAuth() }

    /** Asks the server again when the account screen opens; the result is not kept here. */
    suspend fun refresh() {
        getTwoStepAuth()
    }
}
