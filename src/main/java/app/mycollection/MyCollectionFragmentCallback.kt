/*
 * Turns results from other screens into actions on a MyCollectionFragment, using one Function1
 * class for several callbacks. The constructor's arity value picks the branch on each call, and p1
 * is cast to the type that branch expects. Case 0 takes a group-create result: on the GROUP pager
 * tab it shows a snackbar and logs it, and on any other tab it opens the new group's child screen
 * after a short delay. Case 1 navigates to a route built from the current pager tag, and any other
 * arity selects page index 1 of the fragment's pager.
 */
package app.mycollection

import android.os.Handler
import android.os.Looper
import app.ui8.EventLogger
import app.collection.group.GroupCreateCallback
import app.ui7.ConfigBuilder
import app.core2.EventSender
import app.mapimage.MapHelpers
import app.navigation.Navigator
import app.navigation.args.ActionGlobalToMyCollectionGroupChildFragment
import app.snackbar.AppSnackbar
import app.tracking.AnalyticsEvent
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.feature.base.model.mycollection.SelectCollectionPagerTag
import zallato.`fun`.myroute.view.fragment.mycollection.MyCollectionFragment

/**
 * arity is not a parameter count but a fixed selector read on every invoke; a p1 of the wrong type
 * for the chosen branch makes the `as` cast throw ClassCastException.
 */
class MyCollectionFragmentCallback(val fragment: MyCollectionFragment, val arity: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (arity) {
            0 -> {
                p1 as GroupCreateCallback
                if (fragment.viewModel.pagerTag.value == SelectCollectionPagerTag.GROUP) {
                    // On the GROUP tab a null groupName throws NullPointerException here.
                    val groupName = p1.groupName!!
                    val isEdit = p1.isEdit
                    val event = AnalyticsEvent.SAVED_GROUP
                    // For groupName "Trip" the text is 「Trip」 followed by the created message; an
                    // edit replaces the whole text with the edit message, which leaves out the
                    // name.
                    var message = "「$groupName」${fragment.getString(R.string.snack_group_created_msg)}"
                    if (isEdit) {
                        message = fragment.getString(R.string.snack_group_edit_msg)
                    }
                    val snackbar =
                        AppSnackbar.create(fragment.requireActivity().findViewById(android.R.id.content), message, 0)
                    snackbar.display()
                    // The logged text is the same message shown in the snackbar.
                    EventLogger.logViewSnackbarImpressionLog(event, "", message)
                } else {
                    val groupId = p1.groupId
                    if (groupId != null) {
                        // groupId is checked before posting, but groupName is read only when the
                        // block runs 100 ms later on the main looper, and navigation is skipped if
                        // it is null then.
                        Handler(Looper.getMainLooper()).postDelayed({
                            val navController = EventSender.of(fragment)
                            val groupName = p1.groupName
                            if (groupName != null) {
                                val action = ActionGlobalToMyCollectionGroupChildFragment(
                                    groupId = groupId,
                                    groupName = groupName
                                )
                                navController.send(action)
                            }
                        }, 100)
                    }
                }
            }
            1 -> {
                p1 as Navigator
                // The route comes from the pager tag value at the moment of the call.
                val route = MapHelpers.newPagerState(fragment.viewModel.pagerTag.value)
                p1.navigateTo(route, ConfigBuilder.build {
                    launchSingleTop = true
                })
            }
            else -> {
                p1 as Navigator
                val page = fragment.binding.pager
                // Only the pager is used; p1 is cast but not read.
                page.selectPage(1, false)
            }
        }
        return Unit
    }
}
