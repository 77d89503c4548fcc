package app.fragment.handler

import android.view.View

import app.navigation.args.ActionGlobalCommonWebFragment
import app.navigation.args.ActionGlobalToVelraTiaListFragment
import app.navigation.args.ActionGlobalToSpotCheckFragment
import app.navigation.args.ActionGlobalToTicketDetailFragment
import app.ui7.AppContextHolder
import app.ui7.NoticeScreenUtils

/**
 * Click listener shared by several screens; [mode] selects the action performed on [target]: modes 1 to 4 navigate.
 * The other modes act on screens outside the build and stand as they are in [ScreenClickHandler].
 */
class ClickHandler(
    private val target: Any,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Each mode casts target to one fixed type. A target of another type throws
        // ClassCastException.
        when (mode) {
            1 -> {
                // Modes 1 to 4 find the controller from the clicked view and pass target as the
                // navigation argument.
                AppContextHolder.trackClick(target as ActionGlobalToSpotCheckFragment, v)
                NoticeScreenUtils.findNavController(v).navigate(target as ActionGlobalToSpotCheckFragment)
            }

            2 -> {
                AppContextHolder.trackClick(target as ActionGlobalToTicketDetailFragment, v)
                NoticeScreenUtils.findNavController(v).navigate(target as ActionGlobalToTicketDetailFragment)
            }

            3 -> {
                AppContextHolder.trackClick(target as ActionGlobalCommonWebFragment, v)
                NoticeScreenUtils.findNavController(v).navigate(target as ActionGlobalCommonWebFragment)
            }

            4 -> {
                AppContextHolder.trackClick(target as ActionGlobalToVelraTiaListFragment, v)
                NoticeScreenUtils.findNavController(v).navigate(target as ActionGlobalToVelraTiaListFragment)
            }

            else -> throw IllegalArgumentException("Unknown mode: $mode")
        }
    }
}
