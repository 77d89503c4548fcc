/*
 * Collects the spot detail fragment's view model event, state and sub-state flows, passing each to
 * a CollectorWrapper with its own index: 0, 1 or 2. The One, Three and Five functions run the
 * matching collector inside LifecycleScopes.repeatOnLifecycle, using the view lifecycle owner at
 * STARTED.
 */
package app.fragment2

import androidx.lifecycle.Lifecycle
import app.flow.FlowCollectors
import app.lifecycle.ext.LifecycleScopes
import zallato.`fun`.myroute.view.fragment.spot.SpotDetailFragment

suspend fun collectFlowZero(myReceiver: SpotDetailFragment) {
    FlowCollectors.collectLatest(myReceiver.viewModel.eventFlow, CollectorWrapper(myReceiver, null, 0))
}

suspend fun collectFlowOne(myReceiver: SpotDetailFragment) {
    // The view lifecycle owner is used rather than the fragment itself, so collection follows the
    // fragment's view.
    LifecycleScopes.repeatOnLifecycle(myReceiver.viewLifecycleOwner, Lifecycle.State.STARTED) {
        // ViewModelの状態を監視
        collectFlowZero(myReceiver)
    }
}

suspend fun collectFlowTwo(myReceiver: SpotDetailFragment) {
    FlowCollectors.collectLatest(myReceiver.viewModel.stateFlow, CollectorWrapper(myReceiver, null, 1))
}

suspend fun collectFlowThree(myReceiver: SpotDetailFragment) {
    LifecycleScopes.repeatOnLifecycle(myReceiver.viewLifecycleOwner, Lifecycle.State.STARTED) {
        // ViewModelの状態を監視
        collectFlowTwo(myReceiver)
    }
}

suspend fun collectFlowFour(myReceiver: SpotDetailFragment) {
    FlowCollectors.collectLatest(myReceiver.viewModel.subStateFlow, CollectorWrapper(myReceiver, null, 2))
}

suspend fun collectFlowFive(myReceiver: SpotDetailFragment) {
    LifecycleScopes.repeatOnLifecycle(myReceiver.viewLifecycleOwner, Lifecycle.State.STARTED) {
        // ViewModelの状態を監視
        collectFlowFour(myReceiver)
    }
}
