package zallato.`fun`.myroute.view.fragment.map

import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * The bus route map (navigation node bus_route_map_fragment). Its callers also read viewModel
 * (BusRouteMapViewModel), mapFragment (BaseMapFragment) and binding, which are outside the build.
 */
@AndroidEntryPoint
class BusRouteMapFragment : Fragment()
