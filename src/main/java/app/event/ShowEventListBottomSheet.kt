/*
 * Action telling the screen to show the filter sheet with the fetched categories.
 */
package app.event

import zallato.`fun`.myroute.data.entity.common.EventCategoryList

data class ShowEventListBottomSheet(
    val eventCategoryList: List<EventCategoryList>,
) : EventListAction
