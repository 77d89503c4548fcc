// Stand-in for the outside sign-in service (not rebuilt): its sign-in page (GET /?redirect=&provider=&terminalId=, which
// the app opens in the browser) signs in the account that its own data holds for the service and redirects back to the
// app; its token endpoint (POST oauth2/token, form-encoded), which the app's TokenExchanger calls with the authorisation
// code of that redirect, exchanges the codes it issued for their user's tokens and refuses any other code.
package server

import java.net.URLEncoder

class SignInTokens {
    /** Each code the sign-in page hands out, with the tokens it is exchanged for (the id token names the user at api/Login). */
    private val tokensByCode = mapOf(
        "code-u1" to mapOf("id_token" to "id-u1", "access_token" to "access-u1", "refresh_token" to "refresh-u1"),
        "code-u2" to mapOf("id_token" to "id-u2", "access_token" to "access-u2", "refresh_token" to "refresh-u2"),
    )

    /** The tokens of the form's authorisation code, null when the code is unknown. */
    fun exchange(form: Map<String, String>): Map<String, Any?>? = tokensByCode[form["code"]]

    /** The user whose account each service signs in, by the service's number that the app sends (AuthProvider): one ID's is u2's, Google's and the digital passport's u1's. */
    private val usersByService = mapOf("0" to "u2", "1" to "u1", "3" to "u1")

    /** The code that the page hands out for each user. */
    private val codesByUser = mapOf("u1" to "code-u1", "u2" to "code-u2")

    /**
     * GET / (the sign-in page): the app's redirect (the query's redirect address, "login") with the service's user signed
     * in: the session that [sessionOf] gives them for the digital passport (3), an authorisation code for the others; an
     * error description for a service that holds no account.
     */
    fun page(query: Map<String, String>, sessionOf: (String) -> String?): String {
        val redirect = query["redirect"].orEmpty() + "login"
        val user = usersByService[query["provider"]]
            ?: return "$redirect?error_description=" + URLEncoder.encode("This service holds no account.", "UTF-8")
        return if (query["provider"] == "3") "$redirect?sessionId=${sessionOf(user)}" else "$redirect?code=${codesByUser[user]}"
    }
}
