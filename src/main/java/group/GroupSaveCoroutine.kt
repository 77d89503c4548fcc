@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package group

import entity.GroupMember
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import mapper.GroupResultMapper
import save.SaveGroupResult

/**
 * ActionCoroutine's kind 14, moved out as it stands: the group selection saved: the chosen members' group ids sent
 * ("-1" as the includes-all flag), then GroupSaved published. caseId picks the body and never changes after
 * construction; holder and captured are its inputs.
 *
 * It stays outside the build: group.GroupSelectViewModel, GroupSelectUiState, GroupSaved, entity.GroupMember,
 * save.SaveGroupResult and mapper.GroupResultMapper are another version's and in no file; nothing constructs this
 * kind.
 */
class GroupSaveCoroutine(
    @JvmField var holder: Any?,
    @JvmField val captured: Any?,
    continuation: Continuation<*>?,
    @JvmField val caseId: Int
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    /**
     * Resume point of the state machine: 0 is the first run, and each case sets its own value
     * before a suspending call so that the resume goes to the matching branch. Any value a case
     * does not expect throws IllegalStateException.
     */
    @JvmField
    var label: Int = 0

    /**
     * Builds a fresh instance with the same caseId and the same inputs, so each start begins at
     * label 0. A holder or captured of the wrong type for the case fails here with
     * ClassCastException; a caseId that this class does not hold throws IllegalArgumentException.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val coroutine = when (caseId) {
            14 -> GroupSaveCoroutine(holder as GroupSelectViewModel, captured as List<*>, completion, 14)
            else -> throw IllegalArgumentException("kind $caseId")
        }
        return coroutine as Continuation<Unit>
    }

    /**
     * Every case requires an o70.f0_2 receiver. Any other receiver type throws ClassCastException,
     * even in cases that never read it. The body runs on the new copy, so this instance's label
     * stays untouched.
     */
    override fun invoke(receiver: Any?, completion: Any?): Any? {
        val scope: Any? = receiver as kotlinx.coroutines.CoroutineScope
        return (create(scope, completion as Continuation<*>) as GroupSaveCoroutine).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseId) {
            14 -> {
                val members = captured as List<*>
                val viewModel = holder as GroupSelectViewModel
                val uiState = viewModel.mutableUiState
                val received: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        do {
                            val value = uiState.value
                        } while (!uiState.k(value,
                                GroupSelectUiState.copyWith(value as GroupSelectUiState, true, false, 0, null, null, null,
                                    null, 2046)))
                        val groups = (uiState.value as GroupSelectUiState).groups
                        val groupIds = ArrayList<String>()
                        for (member in members as Iterable<GroupMember>) {
                            val groupId = member.groupId
                            if (groupId != null) {
                                groupIds.add(groupId)
                            }
                        }
                        // "-1" is never sent as an id: its presence becomes the includesAll flag,
                        // and only the other ids are passed on. For member ids "-1", "3", null,
                        // "7", includesAll is true and otherIds is ["3", "7"]. Null ids are
                        // dropped, and duplicates are kept.
                        val includesAll = groupIds.contains("-1")
                        val repository = viewModel.groupRepository
                        val otherIds = ArrayList<String>()
                        for (groupId in groupIds) {
                            if (groupId != "-1") {
                                otherIds.add(groupId)
                            }
                        }
                        label = 1
                        received = repository.saveGroups(groups, includesAll, otherIds, this)
                        if (received === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> received = result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val saveResult = received as SaveGroupResult
                // On success, the event carries the save result mapped together with the original
                // members. Any other outcome only clears loading. An exception from saveGroups
                // propagates without this reset.
                if (saveResult.isSuccess) {
                    do {
                        val value = uiState.value
                    } while (!uiState.k(value,
                            GroupSelectUiState.copyWith(value as GroupSelectUiState, false, false, 0, null, emptyList<Any?>(),
                                null, GroupSaved(GroupResultMapper.build(saveResult, members)), 1964)))
                } else {
                    do {
                        val value = uiState.value
                    } while (!uiState.k(value,
                            GroupSelectUiState.copyWith(value as GroupSelectUiState, false, false, 0, null, null, null, null,
                                2046)))
                }
                return Unit
            }
            else -> throw IllegalArgumentException("kind $caseId")
        }
    }
}
