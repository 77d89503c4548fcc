/*
 * Holds one priority type's id, name and icon name, all nullable.
 */
package app.route

data class PriorityType(
    val priorityTypeId: String?,
    val priorityTypeName: String?,
    val priorityTypeIconNm: String?,
)
