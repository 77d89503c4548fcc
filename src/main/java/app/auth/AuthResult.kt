package app.auth

/**
 * What a login attempt ends in: Success, NeedTwoStepAuth, NetworkFailed or ServerFailed.
 */
sealed class AuthResult
