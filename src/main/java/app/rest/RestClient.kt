package app.rest

import api.request.ApiSpec
import app.startup2.NetworkConfig
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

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
}
