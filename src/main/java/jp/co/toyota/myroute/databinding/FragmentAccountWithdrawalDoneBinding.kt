/*
 * Inflates the withdrawal done layout into the given parent, attaching it only when asked, and
 * collects its three named views by id.
 */
package jp.co.toyota.myroute.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import jp.co.toyota.myroute.R

/** The withdrawal done screen's views (fragment_account_withdrawal_done): its composed message, the link text and the back-to-top button. */
class FragmentAccountWithdrawalDoneBinding(
    val root: View,
    val accountWithdrawalDoneScreen: ComposeView,
    val linkMessage: TextView,
    val backToTop: Button,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentAccountWithdrawalDoneBinding {
            // With attachToParent true, inflate returns parent itself rather than the layout's
            // root, and that becomes the binding's root; the lookups below still find the views
            // inside it.
            val root = inflater.inflate(R.layout.fragment_account_withdrawal_done, parent, attachToParent)
            return FragmentAccountWithdrawalDoneBinding(
                root, root.requireViewById(R.id.account_withdrawal_done_screen), root.requireViewById(R.id.link_message),
                root.requireViewById(R.id.back_to_top),
            )
        }
    }
}
