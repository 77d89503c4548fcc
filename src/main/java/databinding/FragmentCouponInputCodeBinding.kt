/*
 * Inflates the coupon code input layout and keeps its header bar and code field.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.compose.ui.platform.ComposeView
import jp.co.toyota.myroute.R

/** The coupon code input's views (fragment_coupon_input_code): the header bar and the code's field. */
class FragmentCouponInputCodeBinding(val root: View, val couponInputCodeHeaderBar: ComposeView, val couponCodeEditText: EditText) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentCouponInputCodeBinding {
            // With attachToParent true, the inflater returns parent, and both ids are then looked
            // up under parent.
            val root = inflater.inflate(R.layout.fragment_coupon_input_code, parent, attachToParent)
            return FragmentCouponInputCodeBinding(root, root.requireViewById(R.id.coupon_input_code_header_bar), root.requireViewById(R.id.coupon_code_edit_text))
        }
    }
}
