/*
 * Dispatches values observed by the using-ticket screen, with variant choosing how each value is
 * read: alert answers, key lists, a loading flag, a place item, a loaded-ad map or clicked views.
 * Most branches end in fragment.navigateAway, with null or with a destination. The others update
 * the fragment through updateKeyList, the progress indicator, the ad view or a view model refresh.
 */
package app.ticket.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.android.ads.nativetemplates.NativeTemplateStyle
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.nativead.NativeAd
import app.ui7.AppContextHolder
import common.toPlaceInfo
import app.dialogs.AlertButton
import app.navigation.args.ActionGlobalToDalvoNiaDetailFragment
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfoTicketKey
import zallato.`fun`.myroute.data.entity.benefit.DalvoNiaItem
import zallato.`fun`.myroute.view.fragment.benefit.myticket.UsingTicketFragment
import kotlinx.coroutines.launch

class UsingTicketObserver(private val fragment: UsingTicketFragment,
    private val variant: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (variant) {
            0 -> {
                val result = value as AlertButton
                // Only the positive button runs onAlertPositive; any other button leaves the
                // screen through navigateAway(null).
                if (result == AlertButton.Positive) {
                    fragment.onAlertPositive()
                } else {
                    fragment.navigateAway(null)
                }
            }

            1 -> {
                fragment.navigateAway(null)
            }

            2 -> {
                fragment.navigateAway(null)
            }

            4 -> {
                // An empty list launches nothing. A non-empty one starts UsingTicketCoroutine with
                // variant 3 in the view's lifecycle scope, so the coroutine stops with the view.
                if ((value as List<*>).isNotEmpty()) {
                    val lifeCycleOwner = fragment.viewLifecycleOwner
                    lifeCycleOwner.lifecycleScope.launch { UsingTicketCoroutine(3, fragment)(this) }
                }
            }

            5 -> {
                val activating = value as Boolean
                // true shows the progress indicator; false hides it with GONE, so it takes no
                // layout space.
                fragment.binding.progress.visibility = if (!activating) View.GONE else View.VISIBLE
            }

            6 -> {
                // The place item is converted with toPlaceInfo and passed as the destination
                // instead of null.
                fragment.navigateAway(
                    ActionGlobalToDalvoNiaDetailFragment(
                        placeInfo = (value as DalvoNiaItem).toPlaceInfo()
                    )
                )
            }

            7 -> {
                fragment.updateKeyList(value as List<MyTicketInfoTicketKey>)
            }

            9 -> {
                fragment.updateKeyList(value as List<MyTicketInfoTicketKey>)
            }

            10 -> {
                val loadedAdMap = value as Map<*, *>
                val nativeAdStyle = fragment.binding.adLayout.admob as TemplateView
                // A default NativeTemplateStyle is applied before the ad is set.
                nativeAdStyle.setStyles(NativeTemplateStyle())
                // The ad is looked up with the companion object as key; a missing entry yields
                // null.
                nativeAdStyle.setNativeAd(loadedAdMap[UsingTicketFragment.Companion] as NativeAd?)
            }

            11 -> {
                AppContextHolder.logClick(fragment, value as View)
                // refresh receives a UsingTicketAction with variant 0 as its argument.
                fragment.viewModel.refresh(UsingTicketAction(fragment, 0))
            }

            else -> {
                // Any variant not listed above, including 3 and 8, expects a clicked View; the
                // click is logged before leaving the screen.
                AppContextHolder.logClick(fragment, value as View)
                fragment.navigateAway(null)
            }
        }
    }
}
