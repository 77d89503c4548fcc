package zallato.`fun`.myroute.feature.ticket.cyroTix

import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * The ticket device-change screen. Its view models (app/cyrotix, zallato/21) wait on use cases
 * that no file holds, so the screen comes with the Fragment's own members only.
 */
@AndroidEntryPoint
class CyroTixDeviceFragment : Fragment()
