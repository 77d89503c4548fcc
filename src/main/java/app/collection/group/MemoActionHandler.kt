/*
 * Handles a click on the memo collection screen, with kind choosing the action: kind 0 opens the
 * delete dialog, kind 1 starts memo creation, and any other kind acts on the pager tab the view
 * model currently holds. Each branch first logs its arguments, then records an analytics event and
 * either navigates through the owner found from the anchor view or shows a dialog. The group
 * branch reads the view model's group-limit and login flags at click time, so those flows must
 * already hold current values.
 */
package app.collection.group

import android.view.View
import androidx.lifecycle.viewModelScope
import app.analytics4.AnalyticsLogger
import app.compose.search.GeneralUtils
import app.core2.AnalyticsTracker
import app.core2.showCommonDialog
import app.mapimage.MapHelpers
import app.ui7.AppContextHolder
import app.ui7.PurchaseComposables
import com.google.firebase.perf.metrics.h_2
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.feature.base.model.memo.MemoCreationSelectInput
import zallato.`fun`.myroute.feature.base.model.mycollection.SelectCollectionPagerTag
import kotlinx.coroutines.launch
import app.perf.PerfLogger
import text.StringBuilderHelper

/**
 * Dialogs attach to the anchor view, and the navigation owner is looked up from it; the clicked
 * view is only logged.
 */
internal class MemoActionHandler(
    private val viewModel: MemoListViewModel, private val anchorView: View, private val kind: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        if (kind == 0) {
            AppContextHolder.logArgs(arrayOf(viewModel, anchorView, view))
            val params = emptyMap<String, Any>()
            StringBuilderHelper.sendEvent(PerfLogger.logger, arrayOf(), "tap_saved_memo_edit_delete", params)
            viewModel.showDeleteDialog(anchorView, "")
            return
        }
        if (kind == 1) {
            AppContextHolder.logArgs(arrayOf(viewModel, anchorView, view))
            AnalyticsLogger.logMemoFab(viewModel.getMemoType())
            // The creation screen opens in its create-memo mode, through the navigation owner
            // found from the anchor view.
            val navDirections = MapHelpers.newMemoState(MemoCreationSelectInput.CREATE_MEMO)
            PurchaseComposables.findRegistryOwner(anchorView).navigate(navDirections)
            return
        }
        AppContextHolder.logArgs(arrayOf(viewModel, anchorView, view))
        // On the list tab a tap toggles edit mode; on the group tab it adds a group, asks for
        // login, or reports the group limit.
        when (viewModel.selectCollectionPagerTag.value) {
            SelectCollectionPagerTag.LIST -> {
                val value = "tap_saved_memo_edit"
                val params = StringBuilderHelper.eventParams(value, "eventName", "value")
                h_2.D(arrayOf<Any?>())
                AnalyticsTracker.track(value, params)
                // Toggles edit mode.
                viewModel.changeEditMode(!viewModel.isEditingState.value)
            }
            SelectCollectionPagerTag.GROUP -> {
                // Once the group limit is reached, adding is skipped and the group-limit dialog
                // below is shown instead.
                if (!viewModel.isGroupLimitReached.value) {
                    // A logged-in user goes straight to the search screen; otherwise the login
                    // dialog path below runs.
                    if (viewModel.userInfoFlow.value) {
                        val value = "tap_saved_group_add"
                        val params = StringBuilderHelper.eventParams(value, "eventName", "value")
                        StringBuilderHelper.sendEvent(PerfLogger.logger, arrayOf(), "tap_saved_group_add", params)
                        val navDirections = MapHelpers.newSearchState()
                        PurchaseComposables.findRegistryOwner(anchorView).navigate(navDirections)
                        return
                    }
                    val navigationController = PurchaseComposables.findRegistryOwner(anchorView)
                    // Returning here keeps a second tap from stacking another login dialog on the
                    // one already showing.
                    if (navigationController.currentDestination?.id == R.id.login_only_dialog) {
                        return
                    }
                    // Drop any stale login result before the login dialog is shown again
                    val backStackEntry = navigationController.currentBackStackEntry
                    if (backStackEntry != null) {
                        val savedStateHandle = backStackEntry.savedStateHandle
                        if (savedStateHandle != null && savedStateHandle.contains("authResult")) {
                            savedStateHandle.remove<Any>("authResult")
                        }
                    }
                    // The login dialog destination opens with no arguments, through the controller
                    // passed under the navController key.
                    GeneralUtils.sendResultToReceiver(navigationController, "navController", R.id.nav_login_dialog, null)
                    return
                }
                // The context is read again before each string lookup; if it is null at any of the
                // three reads, a NullPointerException is thrown and no dialog is shown.
                var context = AppContextHolder.context
                if (context != null) {
                    val string = context.getString(R.string.reached_group_limit)
                    context = AppContextHolder.context
                    if (context != null) {
                        // The alert message embeds the view model's current search keyword.
                        val string2 = context.getString(R.string.ma_reached_group_limit_alert_message, viewModel.searchKeyword.value)
                        context = AppContextHolder.context
                        if (context != null) {
                            anchorView.showCommonDialog(
                                string, string2, positiveButton = context.getString(R.string.dialog_ok_button)
                            )
                            return
                        }
                        throw NullPointerException("should be initialized in application")
                    }
                    throw NullPointerException("should be initialized in application")
                }
                throw NullPointerException("should be initialized in application")
            }
        }
    }
}
