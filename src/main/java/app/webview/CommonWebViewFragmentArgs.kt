package app.webview

import androidx.lifecycle.SavedStateHandle

/**
 * The common web view's arguments (the graph's commonWebViewFragment): the page, its title, the spot it belongs to, the
 * deep link action that opened it and the memo and scroll options of its bar. Each one absent reads as its default.
 */
data class CommonWebViewFragmentArgs(
    val url: String? = null,
    val title: String? = null,
    val spotId: String? = null,
    val action: String? = null,
    val isAddMemoMenu: Boolean = false,
    val isTopAndBottomScrollEvent: Boolean = false,
) {
    companion object {
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle) = CommonWebViewFragmentArgs(
            url = savedStateHandle.get<String>("url"),
            title = savedStateHandle.get<String>("title"),
            spotId = savedStateHandle.get<String>("spotId"),
            action = savedStateHandle.get<String>("action"),
            isAddMemoMenu = savedStateHandle.get<Boolean>("isAddMemoMenu") ?: false,
            isTopAndBottomScrollEvent = savedStateHandle.get<Boolean>("isTopAndBottomScrollEvent") ?: false,
        )
    }
}
