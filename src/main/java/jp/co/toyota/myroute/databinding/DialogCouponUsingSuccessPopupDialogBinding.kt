/*
 * Inflates the coupon-used popup's layout once and looks up each named child by id, so the dialog
 * code can use the views as typed fields without further lookups.
 */
package jp.co.toyota.myroute.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import jp.co.toyota.myroute.R

/**
 * The coupon-used popup's views (dialog_coupon_using_success_popup_dialog): the facility, title, contents and expiry
 * texts, the "do not use" labels above and below, and the action button.
 */
class DialogCouponUsingSuccessPopupDialogBinding(
    val root: View,
    val facilityTextView: TextView,
    val titleTextView: TextView,
    val contentsTextView: TextView,
    val expireDateTextView: TextView,
    val popupAction: Button,
    val topDoNotUseLabelView: View,
    val bottomDoNotUseLabelView: View,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): DialogCouponUsingSuccessPopupDialogBinding {
            // With no parent, the layout_ attributes on the XML root have nothing to apply them
            // and are dropped.
            val root = inflater.inflate(R.layout.dialog_coupon_using_success_popup_dialog, null, false)
            // requireViewById throws if any id is missing, so a layout without one of these views
            // fails here rather than later.
            return DialogCouponUsingSuccessPopupDialogBinding(
                root, root.requireViewById(R.id.facility_text_view), root.requireViewById(R.id.title_text_view),
                root.requireViewById(R.id.contents_text_view), root.requireViewById(R.id.expire_date_text_view),
                root.requireViewById(R.id.popup_action), root.requireViewById(R.id.top_do_not_use_label_view),
                root.requireViewById(R.id.bottom_do_not_use_label_view),
            )
        }
    }
}
