/*
 * Compose helpers that turn a Flow into State and link a navigation bar to a NavController.
 * collectWithLifecycle gathers values only while the lifecycle is at least minActiveState.
 * collectWithCurrentLifecycle applies this to a StateFlow using the ambient lifecycle owner and
 * STARTED. setupWithNavController sends item taps to NavigationUI and listens for destination
 * changes.
 */
package app.ui8

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.produceState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import app.navigation.NavigationCallback
import com.google.android.material.navigation.NavigationBarView
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import runtime.snapshot.compose

object NavigationComposeUtils {

    @Composable
    fun <T> collectWithLifecycle(
        flow: Flow<T>,
        initial: T,
        lifecycle: Lifecycle,
        minActiveState: Lifecycle.State,
        context: CoroutineContext,
    ): State<T> {
        // The keys passed to produceState restart collection when the flow, lifecycle, state or
        // context changes.
        return produceState(initial, flow, lifecycle, minActiveState, context) {
            // Collection is cancelled when the lifecycle drops below minActiveState and restarts
            // when it reaches that state again.
            lifecycle.repeatOnLifecycle(minActiveState) {
                withContext(context) {
                    flow.collect { value = it }
                }
            }
        }
    }

    @Composable
    fun <T> collectWithCurrentLifecycle(
        stateFlow: StateFlow<T>,
    ): State<T> {
        // The StateFlow's current value is the initial state, so the first frame shows it without
        // waiting for collection.
        val lifecycleOwner = LocalLifecycleOwner.current
        return collectWithLifecycle(
            stateFlow,
            stateFlow.value,
            lifecycleOwner.lifecycle,
            Lifecycle.State.STARTED,
            EmptyCoroutineContext
        )
    }

    /** collectWithCurrentLifecycle in compiled form, as the decompiled content lambdas call it with their composer. */
    @JvmStatic
    fun <T> collectWithCurrentLifecycle(stateFlow: StateFlow<T>, composer: androidx.compose.runtime.Composer): State<T> =
        composer.compose { collectWithCurrentLifecycle(stateFlow) }

    fun NavigationBarView.setupWithNavController(navController: NavController) {
        // The boolean returned by onNavDestinationSelected is the listener's result, which decides
        // whether the tapped item becomes selected.
        setOnItemSelectedListener { item ->
            NavigationUI.onNavDestinationSelected(item, navController)
        }

        // The view is held only weakly, so the controller's listener does not by itself keep the
        // view reachable.
        val weakReference = WeakReference(this)
        navController.addOnDestinationChangedListener(NavigationCallback(weakReference, navController))
    }

}
