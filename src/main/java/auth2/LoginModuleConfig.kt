/*
 * Only urlNewOneIdLogin has no default; the other two properties are private and defaulted.
 */
package auth2

data class LoginModuleConfig(
    /**
     * 新ログインのAPIルート
     */
    private val newOneIdLoginApiRoot: String = "https://login.example/",
    /**
     * 新ログインのUrl
     */
    val urlNewOneIdLogin: String,
    /**
     * redirect_uri
     */
    private val oneIdRedirectUrl: String = "com.example.app://"
)
