/*
 * Finds the SignInMode whose signUpFg equals str; throws if none matches.
 */
package app.identity

/**
 * SignInMode's companion (SignInMode.Companion).
 */
class SignUpStatusKt {
    fun signUpStatusOf(str: String): SignInMode = SignInMode.values().first { it.signUpFg == str }
}
