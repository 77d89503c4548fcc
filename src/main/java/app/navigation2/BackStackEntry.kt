/*
 * Wraps a NavBackStack, copies its id, destination, arguments and saved state, and owns a
 * LifecycleRegistry driven by maxState and currentState. The first call to updateState does
 * one-time setup. Every call then moves the registry to the lower of the two states, so callers
 * change maxState or currentState and then call updateState.
 */
package app.navigation2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import app.bundle.bundleOf
import app.callbacks.EntryCallback
import app.defaults.DefaultFactory
import app.lifecycle.ext.LifecycleScopes
import app.lifecycle.ext.ViewModelHolder
import app.navigation.NavBackStack
import app.savedstate.SavedStateController
import app.savedstate.impl.OwnerWrapper

/**
 * バックスタックエントリ
 */
class BackStackEntry(
    @JvmField val entry: NavBackStack
) {
    @JvmField val id = entry.id
    @JvmField val destination = entry.destination
    @JvmField val arguments = entry.arguments
    @JvmField val savedStateController = SavedStateController(OwnerWrapper(entry, EntryCallback(entry, 1)))
    @JvmField val savedState = entry.savedState
    @JvmField val lifecycleRegistry = LifecycleRegistry(entry)
    @JvmField var maxState = entry.maxState
    @JvmField var currentState: Lifecycle.State = Lifecycle.State.INITIALIZED
    @JvmField val viewModelStore = entry.viewModelStore
    @JvmField val viewModel = lazy(DefaultFactory(14)).value as ViewModelHolder
    @JvmField val defaultViewModelProvider = lazy(DefaultFactory(15))
    @JvmField var created = false

    override fun toString(): String {
        val sb = StringBuilder().append(NavBackStack::class.simpleName)
        sb.append("(").append(id).append(")")
        sb.append(" destination=")
        sb.append(destination)
        return sb.toString()
    }

    /**
     * 引数のコピー
     * @return 引数のコピー
     */
    fun copyArguments() = arguments?.let {
        // Yields null when arguments is null; otherwise it yields a bundle from bundleOf() filled
        // with every argument entry.
        bundleOf().apply { putAll(it) }
    }

    /**
     * 状態更新
     */
    fun updateState() {
        // The created flag makes the wrapper attach and the saved-state restore run only on the
        // first call, and restore always follows attach.
        if (!created) {
            savedStateController.wrapper.attach()
            created = true
            if (viewModelStore != null) {
                LifecycleScopes.mySpotRepository(entry)
            }
            savedStateController.restore(savedState)
        }
        // the lower of the two states is applied
        if (maxState.ordinal < currentState.ordinal) {
            // Lifecycle.State ordinals rise from DESTROYED to RESUMED. For example, a maxState of
            // CREATED and a currentState of RESUMED gives CREATED.
            lifecycleRegistry.setCurrentState(maxState)
        } else {
            lifecycleRegistry.setCurrentState(currentState)
        }
    }
}
