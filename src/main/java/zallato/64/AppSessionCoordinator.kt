package zallato.`64`

/** How the app's last sign-in ended, as the multi sign-in alert reads it. */
enum class SignInResultCode {
    SUCCESS,
    /** The server refused the session: the account signed in on another device. */
    ERROR_MULTI_SIGN_IN,
    /** The automatic sign-in (the token's refresh) was refused for the same reason. */
    ERROR_AUTO_SIGN_IN_MULTI_SIGN_IN,
}

/** Holds the result of the app's last sign-in; MainActivity's logout on a refused session sets it. */
object AppSessionCoordinator {
    @Volatile
    private var signInResultCode: SignInResultCode = SignInResultCode.SUCCESS

    fun getSignInResultCode(): SignInResultCode = signInResultCode

    fun setSignInResultCode(code: SignInResultCode) {
        signInResultCode = code
    }
}
