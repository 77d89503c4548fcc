package app.rest

import api.request.ApiSpec
import app.startup2.NetworkConfig
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.math.BigDecimal
import java.time.OffsetDateTime

/**
 * The REST origin ([NetworkConfig.apiUrl]) as a Retrofit service: JSON bodies through Gson, sent
 * over the app's one OkHttp client.
 */
class RestClient(
    private val config: NetworkConfig,
    private val okHttpClient: OkHttpClient,
) {
    val apiSpec: ApiSpec = Retrofit.Builder()
        .client(okHttpClient)
        .baseUrl(config.apiUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ApiSpec::class.java)

    /** The payment screens' sign-in, awaited before the payment info loads. */
    suspend fun login() {
        apiSpec.login()
    }

    /** The taxi companies for a trip between two points or stations at a time. */
    suspend fun taxiBizList(
        fromLat: BigDecimal?,
        fromLng: BigDecimal?,
        toLat: BigDecimal?,
        toLng: BigDecimal?,
        requestTime: OffsetDateTime?,
        fromStationCode: String?,
        toStationCode: String?,
    ) = apiSpec.taxiBizList(fromLat, fromLng, toLat, toLng, requestTime, fromStationCode, toStationCode)
}
