package app.auth

/**
 * The step of the login at which a failure happened.
 */
enum class AuthStep {
    Cognito,
    Login,
    GetTwoStepAuth,
}
