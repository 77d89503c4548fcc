/*
 * Turns card data into payment tokens. Construction checks the params and builds a Retrofit
 * GmoApi, so bad params fail at construction rather than at request time. getToken runs a
 * GetTokenRequest, maps each returned result code to a PaymentErrorCode and builds a GmoToken only
 * when the single code is OK. Every other outcome becomes a GmoException or a GmoResultException.
 */
package payment.gmo

import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import http.Encrypter
import java.net.URL
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import zallato.`fun`.myroute.data.client.gmo.GmoException
import zallato.`fun`.myroute.data.client.gmo.GmoResultException
import kotlinx.serialization.json.Json
import net.obderia.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import payment.request.GetTokenRequest
import retrofit2.Retrofit

class GmoTokenClient(
    private val params: GmoParams
) : CardFormatsHolder {

    private val encrypter = Encrypter(params.publicKey)

    /**
     * Each require throws IllegalArgumentException with its message.
     */
    private val api: GmoApi = run {

        val endpoint = "https://p01.mul-pay.jp/"
        val shopId = params.shopId

        try {
            URL(endpoint)
        } catch (e: Exception) {
            throw IllegalArgumentException("illegal endpoint : endpoint=$endpoint", e)
        }

        require(params.publicKey.isNotEmpty()) { "publicKey is empty." }

        require(shopId.isNotEmpty()) { "shopId is empty." }
        // The shop ID must hold 1 to 14 characters, all matching CardFormats.ALNUM_REGEX.
        require(shopId.length <= 14) { "too long shopId : shopId=$shopId" }
        require(shopId.matches(CardFormats.ALNUM_REGEX)) {
            "shopId contains illegal character : shopId=$shopId, pattern=[\\da-zA-Z]+"
        }

        require(params.keyHash.isNotEmpty()) { "keyHash is empty" }

        // Responses are decoded with the shared lenient Json converter set up below.
        Retrofit.Builder()
            .client(OkHttpClient())
            .baseUrl(endpoint)
            .addConverterFactory(converter.asConverterFactory("application/json".toMediaType()))
            .build()
            .create(GmoApi::class.java)

    }

    suspend fun getToken(cardInfo: String): GmoToken {

        val response = GetTokenRequest(cardInfo, params, api).execute()

        // A null resultCode or any code missing from PaymentErrorCode ends up here and is rethrown
        // as GmoException with the full response in its message.
        val resultObject = try {
            val resultCodes = response.resultCode!!

            resultCodes.map { code ->

                val resultObject = PaymentErrorCode.values()
                    .firstOrNull { resultObject -> resultObject.code == code }

                requireNotNull(resultObject) { "illegal code : code=$code" }
            }
        } catch (exception: Exception) {
            throw GmoException("unknown error : response=${response}", exception)
        }

        // Succeeds only when exactly one code came back and it is OK; a list with OK plus any
        // other code goes to the error message below.
        if (resultObject.size == 1 && resultObject.contains(PaymentErrorCode.OK)) {
            val tokenObject = response.tokenObject!!

            val tokens = tokenObject.token!!

            // The expiry text uses the hyphen-separated year-month-day-hour-minute-second pattern,
            // read as Tokyo time.
            val expire = ZonedDateTime.parse(
                tokenObject.toBeExpiredAt!!,
                dateTimeFormatter
            )

            val cardNumber = tokenObject.maskedCardNo!!

            val securityCode = tokenObject.isSecurityCodeSet!!

            return GmoToken(
                tokens = tokens,
                expire = expire,
                cardNumber = cardNumber,
                securityCode = securityCode
            )
        }

        // An empty code list is reported apart from real error codes, passing 2 to GmoException.
        if (resultObject.isEmpty())
            throw GmoException(
                "response code does not exist : response=${response}",
                2
            )


        // Each code becomes "code description", and the entries are joined with ", " into one
        // GmoResultException message.
        val message = resultObject
            .map { "${it.code} ${it.description}" }
            .joinToString(", ")

        throw GmoResultException(message, null)
    }

    companion object {

        /**
         * Unknown keys in a response are skipped rather than failing decoding.
         */
        private val converter by lazy {
            Json { ignoreUnknownKeys = true }
        }

        private val dateTimeFormatter = DateTimeFormatter
            .ofPattern("yyyy-MM-dd-HH-mm-ss")
            .withLocale(Locale.US)
            .withZone(ZoneId.of("Asia/Tokyo"))
    }
}
