/*
 * Declares the token endpoint as a suspending Retrofit call that posts the encrypted card data,
 * the shop ID and the key hash as form fields and decodes the reply as a GetTokenResponse.
 */
package payment.gmo

import zallato.`fun`.myroute.data.client.gmo.response.GetTokenResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

interface GmoApi {

    @POST("ext/api/credit/getToken")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @FormUrlEncoded
    suspend fun getToken(
        @Field("Encrypted") encrypted: String,
        @Field("ShopID") shopId: String,
        @Field("KeyHash") keyHash: String,
    ): GetTokenResponse

}
