/*
 * Holds the values returned by login: session tokens, user id, two flag strings and country. All
 * are private and exposed only through getters, which return null until the fields are populated.
 */
package zallato.`fun`.myroute.data.client.rest.response

class LoginResponse protected constructor() : BaseResponse(null, null, null, null, null) {
    private var token: String? = null
    private var refreshToken: String? = null
    private var userId: String? = null
    private var termsAgreementFg: String? = null
    private var signUpFg: String? = null
    private var country: String? = null

    fun getToken(): String? = token
    fun getRefreshToken(): String? = refreshToken
    fun getUserId(): String? = userId
    fun getTermsAgreementFg(): String? = termsAgreementFg
    fun getSignUpFg(): String? = signUpFg
    fun getCountry(): String? = country

    /**
     * Builds the text from the runtime class name, the base text and all six fields in declaration
     * order.
     */
    override fun toString(): String {
        return "${this::class.java.simpleName}(${super.toString()}" +
                ", token=${this.token}" +
                ", refreshToken=${this.refreshToken}" +
                ", userId=${this.userId}" +
                ", termsAgreementFg=${this.termsAgreementFg}" +
                ", signUpFg=${this.signUpFg}" +
                ", country=${this.country}" +
                ")"
    }
}
