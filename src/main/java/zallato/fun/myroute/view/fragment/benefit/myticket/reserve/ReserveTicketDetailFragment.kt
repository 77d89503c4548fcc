package zallato.`fun`.myroute.view.fragment.benefit.myticket.reserve

import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import jp.co.toyota.myroute.R

/**
 * The reserve ticket detail screen (navigation node reserveTicketDetailFragment). Its callers read
 * only the default view-model factory; its view model (zallato/38) is another version's.
 */
@AndroidEntryPoint
class ReserveTicketDetailFragment : Fragment(R.layout.fragment_reserve_ticket_detail)
