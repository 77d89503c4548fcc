/*
 * Handles the results of coupon-code registration on the coupon input screen. On success, the
 * collector publishes the ticket code as a navigation result, logs and tracks the event, and then
 * shows a popup chosen by campaign type. On error, a second collector shows a dialog asking the
 * user to enter the code again. Both collectors act directly on one CouponInputFragment, so values
 * must arrive while that fragment is attached, because they read its string resources.
 */
package app.ticket.ui

import app.core2.AnalyticsTracker
import app.core.showCommonDialogForFragmentWithDefaults
import app.core.showImagePopupDialog
import app.logging.PerfLogger
import app.shared.CouponCodeType
import app.ui.setNavResult
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.client.rest.response.CampaignRegistAccountResponse
import zallato.`fun`.myroute.view.fragment.benefit.myticket.CouponInputFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each emitted response produces one navigation result, one log line and one analytics event,
 * followed by at most one popup.
 */
class CouponInputResultCollector(private val fragment: CouponInputFragment) :
    FlowCollector<CampaignRegistAccountResponse> {

    override suspend fun emit(value: CampaignRegistAccountResponse) {
        // The navigation result is set before any dialog, so a listener on "COUPON_INPUT_FRAGMENT"
        // gets the ticket code even when campaignType matches neither branch and no popup appears.
        value.also { campaignRegistAccountResponse ->
            fragment.setNavResult("COUPON_INPUT_FRAGMENT", campaignRegistAccountResponse.ticketCd)

            // One map feeds both the log and the analytics event, so both record the same title
            // and ticketID.
            val logParams = mutableMapOf(
                "title" to campaignRegistAccountResponse.displayName,
                "ticketID" to campaignRegistAccountResponse.ticketCd
            )
            PerfLogger.d(logParams.toString())
            AnalyticsTracker.logEvent("coupon_ticket_received_view", logParams)

            val campaignType = campaignRegistAccountResponse.campaignType
            // campaignType is compared with the raw value of each CouponCodeType; any other value
            // skips the popup.
            when (campaignType) {
                CouponCodeType.FIXED_CODE_GRANTED.value -> {
                    // The popup's button result is reported under the same key as the navigation
                    // result above, so one listener on that key sees both.
                    fragment.showImagePopupDialog(
                        image = 2131165795,
                        title = fragment.getString(
                            R.string.ticket_buying_promotion_code_dialog_title,
                            campaignRegistAccountResponse.displayName
                        ),
                        message = fragment.getString(R.string.ticket_buying_promotion_code_dialog_content),
                        alertContent = fragment.getString(R.string.ticket_buying_promotion_code_dialog_caution),
                        imageAlert = R.drawable.ic_common_ticket,
                        positiveButton = fragment.getString(R.string.ticket_buying_promotion_code_dialog_go_to_my_ticket),
                        negativeButton = fragment.getString(R.string.ticket_buying_promotion_code_dialog_back_to_ticket_buying),
                        requestKey = "COUPON_INPUT_FRAGMENT"
                    )
                }

                CouponCodeType.FIXED_CODE_DISCOUNT.value -> {

                    // This popup has only a negative button and reports under
                    // "RESULT_COUPON_TO_TICKET_BUYING", so listeners tell the two cases apart by
                    // key.
                    fragment.showImagePopupDialog(
                        image = 2131165795,
                        title = fragment.getString(
                            R.string.account_promotion_code_obtained_dialog_title,
                            campaignRegistAccountResponse.displayName
                        ),
                        message = fragment.getString(R.string.account_promotion_code_obtained_dialog_msg),
                        negativeButton = fragment.getString(R.string.dialog_limit_user_function_induction_cancel_button),
                        requestKey = "RESULT_COUPON_TO_TICKET_BUYING"
                    )
                }
            }


        }
    }
}

/**
 * A null message falls back to the generic "not correct" text as the title, while the body always
 * asks the user to enter the code again.
 */
class CouponInputErrorResultCollector(private val fragment: CouponInputFragment) :
    FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        fragment.showCommonDialogForFragmentWithDefaults(
            title = value
                ?: fragment.resources.getString(R.string.account_promotion_code_not_correct_dialog_msg),
            message = fragment.resources.getString(R.string.enter_again),
            negativeButton = fragment.resources.getString(R.string.dialog_ok_button),
            positiveButtonTheme = R.style.Theme_Myroute_Dialog_DeletionAlert
        )
    }
}
