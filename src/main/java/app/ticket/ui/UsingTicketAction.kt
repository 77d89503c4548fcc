package app.ticket.ui

import android.view.View
import com.google.android.ads.nativetemplates.TemplateView
import app.navigation.ActionDirections
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.benefit.TicketCatalogInfo
import zallato.`fun`.myroute.view.fragment.benefit.myticket.UsingTicketFragment
import app.prefs.AppPrefs
import app.prefs.CacheHolder

/**
 * Runs one of the using ticket screen's actions, chosen by [id]
 * (open the ticket history, reload, hide the native ad and so on).
 */
class UsingTicketAction(val fragment: UsingTicketFragment, val id: Int) : () -> Unit {
    override fun invoke() {
        when (id) {
            0 -> {
                fragment.navigate(ActionDirections(R.id.action_global_to_ticket_history))
            }
            1 -> {
                // Cached catalog info sets up the ad right away. Otherwise the view model is asked
                // to load it, and no ad is set up on this call.
                val catalogInfo: TicketCatalogInfo? = fragment.viewModel.state.catalogInfo
                if (catalogInfo != null) {
                    fragment.setupAdInNativeView(catalogInfo)
                } else {
                    fragment.viewModel.getTicketCatalogInfo()
                }
                fragment.viewModel
                CacheHolder.instance
                val showReload = AppPrefs.shouldShowReload()
                val reloadButtonComposeView: View = fragment.binding.reloadButtonComposeView
                // 0 and 8 are View.VISIBLE and View.GONE.
                reloadButtonComposeView.setVisibility(if (showReload) 0 else 8)
            }
            2 -> {
                fragment.viewModel.selectTicket()
            }
            // Any id other than 0 to 3 falls to the last branch, which hides the native ad
            // template.
            3 -> {
                fragment.updateTicketState()
            }
            else -> {
                (fragment.binding.nativeAdLayout.templateView as TemplateView).setVisibility(8)
            }
        }
    }
}
