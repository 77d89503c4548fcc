/*
 * Turns either save result into one ChildUiEvent for display: a failed result becomes Error,
 * otherwise the number of groups picks the event, and both functions follow the same rules.
 */
package savemessage

import app.collection.MyCollectionGroup
import group.save.SaveMyGroupBasedOnKeyInfoResult
import savegroup.SaveMyGroupBasedOnCollectionResult

fun SaveMyGroupBasedOnKeyInfoResult.toSaveMessage(groupList: List<MyCollectionGroup>): ChildUiEvent = if (!success) {
    Error(errorMessage ?: "")
} else {
    val groupIdList = groupList.map { it.groupId }
    // Example: three groups with ids a, b, c give Multiple(3, "a, b, c"), one group gives Single,
    // and zero give RemoveAll.
    when (groupList.size) {
        0 -> RemoveAll
        1 -> Single(groupList[0])
        else -> Multiple(groupList.size, groupIdList.joinToString())
    }
}

fun SaveMyGroupBasedOnCollectionResult.toSaveMessage(groupList: List<MyCollectionGroup>): ChildUiEvent = if (!success) {
    Error(errorMessage ?: "")
} else {
    val groupIdList = groupList.map { it.groupId }
    when (groupList.size) {
        0 -> RemoveAll
        1 -> Single(groupList[0])
        else -> Multiple(groupList.size, groupIdList.joinToString())
    }
}
