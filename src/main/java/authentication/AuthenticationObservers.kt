package authentication

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.identity.LoginStatus
import app.identity.SignInMode
import auth2.registerAuthResult
import jp.co.toyota.myroute.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import navigation.navigateSafely

/** Where a screen's check of the member's authentication stands before it opens a member's page. */
sealed interface AuthenticationResult {
    /** No member is signed in: the sign-in opens, and what it hands back is checked again. */
    data object Required : AuthenticationResult

    /** The member was signed in already. */
    data object Unique : AuthenticationResult

    /** The member signed in again through the sign-in. */
    data object Reacquisition : AuthenticationResult

    /** The member registered through the sign-in and is signed in for the first time. */
    data object FirstRegistration : AuthenticationResult
}

/** Runs [onResult] (the screen's own navigation, safe to its destination) once for each [AuthenticationResult] of type [T] while the view is started, then clears it. */
private inline fun <reified T : AuthenticationResult> Fragment.observeAuthentication(
    result: MutableStateFlow<AuthenticationResult?>,
    noinline onResult: () -> Unit,
) {
    viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            result.collect {
                if (it is T) {
                    result.value = null
                    onResult()
                }
            }
        }
    }
}

/**
 * Opens the sign-in from [destinationId] when the check finds no member, and turns what the sign-in hands back
 * under "authResult" into the way the member got signed in.
 */
fun Fragment.observeWebConnectAuthentication(result: MutableStateFlow<AuthenticationResult?>, destinationId: Int) {
    observeAuthentication<AuthenticationResult.Required>(result) {
        navigateSafely(destinationId) { it.navigate(R.id.nav_login_dialog) }
    }
    registerAuthResult(destinationId) { login ->
        if (login.loginStatus == LoginStatus.LoggedIn) {
            result.value = if (login.signUpStatus == SignInMode.SIGN_UP) {
                AuthenticationResult.FirstRegistration
            } else {
                AuthenticationResult.Reacquisition
            }
        }
    }
}

fun Fragment.observeUniqueAuthentication(result: MutableStateFlow<AuthenticationResult?>, destinationId: Int, onAuthenticated: () -> Unit) =
    observeAuthentication<AuthenticationResult.Unique>(result, onAuthenticated)

fun Fragment.observeReacquisitionAuthentication(result: MutableStateFlow<AuthenticationResult?>, destinationId: Int, onAuthenticated: () -> Unit) =
    observeAuthentication<AuthenticationResult.Reacquisition>(result, onAuthenticated)

fun Fragment.observeFirstRegistrationAuthentication(result: MutableStateFlow<AuthenticationResult?>, destinationId: Int, onAuthenticated: () -> Unit) =
    observeAuthentication<AuthenticationResult.FirstRegistration>(result, onAuthenticated)
