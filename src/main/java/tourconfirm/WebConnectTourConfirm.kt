package tourconfirm

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.NavArgs
import androidx.navigation.NavDirections
import app.prefs.AppPrefs
import authentication.AuthenticationResult
import jp.co.toyota.myroute.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/** The tour confirmation's argument: the partner's page that the tour is booked on. */
data class WebConnectTourConfirmFragmentArgs(val url: String?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = WebConnectTourConfirmFragmentArgs(bundle.getString("url"))
    }
}

object WebConnectTourConfirmFragmentDirections {
    fun toWebConnect(url: String): NavDirections = object : NavDirections {
        override val actionId: Int = R.id.toWebConnect
        override val arguments: Bundle get() = Bundle().apply { putString("url", url) }
    }
}

/** The tour's page, and whether its opening waits on the member's sign-in or on web connect. */
data class WebConnectTourConfirmUiState(val url: String, val isSignedIn: Boolean, val isProceeding: Boolean)

sealed interface WebConnectTourConfirmAction {
    /** The member goes on to the tour's page. */
    data object Proceed : WebConnectTourConfirmAction
}

class WebConnectTourConfirmViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {
    private val mutableState = MutableStateFlow(
        WebConnectTourConfirmUiState(savedStateHandle.get<String>("url").orEmpty(), AppPrefs.isLoggedIn(), false)
    )
    val state = mutableState.asStateFlow()

    /** The check of the member's authentication that the way on to the tour's page waits for. */
    val authenticationResult = MutableStateFlow<AuthenticationResult?>(null)

    fun handleAction(action: WebConnectTourConfirmAction) {
        when (action) {
            WebConnectTourConfirmAction.Proceed -> if (state.value.url.isNotEmpty() && !state.value.isProceeding) {
                mutableState.update { it.copy(isProceeding = true) }
                authenticationResult.value =
                    if (AppPrefs.isLoggedIn()) AuthenticationResult.Unique else AuthenticationResult.Required
            }
        }
    }

    /** The payment info opened from the tour's page was left by its back button: the confirmation can go on again. */
    fun onBackClick() = mutableState.update { it.copy(isProceeding = false) }

    /** Back from web connect, the sign-in or an agreement page: the member's sign-in is read again. */
    fun onResume() = mutableState.update { it.copy(isSignedIn = AppPrefs.isLoggedIn(), isProceeding = false) }
}
