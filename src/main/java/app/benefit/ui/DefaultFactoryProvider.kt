/*
 * Supplies the fragment's default ViewModel provider factory, and both kind branches return the
 * same value.
 */
package app.benefit.ui

class DefaultFactoryProvider(
    val owner: BenefitCouponContentsFragment,
    val kind: Int
) : Function0<Any> {
    override fun invoke(): Any = when (kind) {
        0 -> owner.defaultViewModelProviderFactory
        else -> owner.defaultViewModelProviderFactory
    }
}
