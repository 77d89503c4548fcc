package ext

import android.view.View
import androidx.navigation.findNavController
import app.mapimage.MapHelpers

/** Opens a page in the app's web view from a view of the current screen. */
object WebPageOpener {
    fun open(view: View, url: String, title: String?, spotId: String?, memoId: String?, tag: String?, source: String?) {
        view.findNavController().navigate(MapHelpers.newActionItem(url, title, spotId = spotId))
    }
}
