// androidx.appcompat.widget.b_2: the data binding's generated click listeners, merged into one class by kind; each
// binding sets e, its view model, and hands the listener to a view. Only the kinds of bindings in the build are here.
package androidx.appcompat.widget

import android.view.View
import app.account.state.DebouncedClickView

class b_2(private val kind: Int) : View.OnClickListener {
    @JvmField var e: Any? = null

    override fun onClick(view: View) {
        when (kind) {
            // NearbyTrafficBinding2 and MySpotBinding: the header's back icon, the nearby search's and the my-spot list's
            // view models.
            4, 6 -> (e as DebouncedClickView).handleClick(view)
        }
    }
}
