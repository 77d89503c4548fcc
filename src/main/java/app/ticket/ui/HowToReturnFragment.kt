/*
 * Builds the ticket return-instructions screen from the guide layout, sets its title string and
 * hosts the shared ticket footer composable. It also pads the content bottom by 96dp.
 */
package app.ticket.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui7.AppContextHolder
import androidx.compose.ui.platform.ViewCompositionStrategy
import ui.binding.MultiLayoutBinding
import jp.co.toyota.myroute.R

/**
 * チケットの返品方法画面
 */
class HowToReturnFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binder = MultiLayoutBinding.inflateGuide(requireActivity().layoutInflater)
        binder.searchBar.text = requireContext().getString(R.string.ma_how_to_return)
        binder.titleView.run {
            // Disposes the composition when the view tree's lifecycle is destroyed, so it follows
            // the fragment's view rather than the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent(TicketScreen.ticketFooterLambda)
        }
        // Throws if the application-wide context holder was not set before this view is created.
        val appContext = AppContextHolder.context
            ?: throw NullPointerException("should be initialized in application")
        // 96 times the density converts dp to pixels; for example, a density of 2.75 gives 264 px.
        binder.contentView.setPadding(
            0, 0, 0, (appContext.resources.displayMetrics.density * 96).toInt(),
        )
        return binder.root
    }
}
