package app.identity

/** The step of the login that failed. */
enum class AuthAction {
    Login,
    GetTwoStepAuth,
    Cognito,
    OneID,
}
