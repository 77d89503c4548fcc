/*
 * One callback serves two uses, chosen by kind: kind 0 starts a coroutine from a Boolean, and any
 * other kind updates the selected category.
 */
package app.benefit.ui

import app.lifecycle.ext.LifecycleScopes
import ticket.Category2
import coroutines.CoroutineLauncher

class CategorySelectListener(
    val owner: BenefitReserveFragment,
    val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val enabled = arg as Boolean
                CoroutineLauncher.launch(
                    LifecycleScopes.lifecycleScope(owner),
                    null,
                    null,
                    FlagCollectBlock(enabled, null, 1),
                    3
                )
            }
            else -> {
                // The cast throws ClassCastException if any nonzero kind receives a value that is
                // not a Category2.
                val category = arg as Category2
                val vm = owner.benefitViewModel
                vm.selectedCategoryState.update(category)
            }
        }
    }
}
