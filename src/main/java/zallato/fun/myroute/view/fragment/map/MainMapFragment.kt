package zallato.`fun`.myroute.view.fragment.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import jp.co.toyota.myroute.R
import ui.binding.MainMapBinding

/**
 * The home map (navigation node mapFragment, layout fragment_main_map). The binding lives from
 * onCreateView to onDestroyView; searchText is the query last put in the search view; the map base
 * (BaseMapFragment) fills the map container.
 */
@AndroidEntryPoint
class MainMapFragment : Fragment() {

    var binding: MainMapBinding? = null

    var searchText: String? = null

    /** The map base in the layout's map container. */
    val mapFragment: BaseMapFragment?
        get() = childFragmentManager.findFragmentById(R.id.mapContainer) as BaseMapFragment?

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        MainMapBinding.inflate(inflater, container).also { binding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
