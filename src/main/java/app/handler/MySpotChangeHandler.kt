/*
 * Handles callbacks from the my-spot list, choosing behaviour by kind. Kind 0 takes a message,
 * kind 1 a row count and other kinds a position. A non-empty message shows a snackbar and
 * refetches the spots with a kind 2 handler. That handler then passes a position, or the last
 * index, to the list and refreshes its state.
 */
package app.handler

import common.showMessageSnackbar
import zallato.`fun`.myroute.view.fragment.account.MySpotFragment
import app.campaign.MultiTypeAdapter

class MySpotChangeHandler(
    val fragment: MySpotFragment,
    val adapter: MultiTypeAdapter,
    val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(parameter: Any?) {
        when (kind) {
            0 -> {
                val message = parameter as String
                if (message.isNotEmpty()) {
                    fragment.showMessageSnackbar(message)
                    // An empty message does nothing at all, so no refetch happens.
                    fragment.viewModel.fetchMySpots(
                        fragment.binding!!.container.context,
                        MySpotChangeHandler(fragment, adapter, 2)
                    )
                }
            }
            1 -> {
                val rowCount = parameter as Int?
                fragment.updateListState(adapter, null)
            }
            else -> {
                val position = parameter as Int?
                val rv = fragment.binding!!.recyclerView
                // Without a position, jump to the last row
                if (position != null) {
                    rv.k0(position)
                } else {
                    // For example, with 5 items the index passed is 4. With an empty adapter it
                    // would be -1.
                    rv.k0(adapter.itemCount - 1)
                }
                fragment.updateListState(adapter, fragment.viewModel.pendingSpotId)
            }
        }
    }
}
