/*
 * Tracks whether a web view can navigate back and forward; the screen pushes values through the
 * setters and observes the read-only flows.
 */
package zallato.`fun`.myroute.viewmodel.account.about

import Cd.BaseViewModel
import Fg.MutableStateFlow
import Fg.asStateFlow

class JaltaVikWebviewViewModel : BaseViewModel() {
    /**
     * Both flags start false until the first setter call.
     */
    private val canGoBackState = MutableStateFlow(false)
    val canGoBack = canGoBackState.asStateFlow()


    private val canGoForwardState = MutableStateFlow(false)
    val canGoForward = canGoForwardState.asStateFlow()

    fun setCanGoBack(canGoBack: Boolean) {
        canGoBackState.value = canGoBack
    }

    fun setCanGoForward(canGoForward: Boolean) {
        canGoForwardState.value = canGoForward
    }
}
