/*
 * Holds one section's name, layout pattern, ticket summaries and area banners, all nullable;
 * hashCode and toString are overridden, while equals stays data-class generated.
 */
package app.ticket2

data class SectionManageInfoList4(
    val ticketList: List<TicketListSummary>?,
    val sectionName: String?,
    val layoutPattern: String?,
    val areaBannerList: List<AreaBannerList>?
) {
    // Hashes and prints in sectionName, layoutPattern, ticketList, areaBannerList order,
    // which differs from the constructor order.
    override fun hashCode(): Int {
        var result = sectionName?.hashCode() ?: 0
        // Each step multiplies by 31 and then adds; a sectionName hash of 1 with the rest null
        // gives 1*31*31*31 = 29791.
        result = result * 31 + (layoutPattern?.hashCode() ?: 0)
        result = result * 31 + (ticketList?.hashCode() ?: 0)
        result = result * 31 + (areaBannerList?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SectionManageInfoList(sectionName=$sectionName, layoutPattern=$layoutPattern, ticket_list=$ticketList, areaBannerList=$areaBannerList)"
    }
}
