/*
 * Serializable reply holding a list of result codes and a token object, both null by default.
 * equals, hashCode and toString use only these two fields. hashCode counts a null field as 0, so a
 * reply with both fields null hashes to 31 * 0 + 0 = 0.
 */
package zallato.`fun`.myroute.data.client.gmo.response

import kotlinx.serialization.Serializable

@Serializable
class GetTokenResponse(
    private var resultCode : List<String>? = null,
    private var tokenObject: Token? = null
) : Response {

    fun getResultCode() = resultCode

    fun getTokenObject() = tokenObject

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetTokenResponse) return false

        if (resultCode != other.resultCode) return false
        if (tokenObject != other.tokenObject) return false

        return true
    }

    override fun hashCode(): Int {
        var result = resultCode?.hashCode() ?: 0
        result = 31 * result + (tokenObject?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "GetTokenResponse(resultCode=$resultCode, tokenObject=$tokenObject)"
    }
}
