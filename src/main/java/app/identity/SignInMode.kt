package app.identity

/** Whether the login screen signs a new user up ([signUpFg] is the servers' flag for it). */
enum class SignInMode(val signUpFg: String) {
    NONE("0"),
    SIGN_UP("1"),
}
