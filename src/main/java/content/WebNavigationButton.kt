package content

import android.net.Uri
import app.banner.LinkInfo

/** A link that opens as an in-app web page: the page and the spot it belongs to (its title is the link's label). */
interface WebNavigationButton : LinkInfo {
    val pageUri: Uri?
    val targetId: String?
}
