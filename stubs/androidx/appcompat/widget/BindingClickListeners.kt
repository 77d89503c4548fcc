// androidx.appcompat.widget.b_2: the data binding's generated click listeners, merged into one class by kind; each
// binding sets e, its view model, and hands the listener to a view. The kinds of the mapper's bindings written so far.
package androidx.appcompat.widget

import android.view.View
import app.account.state.DebouncedClickView

class b_2(private val kind: Int) : View.OnClickListener {
    @JvmField var e: Any? = null

    override fun onClick(view: View) {
        when (kind) {
            // The header's back button: NearbyTrafficBinding2 (the nearby search's view model), MySpotBinding (the my-spot
            // list's), MobilityDetailBinding (the mobility's) and TicketBinding (the mobility detail's).
            4, 6, 7, 8 -> (e as DebouncedClickView).handleClick(view)
        }
    }
}
