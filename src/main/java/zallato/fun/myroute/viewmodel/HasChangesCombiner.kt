/*
 * Emits true when a title, a note or a non-null selected group is present, otherwise false.
 */
package zallato.`fun`.myroute.viewmodel

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Boolean>.hasChanges(
    hasTitle: Boolean,
    selectedGroup: MemoCreationViewModel.MemoSnapshot?,
    hasNote: Boolean
): Unit = emit(
    hasTitle || hasNote || selectedGroup != null
)
