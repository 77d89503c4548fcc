/*
 * Dispatches on caseIndex to a set of small suppliers packed into one invokable class. Depending
 * on the case, it casts target to a specific fragment, unwraps another FragmentProviderLambda's
 * result as a ViewModelStoreOwner, looks up the input method service, creates a
 * BaseInputConnection, or checks whether a visibility transition has fully exited. Unwrapping
 * cases are built to wrap a fragment case. For example, an instance with caseIndex 1 whose target
 * has caseIndex 0 returns the RouteTicketListFragment as a ViewModelStoreOwner.
 */
package app.map.support

import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelStoreOwner
import app.animation.EnterExitPhase
import app.ime.ImeController
import app.textinput.TextInputHost
import app.transition.VisibilityTransition
import zallato.`fun`.myroute.feature.mypage.MyPageFragment
import zallato.`fun`.myroute.view.fragment.map.RouteTicketListFragment
import zallato.`fun`.myroute.view.fragment.map.ViewOnAMapFragment
import zallato.`fun`.myroute.view.fragment.memo.MemoCreationFragment
import zallato.`fun`.myroute.view.fragment.memo.MemoDetailFragment
import zallato.`fun`.myroute.view.fragment.memo.PeltaRiaFragment

class FragmentProviderLambda(
    val target: Any,
    val caseIndex: Int
) : () -> Any? {
    /**
     * Every cast is unchecked, so a target of the wrong type throws ClassCastException. Any index
     * outside 0 to 13 falls through to the unwrapping branch.
     */
    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> return target as RouteTicketListFragment
            // The target must be another FragmentProviderLambda whose result implements
            // ViewModelStoreOwner.
            1 -> return (target as FragmentProviderLambda).invoke() as ViewModelStoreOwner
            2 -> return target as ViewOnAMapFragment
            3 -> return (target as FragmentProviderLambda).invoke() as ViewModelStoreOwner
            // The literal "input_method" is the value of Context.INPUT_METHOD_SERVICE.
            4 -> return ((target as ImeController).view as View).context.getSystemService("input_method") as InputMethodManager
            // Passing false as fullEditor gives a connection that is not treated as a full text
            // editor.
            5 -> return BaseInputConnection((target as TextInputHost).view, false)
            6 -> {
                val target = target as VisibilityTransition
                val currentState = target.transitionState.currentState
                // Returns a Boolean, not an object: true only when both the current and the target
                // state are PostExit.
                return currentState == EnterExitPhase.PostExit &&
                    target.targetState.value == EnterExitPhase.PostExit
            }
            7 -> return target as MemoCreationFragment
            8 -> return (target as FragmentProviderLambda).invoke() as ViewModelStoreOwner
            9 -> return target as MemoDetailFragment
            10 -> return (target as FragmentProviderLambda).invoke() as ViewModelStoreOwner
            11 -> return target as PeltaRiaFragment
            12 -> return (target as FragmentProviderLambda).invoke() as ViewModelStoreOwner
            13 -> return target as MyPageFragment
            else -> return (target as FragmentProviderLambda).invoke() as ViewModelStoreOwner
        }
    }
}
