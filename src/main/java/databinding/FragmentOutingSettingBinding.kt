/*
 * Inflates the outing settings layout and keeps its title bar and settings list.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.account.widget.TitleBar
import jp.co.toyota.myroute.R

/** The outing settings' views (fragment_outing_setting): the title bar and the settings' list. */
class FragmentOutingSettingBinding(val root: View, val titleBar: TitleBar, val outingSettingList: RecyclerView) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentOutingSettingBinding {
            // Inflating with attach false keeps root as the layout's own view, which is added to
            // parent only when asked and parent is not null.
            val root = inflater.inflate(R.layout.fragment_outing_setting, parent, false)
            if (attachToParent) parent?.addView(root)
            return FragmentOutingSettingBinding(root, root.requireViewById(R.id.title_bar), root.requireViewById(R.id.outing_setting_list))
        }
    }
}
