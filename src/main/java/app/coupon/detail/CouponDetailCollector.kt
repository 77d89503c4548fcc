/*
 * Reacts to values from the coupon detail screen's view model flows by showing guidance, a
 * snackbar or dialogs, or by navigating, with one instance per flow picked by its case index.
 * CouponDetailObserver builds each collector with a fixed index and hands it to collectLatest, so
 * every emitted value arrives at invoke. There it is cast to the type its case expects and ignored
 * when null. Most cases then launch a CouponDetailViewModelTask in the view model's scope, and the
 * multiple-usage case writes null back to its own source flow after navigating.
 */
package app.coupon.detail

import app.events.AnalyticsEvent
import app.ui8.EventLogger
import android.view.View
import androidx.lifecycle.viewModelScope
import app.collection.CollectionResult
import com.google.android.material.snackbar.Snackbar
import coupondirections.ToCouponUsedDialogAction
import coupondirections.ToMultipleCouponUsageSuccessAction
import ticket.ObleRiaUsedAt
import ticket.AppDetails as CouponUsedDialog
import couponviewmodel.CouponDetailViewModelTask
import fragmentaction.FragmentAction
import fragmentui.SnackbarActionListener
import fragmentui.showCollectionCompleted
import fragmentui.showCollectionError
import fragmentui.showGuidance
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.client.rest.dto.CouponUsingResult
import zallato.`fun`.myroute.data.entity.benefit.MultipleCouponUsageSuccess
import zallato.`fun`.myroute.view.fragment.benefit.coupon.CouponDetailFragment
import kotlinx.coroutines.launch
import navaction.NavigateAction
import uiext.getNavController
import uiext.navigateSafely
import uiext.showCommonDialog
import uiext.showImagePopupDialog

/**
 * Handles a value emitted by one of the view model flows observed in [CouponDetailFragment].
 * [caseIndex] selects which flow the value comes from.
 */
