package app.route.content

import androidx.lifecycle.SavedStateHandle
import app.shared.LoginHandler
import app.account.state.DebouncedClickView
import toyotawallet.ToyotaWalletAuthFragmentArgs

class ModelHolder(model: LoginHandler, savedStateHandle: SavedStateHandle) : DebouncedClickView() {
    @JvmField
    val model: LoginHandler = model

    /** The wallet's sign-in page that the linking page shows (its url argument). */
    val authUrl: String = ToyotaWalletAuthFragmentArgs.fromSavedStateHandle(savedStateHandle).url
}
