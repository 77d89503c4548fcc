// app.lifecycle.ext: the decompiled app's names for androidx.lifecycle's coroutine scopes and repeatOnLifecycle.
package app.lifecycle.ext

import android.view.View
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope as servedLifecycleScope
import androidx.lifecycle.repeatOnLifecycle as servedRepeatOnLifecycle
import androidx.lifecycle.viewModelScope as servedViewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

val androidx.lifecycle.ViewModel.viewModelScope: CoroutineScope get() = servedViewModelScope

/**
 * Unlike androidx.lifecycle's own lifecycleScope, which is a LifecycleCoroutineScope, this one is
 * typed only as CoroutineScope, so the launchWhen* calls can't be reached through it. The same
 * holds for scopeOf, viewLifecycleScope and b1_2.i below; only lifecycleScope(owner) keeps the
 * served type.
 */
val androidx.lifecycle.LifecycleOwner.lifecycleScope: CoroutineScope get() = servedLifecycleScope

/** A view model's scope under the name MultiActionReceiver reads it by. */
val androidx.lifecycle.ViewModel.lifecycleScope: CoroutineScope get() = servedViewModelScope

suspend fun androidx.lifecycle.LifecycleOwner.repeatOnLifecycle(state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit) =
    servedRepeatOnLifecycle(state, block)

suspend fun Lifecycle.repeatOnLifecycle(state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit) =
    servedRepeatOnLifecycle(state, block)

/** The coroutine scopes of view models and lifecycle owners, and repeatOnLifecycle, under the decompiled files' names. */
object LifecycleScopes {
    @JvmStatic fun viewModelScope(viewModel: androidx.lifecycle.ViewModel): CoroutineScope = viewModel.servedViewModelScope
    @JvmStatic fun stateFlow(viewModel: androidx.lifecycle.ViewModel): CoroutineScope = viewModel.servedViewModelScope
    @JvmStatic fun scopeOf(viewModel: androidx.lifecycle.ViewModel): CoroutineScope = viewModel.servedViewModelScope
    @JvmStatic fun scopeOf(owner: androidx.lifecycle.LifecycleOwner): CoroutineScope = owner.servedLifecycleScope
    @JvmStatic fun lifecycleScope(owner: androidx.lifecycle.LifecycleOwner): LifecycleCoroutineScope = owner.servedLifecycleScope
    @JvmStatic fun defaultCreationExtras(owner: ViewModelStoreOwner): CreationExtras =
        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
    @JvmStatic fun viewLifecycleScope(owner: androidx.lifecycle.LifecycleOwner): CoroutineScope = owner.servedLifecycleScope
    @JvmStatic fun findOwner(view: View): androidx.lifecycle.LifecycleOwner? = view.findViewTreeLifecycleOwner()
    @JvmStatic suspend fun repeatOnLifecycle(
        owner: androidx.lifecycle.LifecycleOwner, state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit
    ) = owner.servedRepeatOnLifecycle(state, block)
}

object ViewModelScopes {
    @JvmStatic fun scopeOf(viewModel: androidx.lifecycle.ViewModel): CoroutineScope = viewModel.servedViewModelScope
}

/** i: a lifecycle owner's scope; l: a view model's scope. */
object b1_2 {
    @JvmStatic fun i(owner: androidx.lifecycle.LifecycleOwner): CoroutineScope = owner.servedLifecycleScope
    @JvmStatic fun l(viewModel: androidx.lifecycle.ViewModel): CoroutineScope = viewModel.servedViewModelScope
}

/** Runs [block] in the fragment's view lifecycle each time it reaches [state], cancelling it below. */
fun androidx.fragment.app.Fragment.launchOnViewLifecycle(state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit) =
    viewLifecycleOwner.servedLifecycleScope.launch { viewLifecycleOwner.servedRepeatOnLifecycle(state, block) }
