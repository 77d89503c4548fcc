package zallato.`fun`.myroute.view.fragment.benefit.coupon

import kotlinx.coroutines.CoroutineScope

/**
 * app.about.compose.ActionSuspendLambda's kind 22, moved out as it stands: puts the restored coupon code back into
 * the code input dialog's field when it differs.
 */
class CouponCodeRestoreTask(private val target: Any?) : suspend (Any?) -> Any? {

    override suspend fun invoke(value: Any?): Any? {
        // value is the code to restore, and target is the dialog whose input gets it. The binding
        // must still exist when this runs.
        val couponCode = value as String
        val dialog = target as CouponInputCodeDialog
        val binding = dialog._binding!!
        // Only replaces the text when it differs, so identical text is not set again and text
        // watchers are not notified twice.
        if (binding.couponCodeEditText.text?.toString() != couponCode) {
            dialog._binding!!.couponCodeEditText.setText(couponCode)
        }
        return Unit
    }
}
