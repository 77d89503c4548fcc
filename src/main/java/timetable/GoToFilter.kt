/*
 * Navigation event carrying the node name, link name and link destination strings.
 */
package timetable

data class GoToFilter(
    val nodeName: String,
    val linkName: String,
    val linkDestination: String
) : NavigationEvent
