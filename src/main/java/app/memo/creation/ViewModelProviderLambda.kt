/*
 * Supplies the lazily resolved parts of a view model lookup. Tags 0, 2, 4 and 6 return the owner's
 * ViewModelStore, and every other tag returns creation extras. The owner is only resolved when
 * invoke reads ownerLazy.value.
 */
package app.memo.creation

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

// Even tags return the owner's view model store; the others return its default creation extras.
class ViewModelProviderLambda(
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
    private val tag: Int
) : Function0<Any> {

    override fun invoke(): Any {
        when (tag) {
            0, 2, 4, 6 -> return ownerLazy.value.viewModelStore
            else -> {
                val owner = ownerLazy.value
                // Owners without a default factory yield CreationExtras.Empty instead of their own
                // extras.
                return if (owner is HasDefaultViewModelProviderFactory) {
                    owner.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
            }
        }
    }
}
