// Outside the build: TicketListComposables' replace-info mapper, moved here as it stood (app.model3.ReplaceInfo2, which it
// maps, is in no file; app/ui7/CouponMapper.kt, app/mapper/SpotResponseMapper.kt and BenefitItemMapper name it too).
package app.ui8

import app.model3.ReplaceInfo2
import app.entity.ReplaceItem
import zallato.`fun`.myroute.data.entity.benefit.ReplaceInfo

object TicketListReplaceInfo {
    /**
     * Null list entries are dropped and null text fields become empty strings; colors are passed
     * as they are.
     */
    fun ReplaceInfo2.toReplaceInfo(): ReplaceInfo {
        return ReplaceInfo(
            text = text,
            replaceList = replaceList.filterNotNull().map {
                ReplaceItem(
                    link = it.link ?: "",
                    url = it.url ?: "",
                    dialog = it.dialog ?: "",
                    bold = it.bold ?: "",
                    textColor = it.textColor,
                    backgroundColor = it.backgroundColor
                )
            }.toMutableList()
        )
    }
}
