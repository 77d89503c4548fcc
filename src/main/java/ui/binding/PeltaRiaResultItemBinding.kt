package ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import jp.co.toyota.myroute.R

/**
 * The view binding that the spot search result row, the notice row, the payment completion screen and the my-ticket
 * screen share: a root and four views, each read by its user as the type its layout gives it. [kind] tells the
 * layouts apart (0 the result row, 1 my tickets, 2 payment completed, 3 the notices screen). The my-ticket screen reads
 * the same views as its ad parent, ticket view and title bar.
 */
class PeltaRiaResultItemBinding(
    @JvmField val rootView: ViewGroup,
    @JvmField val spotIcon: View,
    @JvmField val tvSpotName: View,
    @JvmField val tvDistance: View,
    @JvmField val tvCityName: View,
    @JvmField val kind: Int,
) {
    val root: View get() = rootView
    val adViewParent: View get() = spotIcon
    val ticketView: View get() = tvDistance
    val titleBar: View get() = tvCityName

    companion object {
        /** The search result row (item_spot_search_result_item). */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): PeltaRiaResultItemBinding {
            val view = inflater.inflate(R.layout.item_spot_search_result_item, parent, false) as ViewGroup
            return PeltaRiaResultItemBinding(
                view,
                view.requireViewById(R.id.spot_icon),
                view.requireViewById(R.id.tv_spot_name),
                view.requireViewById(R.id.tv_distance),
                view.requireViewById(R.id.tv_city_name),
                0,
            )
        }

        /** The notices screen (fragment_account_notice): its header, tabs and pages as spotIcon, tvDistance and tvCityName. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PeltaRiaResultItemBinding {
            val view = inflater.inflate(R.layout.fragment_account_notice, parent, attachToParent) as ViewGroup
            return PeltaRiaResultItemBinding(
                view,
                view.requireViewById(R.id.spot_icon),
                view.requireViewById(R.id.tv_spot_name),
                view.requireViewById(R.id.tv_distance),
                view.requireViewById(R.id.tv_city_name),
                3,
            )
        }
    }
}
