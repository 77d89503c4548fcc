package zallato.`fun`.myroute.view.fragment.map

import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import jp.co.toyota.myroute.R

/**
 * The main map's nearby traffic list (layout fragment_main_map_nearby_traffic). Its callers also
 * read trafficViewModel (NearestSearchViewModel), binding and permissionLauncher
 * (NearbyTrafficFragmentCallback), which are outside the build.
 */
@AndroidEntryPoint
class MainMapNearbyTrafficFragment : Fragment(R.layout.fragment_main_map_nearby_traffic)
