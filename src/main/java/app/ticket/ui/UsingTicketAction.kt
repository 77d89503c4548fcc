package app.ticket.ui

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import com.google.android.ads.nativetemplates.TemplateView
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.benefit.TicketCatalogInfo
import zallato.`fun`.myroute.view.fragment.benefit.myticket.UsingTicketFragment
import app.prefs.AppPrefs
import app.prefs.CacheHolder

/**
 * Runs one of the using ticket screen's actions, chosen by [id]
 * (open the ticket history, set up the ad and the reload button, hide the native ad); its ids 2 and 3 and the catalog
 * info's load stand in UsingTicketActionOtherVersion.kt, outside the build.
 */
class UsingTicketAction(val fragment: UsingTicketFragment, val id: Int) : () -> Unit {
    override fun invoke() {
        when (id) {
            0 -> {
                fragment.navigate(ActionOnlyNavDirections(R.id.action_global_to_ticket_history))
            }
            1 -> {
                // Cached catalog info sets up the ad right away.
                val catalogInfo: TicketCatalogInfo? = fragment.viewModel.screenArgs.catalogInfo
                if (catalogInfo != null) {
                    fragment.setupAdInNativeView(catalogInfo)
                }
                fragment.viewModel
                CacheHolder.instance
                val showReload = AppPrefs.isOffline()
                val reloadButtonComposeView: View = fragment.binding.reloadButtonComposeView
                reloadButtonComposeView.setVisibility(if (showReload) View.VISIBLE else View.GONE)
            }
            // Any id other than 0 and 1 falls to the last branch, which hides the native ad
            // template.
            else -> {
                (fragment.binding.adLayout.admob as TemplateView).setVisibility(View.GONE)
            }
        }
    }
}
