/*
 * AuthResult case carrying a SignInMode; data class equality compares it.
 */
package app.auth

import app.identity.SignInMode

internal data class Success(
    val signUpStatus: SignInMode,
) : AuthResult()
