package zallato.`fun`.myroute.feature.stampRally

import androidx.fragment.app.Fragment

/** Base of StampRallyCompletedFragment, Hilt's generated base: the fragment injects nothing and has no view model. */
abstract class Hilt_StampRallyCompletedFragment : Fragment()
