package coupondetail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNotNull
import zallato.`fun`.myroute.view.fragment.benefit.coupon.CouponCodeRestoreTask
import zallato.`fun`.myroute.view.fragment.benefit.coupon.CouponInputCodeDialog

/**
 * Collects the coupon code input's view model while the dialog's view is at least STARTED (kind 1): the code it holds
 * goes back into the field (kind 0, [CouponCodeRestoreTask]), so a recreated view shows what was typed.
 */
class UseLaterStateObserver(
    private val dialog: CouponInputCodeDialog,
    private val completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val restore = CouponCodeRestoreTask(dialog)
                dialog.viewModel.searchInput.filterNotNull().collect { restore(it) }
            }
            else -> dialog.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, UseLaterStateObserver(dialog, completion, 0))
        }
    }
}
