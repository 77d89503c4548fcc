/*
 * Builds the wallet linking page's single argument from either a Bundle or a SavedStateHandle.
 * Both paths keep the same contract: the url key must be present and must hold a non-null string.
 * Otherwise they throw IllegalArgumentException instead of building args with a null url.
 */
package toyotawallet

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * The wallet linking page's argument (navigation node toyota_wallet_auth): the wallet's sign-in page that the payment
 * info's wallet row hands on (ActionPaymentInfoToToyotaWalletAuth).
 */
data class ToyotaWalletAuthFragmentArgs(
    val url: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ToyotaWalletAuthFragmentArgs {
            bundle.classLoader = ToyotaWalletAuthFragmentArgs::class.java.classLoader
            // Presence and nullness are checked separately, so a missing key and a key stored as
            // null give two different messages.
            if (!bundle.containsKey("url")) {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            val url = bundle.getString("url")
                ?: throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
            return ToyotaWalletAuthFragmentArgs(url)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ToyotaWalletAuthFragmentArgs {
            // These are the same two checks as in fromBundle, so a fragment built from either
            // source gets the same url or fails the same way.
            if (!savedStateHandle.contains("url")) {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            val url = savedStateHandle.get<String>("url")
                ?: throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value")
            return ToyotaWalletAuthFragmentArgs(url)
        }
    }
}
