package webpage

import android.os.Bundle
import androidx.navigation.NavDirections
import jp.co.toyota.myroute.R

/** Opens [url] in the app's common web view under [title]. */
fun webPageDirections(url: String, title: String): NavDirections = object : NavDirections {
    override val actionId: Int = R.id.commonWebViewFragment
    override val arguments: Bundle get() = Bundle().apply {
        putString("url", url)
        putString("title", title)
    }
}
