/*
 * Supplies view model infrastructure from a lazily resolved owner. caseIndex selects the owner's
 * ViewModelStore or its creation extras, so one class can produce either. The owner resolves on
 * the first invoke.
 */
package app.debug

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelStoreLambda(
    private val viewModelLazy: Lazy<ViewModelStoreOwner>,
    private val caseIndex: Int
) : () -> Any? {

    override fun invoke(): Any? =
        when (caseIndex) {
            // Even cases supply the owner's store, every other case its default creation extras
            0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24, 26, 28 -> {
                viewModelLazy.value.viewModelStore
            }
            else -> {
                val owner = viewModelLazy.value
                if (owner is HasDefaultViewModelProviderFactory) {
                    owner.defaultViewModelCreationExtras
                } else {
                    // This is the fallback for owners that do not offer default extras.
                    CreationExtras.Empty
                }
            }
        }
}
