/*
 * Parcelable holder for a nullable event category list and a nullable section manage info list.
 */
package eventcalendar

import android.os.Parcelable
import app.banner.SectionManageInfoList
import zallato.`fun`.myroute.data.entity.common.EventCategoryList
import kotlinx.parcelize.Parcelize

@Parcelize
data class VelraTiaCalendar(
    val eventCategoryList: List<EventCategoryList>?,
    val sectionManageInfo: SectionManageInfoList?
) : Parcelable
