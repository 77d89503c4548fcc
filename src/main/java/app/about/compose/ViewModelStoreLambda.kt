package app.about.compose

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import viewmodel.CreationExtrasEmpty

/**
 * The owner is resolved only when invoked; owners without a default factory yield
 * CreationExtrasEmpty.
 */
class ViewModelStoreLambda(
    val lazy: Lazy<ViewModelStoreOwner>,
    val kind: Int,
) : () -> Any {
    // Even kinds up to 28 return the store, every other kind returns the creation extras.
    override fun invoke(): Any =
        when {
            // For example, kind 4 returns the store, while 3 or 30 return extras.
            kind in 0..28 && kind % 2 == 0 -> lazy.value.viewModelStore
            else -> (lazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtrasEmpty
        }
}
