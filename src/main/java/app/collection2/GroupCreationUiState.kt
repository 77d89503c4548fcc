/*
 * Holds the group-name screen's state and callbacks, and works out from the name whether Next is
 * allowed.
 */
package app.collection2

data class GroupCreationUiState(
    val isLoading: Boolean,
    val isEdit: Boolean,
    val shownOnce: Boolean,
    val isSuccessApiResult: Boolean,
    val groupId: String,
    val groupNameString: String,
    val onGroupNameStringChanged: (String) -> Unit,
    val onNextClicked: () -> Unit
) {
    val groupNameLength: Int = groupNameString.length
    val isNameOverLimit: Boolean = groupNameLength > 10
    /**
     * Worked out once, at construction. An empty name or an 11-character name disables Next. A
     * name of 1 to 10 characters enables it unless loading is in progress.
     */
    val isNextEnabled: Boolean = groupNameLength > 0 && !isNameOverLimit && !isLoading

    override fun toString(): String {
        return "MyCollectionGroupCreationUiState(isLoading=$isLoading, isEdit=$isEdit, shownOnce=$shownOnce" +
            ", isSuccessApiResult=$isSuccessApiResult, groupId=$groupId, groupNameString=$groupNameString" +
            ", onGroupNameStringChanged=$onGroupNameStringChanged, onNextClicked=$onNextClicked)"
    }
}
