/*
 * Handles the my-spot screen's callbacks, choosing behaviour by kind. Kinds 0 and 1 start a swipe
 * deletion or an add. Kind 2 answers the delete dialog and kind 3 reacts to a finished delete.
 * Kind 4 reacts to login state, and any other kind refreshes the list. The handlers chain: the
 * dialog's positive answer runs the pending delete with a kind 3 handler. A loading login
 * refetches the spots with a kind 5 handler.
 */
package app.handler

import android.view.View
import common.ClickTracker
import common.showMessageSnackbar
import app.dialogs.AlertButton
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.account.MySpotCategory
import zallato.`fun`.myroute.view.fragment.account.MySpotFragment
import app.identity.LoginInfo
import app.identity.LoginStatus
import nav.navigator

class MySpotFragmentHandler(
    val fragment: MySpotFragment,
    val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(parameter: Any?) {
        when (kind) {
            0 -> {
                val position = parameter as Int
                // The list position comes from the swipe. The delete dialog is shown whether or
                // not a view holder is found for it.
                val vh = fragment.mySpotListView.I(position)
                // Read only so an uninitialized swipe callback fails fast
                fragment.swipeHelperCallback
                if (vh != null) {
                    // Slide the swiped row back before asking for deletion
                    try {
                        val swipeView = vh.itemView.findViewById<View>(R.id.swipe_view)!!
                        swipeView.animate().x(0f).setDuration(100).start()
                    } catch (e: Exception) {
                        fragment.showDeleteDialog(position)
                        return
                    }
                    // Setting the tag to false marks the row as no longer revealed once it has
                    // been slid back.
                    vh.itemView.tag = false
                }
                fragment.showDeleteDialog(position)
            }

            1 -> {
                val view = parameter as View
                ClickTracker.track(arrayOf(fragment, view))
                // Opens the spot form blank, with category ETC and no existing spot or search
                // result.
                fragment.navigateToSpot(
                    spotName = "",
                    category = MySpotCategory.ETC,
                    spotAddress = "",
                    spotFixName = false,
                    mySpot = null,
                    searchResult = null
                )
            }

            2 -> {
                when (parameter as AlertButton) {
                    AlertButton.Positive -> {
                        fragment.viewModel.executePendingDelete(
                            context = fragment.binding!!.container.context,
                            deleteCallback = MySpotFragmentHandler(fragment, 3)
                        )
                        // The snackbar is shown straight after the delete is requested, before its
                        // callback reports back.
                        fragment.showMessageSnackbar(
                            message = fragment.getString(R.string.account_my_spot_deleted)
                        )
                    }
                    else -> {
                        // Any other answer cancels by forgetting which spot was pending deletion.
                        fragment.viewModel.pendingSpotId = null
                    }
                }
            }
            3 -> {
                val position = parameter as Int
                val adapter = fragment.binding!!.recyclerView.adapter
                if (adapter != null) {
                    // Refreshes the list state using the position reported by the delete.
                    fragment.updateListState(adapter, position)
                }
            }
            4 -> {
                val loginInfo = parameter as LoginInfo
                if (loginInfo.loginStatus == LoginStatus.LoggedIn) {
                    // Statuses other than LoggedIn and Loading are ignored.
                    fragment.navigator.navigateUp()
                } else if (loginInfo.loginStatus == LoginStatus.Loading) {
                    val context = fragment.binding!!.container.context
                    fragment.viewModel.pendingSpotId = null
                    fragment.viewModel.fetchMySpots(
                        context = context,
                        callee = MySpotFragmentHandler(fragment, 5)
                    )
                }
            }

            else -> {
                val position = parameter as Int?
                val adapter = fragment.binding!!.recyclerView.adapter
                if (adapter != null) {
                    // Kind 5 and higher refresh the list with no position to focus on.
                    fragment.updateListState(adapter, null)
                }
            }
        }
    }
}
