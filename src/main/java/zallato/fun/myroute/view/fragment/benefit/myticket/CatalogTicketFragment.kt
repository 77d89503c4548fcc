package zallato.`fun`.myroute.view.fragment.benefit.myticket

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import app.ticket.ui.CatalogTicketFragmentArgs
import dagger.hilt.android.AndroidEntryPoint

/**
 * The catalog ticket screen (navigation node catalogTicketFragment). Its callers read its
 * navigation arguments; the view models, binding and list adapter they read are in no file of
 * this version, so the screen waits on them for its content.
 */
@AndroidEntryPoint
class CatalogTicketFragment : Fragment() {

    val args = navArgs<CatalogTicketFragmentArgs>()
}
