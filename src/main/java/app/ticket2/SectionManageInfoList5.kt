/*
 * Holds one section's name, id, layout pattern and nullable lists of content summaries, tickets
 * and coupons.
 */
package app.ticket2

data class SectionManageInfoList5(
    val sectionName: String?,
    val sectionId: String?,
    val layoutPattern: String?,
    val velraTiaContentInfo: List<ContentSummary>?,
    val ticketList: List<TicketList4>?,
    val couponList: List<Coupon_list>?
) {
    override fun toString(): String {
        // Builds the text with a StringBuilder. ticketList and couponList print under the
        // snake_case keys ticket_list and coupon_list, and a null list prints as null.
        val builder = StringBuilder()
        builder.append("SectionManageInfoList(")
        builder.append("sectionName=").append(sectionName).append(", ")
        builder.append("sectionId=").append(sectionId).append(", ")
        builder.append("layoutPattern=").append(layoutPattern).append(", ")
        builder.append("velraTiaContentInfo=").append(velraTiaContentInfo).append(", ")
        builder.append("ticket_list=").append(ticketList).append(", ")
        builder.append("coupon_list=").append(couponList).append(")")
        return builder.toString()
    }
}
