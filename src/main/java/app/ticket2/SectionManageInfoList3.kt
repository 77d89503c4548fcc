/*
 * Holds a section's id, name, layout pattern and nullable lists of EpisodeDto, TicketListSummary2
 * and SpotCategoryInfoList2 items.
 */
package app.ticket2

data class SectionManageInfoList3 (

	val sectionId : String?,
	val sectionName : String?,
	val layoutPattern : String?,
	val velraTiaContentInfo : List<EpisodeDto>?,
	val ticketList : List<TicketListSummary2>?,
	val spotCategoryInfoList : List<SpotCategoryInfoList2>?
) {
	/**
	 * The label drops the 3 suffix and prints ticketList as ticket_list.
	 */
	override fun toString() : String =
		"SectionManageInfoList(sectionId=$sectionId, sectionName=$sectionName, layoutPattern=$layoutPattern" +
			", velraTiaContentInfo=$velraTiaContentInfo, ticket_list=$ticketList" +
			", spotCategoryInfoList=$spotCategoryInfoList)"
}
