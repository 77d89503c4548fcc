package zallato.`fun`.myroute.feature.benefit.galdebex.applicationDetail

import androidx.fragment.app.Fragment

/**
 * The commuter-pass application detail screen (destination cpApplicationDetailFragment; its
 * arguments are app.navigation4.CPApplicationDetailFragmentArgs).
 */
class CPApplicationDetailFragment : Fragment()
