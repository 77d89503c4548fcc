/*
 * Bundles a token with a code, code verifier and redirect URI, all set once through the
 * constructor.
 */
package zallato.`fun`.myroute.data.client.rest.request

data class SaveToyotaWalletAccessTokenRequest(
    private val token: String,
    private val code: String,
    private val codeVerifier: String,
    private val redirectUri: String
)
