package zallato.`fun`.myroute.view.fragment.map

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.route.search.NearestSearchViewModel
import dagger.hilt.android.AndroidEntryPoint
import jp.co.toyota.myroute.R

/**
 * The main map's nearby traffic list (layout fragment_main_map_nearby_traffic), over the nearest
 * search's view model.
 */
@AndroidEntryPoint
class MainMapNearbyTrafficFragment : Fragment(R.layout.fragment_main_map_nearby_traffic) {

    val trafficViewModel = viewModels<NearestSearchViewModel>()
}
