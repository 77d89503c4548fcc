/*
 * Holds the token fields of a JSON token reply, which Gson maps through the snake_case names on
 * each field, while all the base response fields are passed as null. Outside code can read only
 * the three token strings, and only the class itself can set them.
 */
package zallato.`fun`.myroute.data.amazoncognito

import com.google.gson.annotations.SerializedName
import zallato.`fun`.myroute.data.client.rest.response.BaseResponse

/**
 * Outside this class and its subclasses, no code can construct one directly.
 */
class TokenResponse protected constructor() : BaseResponse(null, null, null, null, null) {

    @SerializedName("id_token")
    var idToken: String? = null
        private set

    @SerializedName("access_token")
    var accessToken: String? = null
        private set

    @SerializedName("refresh_token")
    var refreshToken: String? = null
        private set

    @SerializedName("expires_in")
    private var expiresIn: String? = null

    @SerializedName("token_type")
    private var tokenType: String? = null

    /**
     * Compares all five token fields and ignores the base response fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TokenResponse) return false

        if (idToken != other.idToken) return false
        if (accessToken != other.accessToken) return false
        if (refreshToken != other.refreshToken) return false
        if (expiresIn != other.expiresIn) return false
        if (tokenType != other.tokenType) return false

        return true
    }

    /**
     * Uses the same five fields as equals, with null counted as 0, combined with the multiplier
     * 31.
     */
    override fun hashCode(): Int {
        var result = idToken?.hashCode() ?: 0
        result = 31 * result + (accessToken?.hashCode() ?: 0)
        result = 31 * result + (refreshToken?.hashCode() ?: 0)
        result = 31 * result + (expiresIn?.hashCode() ?: 0)
        result = 31 * result + (tokenType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TokenResponse(idToken=$idToken, accessToken=$accessToken, " +
                "refreshToken=$refreshToken, expiresIn=$expiresIn, tokenType=$tokenType)"
    }

}
