package ext

import android.view.View
import androidx.navigation.findNavController
import app.mapimage.MapHelpers

/**
 * Opens a page in the app's web view from a view of the current screen, titled with the link's label and tied to its spot.
 * Its one caller passes null for the next two values and the link's source last; the web view takes none of them.
 */
object WebPageOpener {
    @Suppress("UNUSED_PARAMETER")
    fun open(view: View, url: String, title: String?, spotId: String?, extra: String?, extraTag: String?, source: String?) {
        view.findNavController().navigate(MapHelpers.newActionItem(url, title, spotId = spotId))
    }
}
