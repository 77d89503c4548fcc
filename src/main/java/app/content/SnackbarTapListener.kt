/*
 * Handles a snackbar tap in a fixed order: it traces the tap, reports the tap_snackbar_group
 * metric with an ID, calls a(3) on the snackbar and then navigates. kind decides how groupID and
 * groupName are read. Kind 0 reads two Strings for a direct navi.j action. Kind 1 reads a
 * MyCollectionGroup plus a two-argument navigation function. Any other kind reads a SaveMessage
 * plus a one-argument function.
 */
package app.content

import analytics.PerfLogger
import android.view.View
import app.collection.MyCollectionGroup
import app.navigation.args.ActionGlobalToMyCollectionChild
import savemessage.MultipleSaveMessage
import app.savemessage.SaveMessage
import app.ui7.AppContextHolder

//Snackbarタップ時の動作を設定する
class SnackbarTapListener(val groupID: Any?, val snackbar: kg.k, val groupName: Any?, val navi: androidx.navigation.NavController, val kind: Int): View.OnClickListener {

    override fun onClick(view: View) {
        when(kind) {
            0 -> {
                //グループIDと名前で遷移する場合
                val groupID = this.groupID as String
                val groupName = this.groupName as String

                // The traced array always holds five values in the order first field, snackbar,
                // second field, navi, tapped view.
                val events = arrayOf<Any?>(groupID, snackbar, groupName, navi, view)
                AppContextHolder.trace(events)
                val map = mapOf("ID" to groupID)
                PerfLogger.reportMetric("tap_snackbar_group", map)
                //Snackbarを閉じる
                snackbar.a(3)
                //ナビゲーションの実行
                navi.j(ActionGlobalToMyCollectionChild(
                    groupId = groupID,
                    groupName = groupName
                ))
            }
            1 -> {
                //グループを渡して処理を実行する場合
                val group = this.groupID as MyCollectionGroup
                // Only the function's arity can be checked at this cast. Mismatched parameter
                // types fail later, when action runs.
                @Suppress("UNCHECKED_CAST")
                val action = this.groupName as (androidx.navigation.NavController, MyCollectionGroup) -> Unit

                val events = arrayOf<Any?>(group, snackbar, action, navi, view)
                AppContextHolder.trace(events)
                val map = mapOf("ID" to group.groupId)
                PerfLogger.reportMetric("tap_snackbar_group", map)
                //Snackbarを閉じる
                snackbar.a(3)
                //ナビゲーションの実行
                action(navi, group)

            }
            else -> {
                //その他の場合
                val message = this.groupID as SaveMessage
                @Suppress("UNCHECKED_CAST")
                val action = this.groupName as ((androidx.navigation.NavController) -> Unit)

                val events = arrayOf<Any?>(message, snackbar, action, navi, view)
                AppContextHolder.trace(events)
                // The metric ID needs a MultipleSaveMessage. Any other SaveMessage makes this cast
                // throw before the snackbar is touched or action runs.
                val map = mapOf("ID" to (message as MultipleSaveMessage).groupId)
                PerfLogger.reportMetric("tap_snackbar_group", map)
                //Snackbarを閉じる
                snackbar.a(3)
                //ナビゲーションの実行
                action(navi)
            }
        }


    }

}
