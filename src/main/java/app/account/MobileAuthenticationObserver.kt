/*
 * Picks its work from caseId. Cases 0 and 2 collect the view model's background and front state
 * flows into their matching handlers. Case 1 wraps case 0, and any other value wraps case 2, in a
 * repeat tied to the view lifecycle's STARTED state.
 */
package app.account

import androidx.lifecycle.Lifecycle
import app.flow.FlowCollectors
import zallato.`fun`.myroute.view.fragment.account.mobile.MobileAuthenticationFragment
import app.lifecycle.ext.LifecycleScopes

/*
Collects the fragment's view model state while its view is at least started.
*/
class MobileAuthenticationObserver(
    private val caseId          : Int,
    private val fragment        : MobileAuthenticationFragment
) {

    suspend fun invokeSuspend() = when (caseId) {
        0 -> FlowCollectors.collect(
            fragment.viewModel.backgroundState,
            MobileAuthenticationObserverBackground(fragment)
        )
        1 -> LifecycleScopes.repeatOnLifecycle(fragment.viewLifecycleOwner, Lifecycle.State.STARTED) {
            // For caseId 1, each time the view reaches STARTED a fresh case 0 observer starts
            // collecting backgroundState.
            MobileAuthenticationObserver(0, fragment).invokeSuspend()
        }
        2 -> FlowCollectors.collect(
            fragment.viewModel.frontState,
            MobileAuthenticationObserverFront(fragment)
        )
        else -> LifecycleScopes.repeatOnLifecycle(fragment.viewLifecycleOwner, Lifecycle.State.STARTED) {
            MobileAuthenticationObserver(2, fragment).invokeSuspend()
        }
    }

}
