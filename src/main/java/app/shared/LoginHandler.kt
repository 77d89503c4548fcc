/*
 * Keeps a redirect Uri and forwards login to the RestClient's login call.
 */
package app.shared

import android.net.Uri
import app.rest.RestClient

class LoginHandler(
    val redirectUri: Uri,
    private val restClient: RestClient
) {
    private var accessToken: String? = ""

    suspend fun login() {
        restClient.login()
    }
}
