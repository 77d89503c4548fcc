package content

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import app.ui8.observeNavResult

/**
 * Runs [onSignedIn] when the sign-in that a limited action (such as saving a memo) asked for comes back to
 * [destinationId] signed in (its RESULT_KEY_LIMIT_AND_LOGIN_NEED result is true).
 */
fun Fragment.listenForLimitAndLogin(destinationId: Int, context: Context, fragment: Fragment, owner: LifecycleOwner, onSignedIn: () -> Unit) {
    fragment.observeNavResult<Boolean>(destinationId, "RESULT_KEY_LIMIT_AND_LOGIN_NEED") { signedIn -> if (signedIn) onSignedIn() }
}
