package payment.history

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import app.lifecycle.viewmodel.CreationExtrasEmpty

/**
 * The store owner is resolved on each call, so the lazy value is first read when this accessor
 * runs.
 */
internal class ViewModelAccessor(
    private val lazy: Lazy<ViewModelStoreOwner>,
    private val caseIndex: Int
) : () -> Any {
    override fun invoke(): Any {
        val owner = lazy.value
        // Even indices up to 28 supply the view model store, all others the default creation extras.
        return if ((caseIndex in 0..28) && (caseIndex % 2 == 0)) {
            owner.viewModelStore
        } else {
            val factory = owner as? HasDefaultViewModelProviderFactory
            // Owners without a default factory get empty extras instead of failing.
            factory?.defaultViewModelCreationExtras ?: CreationExtrasEmpty
        }
    }
}
