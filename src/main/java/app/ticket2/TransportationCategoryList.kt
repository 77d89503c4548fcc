/*
 * All three fields are nullable strings, so sorting on displayOrder needs conversion to get
 * numeric order.
 */
package app.ticket2

data class TransportationCategoryList(
    val type: String?,
    val name: String?,
    val displayOrder: String?
)
