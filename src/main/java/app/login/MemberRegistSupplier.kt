/*
 * Supplier chosen by caseIndex. Index 0 returns the fragment's arguments and throws
 * IllegalStateException through error when they are null. Any other index returns the nav_auth
 * back-stack entry.
 */
package app.login

import app.core2.EventSender
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.feature.login.view.fragment.login.MemberRegistFragment

class MemberRegistSupplier (private val fragment: MemberRegistFragment, private val caseIndex: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                return fragment.arguments ?: error("Fragment $fragment has null arguments")
            }
        }
        // NavController.getBackStackEntry throws IllegalArgumentException if nav_auth is not on
        // the back stack.
        return EventSender.findNavController(fragment).getBackStackEntry(R.id.nav_auth)
    }
}
