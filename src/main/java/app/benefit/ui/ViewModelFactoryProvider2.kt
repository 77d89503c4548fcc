/*
 * Supplies BenefitDetailFragment's default ViewModelProvider.Factory; both type branches return
 * the same factory, so type never changes the result.
 */
package app.benefit.ui

import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider2(
    private val fragment: BenefitDetailFragment,
    private val type: Int,
) : Any(), () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory = when (this.type) {
        0 -> fragment.getDefaultViewModelProviderFactory()
        else -> fragment.getDefaultViewModelProviderFactory()
    }
}
