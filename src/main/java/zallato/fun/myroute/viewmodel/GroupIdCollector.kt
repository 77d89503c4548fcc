/*
 * Gathers the items' non-null group ids, drops "-2", and saves the memo with the rest.
 */
package zallato.`fun`.myroute.viewmodel

import model.MemoItem

suspend fun collectGroupIds(items: List<MemoItem>, model: MemoCreationViewModel) {
    val groupIds = items
        .mapNotNull { it.groupId }
        .filterNot { it == "-2" }

    model.saveMemoWithGroups(groupIds)
}
