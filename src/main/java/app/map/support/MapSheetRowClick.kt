package app.map.support

import android.view.View
import app.core2.EventSender
import app.ui7.AppContextHolder
import zallato.`fun`.myroute.data.entity.common.VelraTiaContentInfo
import zallato.`fun`.myroute.entity.Memo
import zallato.`fun`.myroute.view.fragment.map.MainMapBottomSheetFragment
import zallato.`fun`.myroute.view.fragment.memo.MemoResultType

/**
 * A tap on a row of the map's bottom sheet: kind 20 an event spot (its article), any other kind a memo (its detail).
 * first is the sheet and second the row's item, fixed at construction; the tapped view is the call argument.
 */
class MapSheetRowClick(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : (View) -> Unit {

    override fun invoke(receiver: View) {
        when (kind) {
            20 -> {
                val p0 = first as MainMapBottomSheetFragment
                val p1 = second as VelraTiaContentInfo
                val p2 = receiver
                AppContextHolder.record(arrayOf<Any?>(p0, p1, p2))
                MainMapBottomSheetFragment.logTapMapSpotDetail(p1.title ?: "", p1.contentId ?: "")
                EventSender.findNavController(p0).navigate(ActionMapFragmentToSpotArticle(p1.contentId, p1.contentsProviderId))
            }
            else -> {
                val p0 = first as MainMapBottomSheetFragment
                val p1 = second as Memo
                val p2 = receiver
                AppContextHolder.record(arrayOf<Any?>(p0, p1, p2))
                EventSender.findNavController(p0).navigate(MemoDetailAction(p1.id, MemoResultType.NONE))
            }
        }
    }
}