class CouponDetailCollector(
    private val fragment: CouponDetailFragment,
    private val caseIndex: Int
) : suspend (Any?) -> Unit {
    /**
     * Each branch casts value unchecked, so a value of a different type than its case expects
     * throws ClassCastException, while a null passes every nullable cast and does nothing.
     */
    override suspend fun invoke(value: Any?): Unit {
        when (caseIndex) {
            0 -> {
                // Case 0 handles the add-use-later result: true shows guidance tied to the coupon
                // detail destination, false shows and logs a snackbar, and both then launch view
                // model task 2.
                val result = value as Boolean?
                if (result != null) {
                    if (result) {
                        val context = fragment.requireContext()
                        showGuidance(context, fragment, R.id.couponDetailFragment, FragmentAction(fragment, 4))
                    } else {
                        val eventName = AnalyticsEvent.APP_OTOKU_COUPON_DETAIL
                        val couponName = fragment.viewModel.coupon.value?.name
                        // The snackbar hangs off the activity's content view, not the fragment's
                        // view, and the !! throws if that view is not found.
                        val snackbar = Snackbar.make(
                            fragment.requireActivity().findViewById<View>(android.R.id.content)!!,
                            fragment.getString(R.string.added_use_later),
                            Snackbar.LENGTH_LONG
                        )
                        // Anchoring places the snackbar above the bottom navigation view instead
                        // of over it.
                        snackbar.setAnchorView(fragment.requireActivity().findViewById<View>(R.id.bottomNavigationView))
                        snackbar.setAction(R.string.snack_button_common_text, SnackbarActionListener(1, snackbar, fragment))
                        snackbar.show()
                        // The coupon name read above is null when the coupon flow holds no value
                        // yet, and it is logged as null.
                        EventLogger.logViewSnackbar(eventName, couponName, fragment.getString(R.string.added_use_later))
                    }
                    val viewModel = fragment.viewModel
                    // Launched in viewModelScope, so the task is not cancelled when collectLatest
                    // or the view stopping cancels this collector.
                    viewModel.viewModelScope.launch(block = CouponDetailViewModelTask(viewModel, null, 2))
                }
            }
            1 -> {
                val result = value as CouponUsingResult?
                if (result != null) {
                    if (result.isSuccess) {
                        val usedAt = result.usedAt
                        // Only the facility and shop codes are carried into the reload, and a
                        // result without usedAt reloads with null.
                        val shopUsedAt = if (usedAt != null) ObleRiaUsedAt(usedAt.facilityCd, usedAt.shopCd) else null
                        fragment.viewModel.reloadCoupon(shopUsedAt)
                    } else {
                        val message = result.msg
                        showCommonDialog(
                            fragment,
                            message?.replace("\n", "\\n"),
                            positiveButtonText = fragment.getString(R.string.dialog_ok_button),
                            themeResId = R.style.Theme_Myroute_Dialog_CommonAlert,
                            tag = "coupon_api_alert_fail"
                        )
                    }
                    val viewModel = fragment.viewModel
                    // Task 5 runs after both success and failure.
                    viewModel.viewModelScope.launch(block = CouponDetailViewModelTask(viewModel, null, 5))
                }
            }
            2 -> {
                val successData = value as MultipleCouponUsageSuccess?
                if (successData != null) {
                    val directions = ToMultipleCouponUsageSuccessAction(successData, null)
                    // Navigation goes through navigateSafely keyed by the coupon detail
                    // destination id, and the reload after it passes no used-at shop.
                    navigateSafely(fragment, R.id.couponDetailFragment, NavigateAction(directions, 17))
                    fragment.viewModel.reloadCoupon()
                    // Clears the value just handled, and the null it writes is skipped by the
                    // check above.
                    fragment.viewModel.multipleCouponUsageSuccess.value = null
                }
            }
            3 -> {
                val dialog = value as CouponUsedDialog?
                if (dialog != null) {
                    // All five dialog texts get the same newline escaping, and any of them may be
                    // null and reaches the action as null, in the same order.
                    val usedShop = dialog.dialogUsedShop?.replace("\n", "\\n")
                    val descInUse = dialog.dialogDescInUse?.replace("\n", "\\n")
                    val dateTime = dialog.dialogDateTime?.replace("\n", "\\n")
                    val close = dialog.dialogClose?.replace("\n", "\\n")
                    val usedFacility = dialog.dialogUsedFacility?.replace("\n", "\\n")
                    val directions = ToCouponUsedDialogAction(usedShop, descInUse, dateTime, close, usedFacility)
                    // Unlike case 2, this navigates directly on the NavController with no
                    // destination check.
                    getNavController(fragment).navigate(directions)
                }
            }
            else -> {
                // Any index other than 0 to 3 lands here, and the observer sends index 4 with a
                // triple of collection result, title and message.
                val triple = value as Triple<*, *, *>?
                if (triple != null) {
                    // isSuccess is checked before isLimit, so a result with both flags set shows
                    // the completed message.
                    val collectionResult = triple.first as CollectionResult?
                    if (collectionResult != null && collectionResult.isSuccess) {
                        val title = triple.second as String?
                        val message = triple.third as String?
                        val eventName = AnalyticsEvent.APP_OTOKU_COUPON_DETAIL
                        val couponName = fragment.viewModel.coupon.value?.name
                        // The title and message come from the triple's second and third elements
                        // and may be null.
                        showCollectionCompleted(fragment, title, message, eventName, couponName)
                    } else if (collectionResult != null && collectionResult.isLimit) {
                        showImagePopupDialog(
                            fragment,
                            2131165793,
                            title = fragment.getString(R.string.dialog_limit_function_induction_title),
                            negativeButtonText = fragment.getString(R.string.dialog_limit_user_function_induction_cancel_button),
                            tag = "MY_COLLECTION_LIMIT_RESULT"
                        )
                    } else {
                        // Reached for a failure other than the limit, and when the first element is null.
                        showCollectionError(fragment, collectionResult?.msg)
                    }
                    val viewModel = fragment.viewModel
                    // Task 1 is launched after every non-null triple, whatever the outcome.
                    viewModel.viewModelScope.launch(block = CouponDetailViewModelTask(viewModel, null, 1))
                }
            }
        }
    }
}
