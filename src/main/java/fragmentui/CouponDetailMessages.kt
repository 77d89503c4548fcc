package fragmentui

import android.content.Context
import android.view.View
import app.core2.showCommonDialogForFragment
import app.events.AnalyticsEvent
import app.ui8.EventLogger
import com.google.android.material.snackbar.Snackbar
import fragmentaction.FragmentAction
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.view.fragment.benefit.coupon.CouponDetailFragment

/** The use-later snackbar's button (kind 1): closes the snackbar and opens the use-later list. */
class SnackbarActionListener(private val kind: Int, private val snackbar: Snackbar, private val fragment: CouponDetailFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        snackbar.dismiss()
        FragmentAction(fragment, 4)()
    }
}

/** The first use-later tap's guidance: where the coupons kept for later are found, with the way there. */
fun showGuidance(context: Context, fragment: CouponDetailFragment, destinationId: Int, action: FragmentAction) {
    if (fragment.findNavControllerOrNull()?.currentDestination?.id == destinationId) fragment.showCommonDialogForFragment(context.getString(R.string.added_use_later))
}

/** A collection added: its title and message, logged as a shown snackbar. */
fun showCollectionCompleted(fragment: CouponDetailFragment, title: String?, message: String?, eventName: AnalyticsEvent, couponName: String?) {
    fragment.showCommonDialogForFragment(title.orEmpty(), message.orEmpty())
    EventLogger.logViewSnackbar(eventName, couponName, message)
}

/** A collection refused: the server's message. */
fun showCollectionError(fragment: CouponDetailFragment, message: String?) = fragment.showCommonDialogForFragment(message = message.orEmpty())

private fun CouponDetailFragment.findNavControllerOrNull() = runCatching { androidx.navigation.fragment.NavHostFragment.findNavController(this) }.getOrNull()
