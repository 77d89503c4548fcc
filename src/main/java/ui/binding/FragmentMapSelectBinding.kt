package ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.route.search.MapViewModel
import jp.co.toyota.myroute.R
import kotlinx.coroutines.launch

/**
 * The map select's views (fragment_map_select): the map, and the sheet below it with the picked point's address and
 * the button that chooses it.
 */
class FragmentMapSelectBinding(view: View) : p6.k(null, view, 0) {
    /** The sheet: its view, and the hint that asks for a tap on the map. */
    class BottomSheetLayout(val bottomSheet: View, val mustTouch: View)

    val bottomSheetLayout = BottomSheetLayout(view.requireViewById(R.id.bottom_sheet), view.requireViewById(R.id.must_touch))
    private val addressText: TextView = view.requireViewById(R.id.address_text)
    private val selectButton: View = view.requireViewById(R.id.select_button)

    init { s(view) }

    /** Binds the sheet to the view model: the picked point's address while the view lives, and the button's choice. */
    fun setting(viewModel: MapViewModel) {
        lifecycleOwner?.lifecycleScope?.launch {
            viewModel.selectedPlace.collect { place ->
                addressText.text = place?.name.orEmpty()
                selectButton.isEnabled = place != null
            }
        }
        selectButton.setOnClickListener { viewModel.select() }
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentMapSelectBinding {
            val view = inflater.inflate(R.layout.fragment_map_select, parent, false)
            if (attachToParent) parent?.addView(view)
            return FragmentMapSelectBinding(view)
        }
    }
}
