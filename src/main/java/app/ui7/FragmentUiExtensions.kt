/*
 * Fragment helpers that show long Snackbars over the activity's content view, anchored above the
 * bottom navigation view, plus an inline loop over a store's values map. The group variant logs
 * the shown message after display, while the plain variant may defer its message instead of
 * showing it.
 */
package app.ui7

import android.view.View

import androidx.fragment.app.Fragment

import com.google.android.material.snackbar.Snackbar
import jp.co.toyota.myroute.R

import zallato.`fun`.myroute.view.activity.MainActivity

/**
 * すべてのエントリを順番に処理.
 *
 * @receiver 操作対象のコンテナ
 */
inline fun KeyValueStore.forEachEntry(body: (String, List<*>) -> Unit) {
    for ((k, v) in values) {
        body(k, v)
    }
}
/**
 * SnackBar を表示.
 *
 * @param view アクションで操作する View
 * @param viewEventName 操作対象の画面名
 */
fun Fragment.showAddGroupSnackbar(
    view: View,
    viewEventName: AnalyticsEvent,
    parent: String?,
) {
    val message = getString(
        R.string.saved_list_item_add_group_snack_msg,
        getString(R.string.want_to_go)
    )
    Snackbar.make(
        requireActivity().findViewById<View>(android.R.id.content),
        message,
        Snackbar.LENGTH_LONG
    ).apply {
        anchorView = requireActivity().findViewById<View>(R.id.bottomNavigationView)
        // The action dismisses the bar, then replays a click on the passed view so that view's own
        // click handler runs again.
        setAction(R.string.snack_button_common_text) {
            dismiss()
            view.performClick()
        }
        show()
    }.also {
        // Runs in also, after show(), so logging happens only once the Snackbar has been made and
        // shown.
        EventLogger.logViewSnackbar(viewEventName, parent, message)
    }
}

fun Fragment.showMessageSnackbar(message: String) {
    // Nothing is shown when the host activity is not a MainActivity.
    val activity = requireActivity() as? MainActivity ?: return
    // While a redirect is pending, the message is stored in pendingUrl and not shown; after a
    // normal show, pendingUrl is reset to null.
    if (activity.hasPendingRedirect) {
        activity.pendingUrl = message
        return
    }
    Snackbar.make(
        activity.findViewById<View>(android.R.id.content),
        message,
        Snackbar.LENGTH_LONG
    ).apply {
        anchorView = activity.findViewById<View>(R.id.bottomNavigationView)
        show()
    }.also {
        activity.pendingUrl = null
    }
}
