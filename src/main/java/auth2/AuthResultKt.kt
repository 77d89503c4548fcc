/*
 * Turns an auth redirect Intent into a result and moves login results back through the navigation
 * stack. handleAuthIntent decides whether an incoming Intent carries an auth response.
 * navigateToAuth opens the auth graph. sendAuthResult stores a LoginResult under "authResult", and
 * registerAuthResult, called with the receiving destination's id, observes that same key.
 */
package auth2

import android.content.Intent

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment

import androidx.core.os.bundleOf

import androidx.navigation.NavGraph
import app.ui8.observeNavResult

import jp.co.toyota.myroute.R

import zallato.`fun`.myroute.view.activity.MainActivity

import app.identity.LoginInfo as LoginResult

import androidx.navigation.fragment.findNavController

/**
 * Checks query parameters in a fixed order: a non-empty "code" wins, then a non-empty "sessionId",
 * then "error_description", which may be empty. It returns true only when the data URI has a
 * scheme and one of these matched.
 */
fun MainActivity.handleAuthIntent(intent: Intent): Boolean {
    val result = intent.data?.takeIf {
        !it.scheme.isNullOrEmpty()
    }?.let {
        it.getQueryParameter("code")?.takeIf { code ->
            code.isNotEmpty()
        }?.let { code ->
            Success(code = code)
        } ?: it.getQueryParameter("sessionId")?.takeIf { sessionId ->
            sessionId.isNotEmpty()
        }?.let { sessionId ->
            DigitalPassportSuccess(sessionId = sessionId)
        } ?: it.getQueryParameter("error_description")?.let { description ->
            Error(description = description)
        }
    }

    return result?.let {
        // intent.data を再セットする
        this@handleAuthIntent.intent.data = intent.data
        this@handleAuthIntent.intent = this@handleAuthIntent.intent
        true
    } ?: false
}

/**
 * The key must stay equal to the one sendAuthResult writes.
 */
fun Fragment.registerAuthResult(@IdRes navId: Int, isLoginResult: (LoginResult) -> Unit) {
    observeNavResult<LoginResult>(
        destinationId = navId,
        key = "authResult",
        onResult = isLoginResult
    )
}

fun Fragment.navigateToAuth(showSignUpCompleteDialog: Boolean = false) {
    findNavController().navigate(
        resId = R.id.nav_auth,
        args = bundleOf(
            "popUpTo" to 0,
            "showSignUpCompleteDialog" to showSignUpCompleteDialog
        ),
        navOptions = null
    )
}

fun Fragment.sendAuthResult(result: LoginResult) {
    // Walks the back stack from the top and skips the current entry with drop(1). For example,
    // [home, login_only_dialog, current] delivers to home. If nothing qualifies, the result is
    // dropped.
    findNavController()
        .currentBackStack
        .value
        .reversed()
        .drop(1)
        .firstOrNull {
            it.destination !is NavGraph && it.destination.id != R.id.login_only_dialog
        }?.savedStateHandle
        ?.set("authResult", result)
}
