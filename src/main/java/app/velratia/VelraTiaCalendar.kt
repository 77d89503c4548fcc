/*
 * Top-level calendar reply, in which procCode is the only non-null field.
 */
package app.velratia

data class VelraTiaCalendar(
    val procCode: String,
    val msg: String?,
    val eventCategoryList: List<EventCategoryList2>?,
    val sectionManageInfo: VelraTiaCalendarSectionInfo?,
)
