package login

import android.content.Context
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import app.identity.LoginInfo
import app.identity.LoginStatus
import app.ui8.observeNavResult
import jp.co.toyota.myroute.R

/** The sign-in's result ("authResult") at [destinationId]: [onLoggedIn] runs once the user is signed in. */
fun Fragment.observeLoginResult(@IdRes destinationId: Int, onLoggedIn: () -> Unit = {}) {
    observeNavResult<LoginInfo>(destinationId, "authResult") { info ->
        if (info.loginStatus == LoginStatus.LoggedIn) onLoggedIn()
    }
}

/**
 * A content at [destinationId] that needs a sign-in ("RESULT_KEY_LIMIT_AND_LOGIN_NEED") opens the sign-in dialog from
 * [fragment]; [onSignedIn] runs once that sign-in is done.
 */
fun Fragment.listenForLimitAndLogin(
    @IdRes destinationId: Int,
    context: Context,
    fragment: Fragment,
    owner: LifecycleOwner,
    onSignedIn: () -> Unit,
) {
    observeNavResult<Any?>(destinationId, "RESULT_KEY_LIMIT_AND_LOGIN_NEED") {
        fragment.findNavController().navigate(R.id.nav_login_dialog)
    }
    observeLoginResult(destinationId, onSignedIn)
}
