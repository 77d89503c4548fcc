/*
 * Supplies the ViewModelProvider.Factory for RouteEditFragment. It uses the lazily resolved
 * owner's default factory when that owner has one, and otherwise falls back to the fragment's own
 * default factory.
 */
package app.map.support

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import zallato.`fun`.myroute.view.fragment.map.RouteEditFragment

class RouteEditDefaultFactory(
    private val fragment: RouteEditFragment,
    private val ownerLazy: kotlin.Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    /**
     * Reading ownerLazy.value resolves the owner on the first call.
     */
    override fun invoke(): ViewModelProvider.Factory = ownerLazy.value.let { it as? HasDefaultViewModelProviderFactory }?.defaultViewModelProviderFactory
        ?: fragment.defaultViewModelProviderFactory
}
