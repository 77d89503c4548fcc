package app.galdebex.ui2

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/** The user info step's arguments: the pass and its price, as the purchase settings hand them on. */
data class PriveLixUserInfoFragmentArgs(
    val passCd: String,
    val price: Int,
) : NavArgs {
    companion object {
        /** Both arguments are required, as the graph declares them. */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PriveLixUserInfoFragmentArgs {
            val passCd = requireNotNull(savedStateHandle.get<String>("passCd")) { "Required argument \"passCd\" is missing" }
            val price = requireNotNull(savedStateHandle.get<Int>("price")) { "Required argument \"price\" is missing" }
            return PriveLixUserInfoFragmentArgs(passCd, price)
        }
    }
}
