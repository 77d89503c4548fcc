/*
 * Extension functions declared as members, so callers need a ContentsUpdateLambda in scope, that
 * update state on ContentsViewModel, GroupEditViewModel and MemoListViewModel. Each writes the new
 * value to the view model's backing flow or LiveData rather than returning it. The two
 * saveToGroups variants follow the same path: collect ids, send them to the repository, then post
 * a message built by SaveMessageFactory.
 */
package app.account.model

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import app.collection.MyCollectionGroup
import app.collection.MyCollectionInfo
import app.collection.group.GroupEditViewModel
import app.collection.group.MemoListViewModel
import zallato.`fun`.myroute.data.entity.account.contents.ContentsList
import mycollection.MyCollectionMemoModel
import savemessage.SaveMessageFactory

class ContentsUpdateLambda {

    fun ContentsViewModel.updateContentsCache(item: ContentsList, isRead: Boolean) {
        // Unread: every cached entry with the same contentsCode is replaced. Read: only the first
        // match is replaced, and the detail view is flagged to show.
        if (!isRead) {
            _contents.value = _contents.value.map { cached ->
                if (item.contentsCode == cached.contentsCode) item else cached
            }
        } else {
            // With no match this is -1, so no entry changes but isShowDetail still becomes true.
            val index = _contents.value.indexOfFirst { item.contentsCode == it.contentsCode }
            _contents.value = _contents.value.mapIndexed { i, it -> if (index == i) item else it }
            isShowDetail.value = true
        }
    }

    suspend fun Animatable<Float, AnimationVector1D>.animateAlpha(
        isExpanded: Boolean,
        animationSpec: AnimationSpec<Float>
    ) {
        // Expanded fades to full opacity, collapsed to 0.8.
        animateTo(if (isExpanded) 1.0f else 0.8f, animationSpec)
    }

    suspend fun GroupEditViewModel.saveToGroups(selectedGroups: List<MyCollectionGroup>) {
        // A null member list ends the save with no repository call and no finish event.
        val collectionIds = members.value?.mapNotNull { it.collectionId } ?: return
        val ids = selectedGroups.mapNotNull { it.groupId }
        // "-1" is sent as a flag rather than as a group id
        val saved = repository.saveMyGroupBasedOnCollection(
            collectionIds,
            ids.contains("-1"),
            ids.filter { it != "-1" }
        )
        _finishEvent.value = SaveMessageFactory.create(saved, selectedGroups)
    }

    fun GroupEditViewModel.updateGroupMembers(model: MyCollectionInfo, isChecked: Boolean) {
        if (isChecked) {
            // The model is appended even if already present, and minCount then follows the new
            // size.
            _members.value = members.value!! + listOf(model)
            _minCount.value = members.value!!.size
        } else {
            val filtered = members.value?.filter {
                it != model
            }
            // A null member list leaves both members and minCount unchanged.
            if (filtered != null) {
                _members.value = filtered
                _minCount.value = members.value!!.size
            }
        }
    }

    suspend fun MemoListViewModel.saveToGroups(selectedGroups: List<MyCollectionGroup>) {
        val selectedIds = memoListState.value.filter { it.isChecked }.map { it.memo.id }
        val addIds = selectedGroups.mapNotNull { it.groupId }
        // "-1" is sent as a flag rather than as a group id
        val saved = myCollectionRepository.saveMyGroupBasedOnCollection(
            selectedIds,
            addIds.contains("-1"),
            addIds.filter { it != "-1" }
        )
        // The list is reloaded only after a successful save, but the result message is posted
        // either way.
        if (saved.success) {
            refreshState()
        }
        _deleteResultState.value = SaveMessageFactory.create(saved, selectedGroups)
    }

    fun MemoListViewModel.updateMemoChecked(
        destinationIndex: Int,
        memo: MyCollectionMemoModel,
        isChecked: Boolean
    ) {
        // destinationIndex must lie within the list, or removeAt throws. For example, index 2 of
        // five memos is swapped for a copy with the new check.
        val oldState = memoListState.value.toMutableList().apply {
            removeAt(destinationIndex)
            add(destinationIndex, memo.copy(isChecked = isChecked))
        }
        _memoListState.value = oldState
    }
}
