/*
 * Inflates the bike guide dialog's layout and holds its pager, tab strip and close button. Each
 * view is looked up once by id, and getRoot returns the inflated tree.
 */
package binding

import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import jp.co.toyota.myroute.R

/** Binding of res/layout/dialog_docomo_bike_guide.xml: the guide pages, their tab dots and the close button. */
class DialogDocomoBikeGuideBinding(
    private val rootView: View,
    val viewpager: ViewPager2,
    val tablayout: TabLayout,
    val closeButton: View,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): DialogDocomoBikeGuideBinding {
            val root = inflater.inflate(R.layout.dialog_docomo_bike_guide, null, false)
            // requireViewById throws if an id is missing, so a layout without any of the three
            // views fails here rather than later.
            return DialogDocomoBikeGuideBinding(
                root,
                root.requireViewById(R.id.viewpager),
                root.requireViewById(R.id.tablayout),
                root.requireViewById(R.id.closeButton),
            )
        }
    }
}
