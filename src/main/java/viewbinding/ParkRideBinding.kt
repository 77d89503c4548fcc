package viewbinding

import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.ProgressBar
import jp.co.toyota.myroute.R

/** The park-and-ride dialog's views (park_ride): its web page, the page's loading bar and the close button. */
class ParkRideBinding(
    val root: View,
    val webView: WebView,
    val webProgress: ProgressBar,
    val closeButton: Button,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ParkRideBinding {
            val root = inflater.inflate(R.layout.park_ride, null, false)
            return ParkRideBinding(
                root, root.requireViewById(R.id.web_view), root.requireViewById(R.id.web_progress),
                root.requireViewById(R.id.close_button),
            )
        }
    }
}
