// Stand-in for the outside sign-in service's token endpoint (POST oauth2/token, form-encoded), which the app's TokenExchanger
// calls with the authorisation code that the sign-in page's redirect hands it. A sign-in service is not rebuilt: this one
// exchanges the codes it issued for their user's tokens and refuses any other code.
package server

class SignInTokens {
    /** Each code the sign-in page hands out, with the tokens it is exchanged for (the id token names the user at api/Login). */
    private val tokensByCode = mapOf(
        "code-u1" to mapOf("id_token" to "id-u1", "access_token" to "access-u1", "refresh_token" to "refresh-u1"),
        "code-u2" to mapOf("id_token" to "id-u2", "access_token" to "access-u2", "refresh_token" to "refresh-u2"),
    )

    /** The tokens of the form's authorisation code, null when the code is unknown. */
    fun exchange(form: Map<String, String>): Map<String, Any?>? = tokensByCode[form["code"]]
}
