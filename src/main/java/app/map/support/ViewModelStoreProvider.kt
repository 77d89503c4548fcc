/*
 * On each call, returns the lazily created owner's ViewModelStore for even indices 0 to 28.
 * Otherwise it returns the owner's default CreationExtras, or CreationExtras.Empty when the owner
 * has no default factory.
 */
package app.map.support

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * 지연 초기화된 [ViewModelStoreOwner] 에서 ViewModelStore (짝수 케이스) 또는 CreationExtras 를 반환하는 람다.
 */
class ViewModelStoreProvider(
    private val owner: Lazy<ViewModelStoreOwner>,
    private val caseIndex: Int
) : () -> Any {
    override fun invoke(): Any = when (caseIndex) {
        // Reading owner.value creates the owner on the first call. Values such as 30 or -2 take
        // the else branch.
        0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24, 26, 28 -> owner.value.viewModelStore
        else -> (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
