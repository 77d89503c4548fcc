/*
 * Produces a ViewModelStore or default creation extras from a Lazy owner, which is resolved at the
 * first invoke rather than at construction. An owner without a default factory gives
 * CreationExtras.Empty.
 */
package app.mycollection

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelLambda(
    private val lazy: Lazy<ViewModelStoreOwner>,
    private val kind: Int
) : Function0<Any?> {
    // Even kinds hand out the owner's store, all others its creation extras.
    override fun invoke(): Any? {
        return when (kind) {
            // Only even kinds 0 to 28 are listed; an even kind above 28 falls through to extras.
            0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24, 26, 28 -> lazy.value.viewModelStore
            else -> (lazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }
    }
}
