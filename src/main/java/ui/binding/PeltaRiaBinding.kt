package ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.coroutines.PlaceSearchViewModel
import jp.co.toyota.myroute.R

/**
 * Binding of fragment_spot_search, the memo's place search: the search header, the current location and
 * choose-on-the-map rows, the two loaders, the traffic list (recyclerView) and the spot list (listView). Its view model's
 * traffic spots fill the traffic list's adapter; each list shows only when it has rows.
 */
class PeltaRiaBinding(view: View) : p6.k(null, view, 2) {
    val headerBinding: BenefitBinding = BenefitBinding.bind(view.requireViewById(R.id.headerLayout))
    val currentLocationLayout = SpotSearchNearbyBinding(view.requireViewById(R.id.currentLocationLayout))
    val selectOnMapLayout = SpotSearchNearbyBinding(view.requireViewById(R.id.selectOnMapLayout))
    val loader: ProgressBar = view.requireViewById(R.id.loader)
    val gpsLoader: ProgressBar = view.requireViewById(R.id.gpsLoader)
    val recyclerView: RecyclerView = view.requireViewById(R.id.recyclerView)
    val listView: RecyclerView = view.requireViewById(R.id.listView)

    private var dirty = true

    var viewModel: PlaceSearchViewModel? = null
        set(value) {
            field = value
            u(0, value?.trafficSpotList)
            u(1, value?.spotList)
            dirty = true
            requestRebind()
        }

    init {
        s(view)
    }

    override fun n(localFieldId: Int, fieldId: Int, obj: Any?): Boolean {
        dirty = true
        return true
    }

    override fun i(): Boolean = dirty

    override fun c() {
        dirty = false
        val traffic = viewModel?.trafficSpotList?.value.orEmpty()
        @Suppress("UNCHECKED_CAST")
        (recyclerView.adapter as? ListAdapter<Any, *>)?.submitList(traffic)
        recyclerView.isVisible = traffic.isNotEmpty()
        listView.isVisible = !viewModel?.spotList?.value.isNullOrEmpty()
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PeltaRiaBinding {
            val root = inflater.inflate(R.layout.fragment_spot_search, parent, false)
            if (attachToParent) parent?.addView(root)
            return PeltaRiaBinding(root)
        }
    }
}

/** One row of the place search's nearby choices (partial_spot_search_nearby): its icon and text. */
class SpotSearchNearbyBinding(val root: View) {
    val mySpotNearbyLayout: View = root.requireViewById(R.id.mySpotNearbyLayout)
    val mySpotNearbyIcon: ImageView = root.requireViewById(R.id.mySpotNearbyIcon)
    val mySpotNearbyText: TextView = root.requireViewById(R.id.mySpotNearbyText)
}
