package zallato.`fun`.myroute.feature.login.view.fragment.login

/** What the login two-step screen tells the login: its SMS code was confirmed, or the user goes back to the login screen. */
interface LoginAction {
    data object Success : LoginAction

    data object BackLoginScreen : LoginAction
}
