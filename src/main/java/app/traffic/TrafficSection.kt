/*
 * Describes one section whose three content lists hold untyped, nullable elements, so callers must
 * cast them.
 */
package app.traffic

data class TrafficSection(
    val sectionId: String?,
    val sectionName: String?,
    val layoutPattern: Int,
    val velraTiaContentList: List<Any?>,
    val ticketList: List<Any?>,
    val spotCategoryInfoList: List<Any?>,
)
