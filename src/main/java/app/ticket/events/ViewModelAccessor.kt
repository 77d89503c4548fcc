/*
 * Returns either a ViewModelStore or CreationExtras from a lazily resolved owner, chosen by kind.
 * The owner is only resolved when this is invoked.
 */
package app.ticket.events

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * 各キーに対して適切な Any 値を返すラムダ
 * キー 0〜28 の偶数 → viewModelStore / その他 → defaultViewModelCreationExtras
 */
class ViewModelAccessor(
    private val lazy: Lazy<ViewModelStoreOwner>,
    private val kind: Int,
) : () -> Any {

    private fun getOwner(): ViewModelStoreOwner = lazy.value

    override fun invoke(): Any {
        return when (kind) {
            // Only the even kinds 0 to 28 return the store; 30, odd and negative kinds take the
            // extras branch.
            0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24, 26, 28 -> {
                val owner = getOwner()
                owner.viewModelStore
            }
            else -> {
                // An owner without a default factory yields CreationExtras.Empty.
                val owner = getOwner()
                (owner as? HasDefaultViewModelProviderFactory)
                    ?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }
        }
    }
}
