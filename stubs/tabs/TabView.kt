// tabs.TabView: material's TabLayout.TabView (its content width and height) under its renamed name; the served one keeps
// them private, so this is a plain view with the two sizes.
package tabs

import android.content.Context
import android.widget.LinearLayout

open class TabView(context: Context) : LinearLayout(context) {
    open val contentWidth: Int get() = width
    open val contentHeight: Int get() = height
}
