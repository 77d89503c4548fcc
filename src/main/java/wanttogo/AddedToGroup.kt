/*
 * Carries the snack-bar event to show once items have been added to a group.
 */
package wanttogo

import savemessage.ChildUiEvent

data class AddedToGroup(
    val addToGroupSnackBar: ChildUiEvent
) : ItemMarker
