/*
 * Describes one section; its display dates stay strings, and memoInfo holds untyped elements.
 */
package app.outing.model

data class PersonalInfoList(
    val sectionId: String?,
    val sectionName: String?,
    val sectionType: String?,
    val layoutPattern: String?,
    val displayStartDate: String?,
    val displayEndDate: String?,
    val memoInfo: List<Any?>?,
)
