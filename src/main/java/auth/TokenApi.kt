/*
 * Declares a suspending Retrofit call, for use from a coroutine, that posts six form fields to
 * oauth2/token under the client's base URL and parses the reply as TokenResponse.
 */
package auth

import zallato.`fun`.myroute.data.amazoncognito.TokenResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface TokenApi {

    @FormUrlEncoded
    @POST("oauth2/token")
    suspend fun requestToken(
        @Field("client_id") clientId: String,
        @Field("client_secret")  clientSecret: String,
        @Field("redirect_uri") redirectUri: String,
        @Field("grant_type") grantType: String,
        @Field("scope") scope: String,
        @Field("code") code: String
    ): TokenResponse

}
