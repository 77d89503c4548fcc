package app.ticket8

/**
 * The sign-in token server's OAuth settings that TokenExchanger posts with an authorization code;
 * the server is the one at apiUrl. The client values are placeholders, as in the app's other
 * OAuth requests.
 */
class AmazonCognitoConfig(val apiUrl: String) {
    fun getClientId(): String = "YOUR_CLIENT_ID"
    fun getClientSecret(): String = "YOUR_CLIENT_SECRET"
    fun getRedirectUri(): String = "com.example.app://"
    fun getGrantType(): String = "authorization_code"
    fun getScopes(): String = "openid"
}
