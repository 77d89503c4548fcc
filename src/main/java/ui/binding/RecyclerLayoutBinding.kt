package ui.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import jp.co.toyota.myroute.R

/**
 * The view binding of the benefit notice dialog (dialog_benefit_notice): its root, close button and its two lists; and of
 * the benefit screen's coupon page (fragment_benefit_coupon_contents: its categories and coupons, no close button shown).
 */
class RecyclerLayoutBinding(
    @JvmField val root: LinearLayout,
    @JvmField val dialogCancel: MaterialButton,
    @JvmField val recyclerView: RecyclerView,
    @JvmField val secondaryRecyclerView: RecyclerView,
) {
    companion object {
        /** Inflates the coupon page's layout. */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): RecyclerLayoutBinding {
            val root = inflater.inflate(R.layout.fragment_benefit_coupon_contents, parent, attachToParent) as LinearLayout
            return RecyclerLayoutBinding(root, root.requireViewById<MaterialButton>(R.id.dialog_cancel),
                root.requireViewById<RecyclerView>(R.id.benefit_coupon_category_list), root.requireViewById<RecyclerView>(R.id.benefit_coupon_list))
        }
    }
}
