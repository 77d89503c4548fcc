/*
 * Carries one section's data: identifiers, name, type, layout pattern, display start and end
 * strings, and nine optional content fields (eight lists plus selectedFeatureInfo). Every property
 * is nullable, so readers must check each one. Nothing here ties sectionType or layoutPattern to
 * which content fields are filled.
 */
package app.ticket2

data class SectionManageInfoList8(
    val sectionId: String?,
    val sectionName: String?,
    val sectionType: String?,
    val layoutPattern: String?,
    val dispStartDate: String?,
    val dispEndDate: String?,
    val personalizeWebViewInfo: List<PersonalizeWebViewInfo>?,
    val myRouteBlogInfo: List<MyRouteBlogInfo>?,
    val velraTiaContentInfo: List<EventDetail>?,
    val channels: List<Channel>?,
    val ticketList: List<TicketList3>?,
    val mobilities: List<Mobility2>?,
    val selectedFeatureInfo: SelectedFeatureInfo?,
    val campaignList: List<CampaignList2>?,
    val nearMissAndShelterInfoList: List<NearMissShelterInfo>?
) {
    /**
     * Output is labelled SectionManageInfoList and prints ticketList as ticket_list, so log text
     * differs from the class and property names.
     */
    override fun toString(): String =
        "SectionManageInfoList(sectionId=$sectionId, sectionName=$sectionName, sectionType=$sectionType, " +
            "layoutPattern=$layoutPattern, dispStartDate=$dispStartDate, dispEndDate=$dispEndDate, " +
            "personalizeWebViewInfo=$personalizeWebViewInfo, myRouteBlogInfo=$myRouteBlogInfo, " +
            "velraTiaContentInfo=$velraTiaContentInfo, channels=$channels, ticket_list=$ticketList, " +
            "mobilities=$mobilities, selectedFeatureInfo=$selectedFeatureInfo, campaignList=$campaignList, " +
            "nearMissAndShelterInfoList=$nearMissAndShelterInfoList)"
}
