/*
 * Handles a tapped action item for a route point: the action string either opens a dialog built
 * from the point's warning or is parsed as a Uri and handed, with url and point, to the host
 * fragment's external-link opener.
 */
package app.route.ui

import android.net.Uri
import app.route.RoutePoint
import app.mystation.ui.DetailScreen
import app.ui.compose2.ActionCallback
import app.ui.compose2.ActionItem
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.view.fragment.map.RouteDetailFragment
import app.dialog.showCommonDialogForFragmentWithDefaults

class LinkActionHandler(val action: String, val point: RoutePoint, val host: DetailScreen?, val url: String) : ActionCallback {
    override fun onAction(it: ActionItem) {
        if ("dialog" == action) {
            point.warning?.apply {
                host?.apply {
                    (host as RouteDetailFragment).showCommonDialogForFragmentWithDefaults(title, text, (host as RouteDetailFragment).getString(R.string.ma_common_close_text))
                }
            }
        } else if (action.isNotEmpty()) {
            // Any other non-empty action is treated as a link, while an empty action does nothing.
            val intent = Uri.parse(action)
            host?.apply {
               (host as RouteDetailFragment).openExternalUrl(intent,url,point)
            }
        }
    }
}
