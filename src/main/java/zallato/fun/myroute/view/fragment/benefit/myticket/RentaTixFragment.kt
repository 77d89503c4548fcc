package zallato.`fun`.myroute.view.fragment.benefit.myticket

import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * The rental ticket screen (navigation node rentaTixFragment). Its view model (zallato/37) is
 * another version's, outside the build.
 */
@AndroidEntryPoint
class RentaTixFragment : Fragment()
