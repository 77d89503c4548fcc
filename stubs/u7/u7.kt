// Maps the renamed lifecycle names of u7 (g1_2 ViewModel, b1_2 the scope, extras and repeatOnLifecycle helpers) onto the served androidx.lifecycle.
package u7

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import kotlinx.coroutines.CoroutineScope

/** ViewModel, as a class that Java code extends. */
abstract class g1_2 : ViewModel()

object b1_2 {
    /** viewModelScope */
    @JvmStatic fun l(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    /** lifecycleScope */
    @JvmStatic fun i(owner: LifecycleOwner): CoroutineScope = owner.lifecycleScope

    /** The owner's default creation extras, or none. */
    @JvmStatic fun k(owner: ViewModelStoreOwner): CreationExtras =
        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty

    /** createSavedStateHandle */
    @JvmStatic fun e(extras: CreationExtras): SavedStateHandle = extras.createSavedStateHandle()

    /** repeatOnLifecycle on the owner's lifecycle */
    suspend fun o(owner: LifecycleOwner, state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit) =
        owner.repeatOnLifecycle(state, block)
}
