/*
 * Turns a button press into an update of viewModel.collectionState, chosen by actionId. Id 1
 * requests adding to a group, 0 toggles edit mode, 2 requests the map view or its alert, and any
 * other id requests deletion of the checked items. Every id except 1 does nothing while the state
 * is loading.
 */
package wanttogo

import kotlinx.coroutines.flow.update

/**
 * Want To Go 画面の状態を更新するアクション
 */
class StateUpdateAction(
    val viewModel: WantToGoViewModel,
    val actionId: Int,
) : () -> Unit {
    override fun invoke() {
        when (actionId) {
            1 -> { // グループに追加
                // Because run is inline, each return inside these blocks leaves invoke itself.
                viewModel.collectionState.run {
                    update {
                        it.copy(action = AddGroupAction)
                    }
                }
            }
            0 -> { // 編集モードの ON/OFF
                viewModel.collectionState.run {
                    // 読み込み中はなにもしない
                    if (value.isLoading) return
                    // 編集モードを切り替えて選択をクリアする
                    update {
                        // Clearing checkedItems on every toggle makes both entering and leaving
                        // edit mode start with no selection.
                        it.copy(isEdit = !it.isEdit, checkedItems = listOf())
                    }
                }
            }
            2 -> { // 地図で見る
                viewModel.collectionState.run {
                    // 読み込み中はなにもしない
                    if (value.isLoading) return
                    // 選択している項目に "1" が含まれる場合はアラートにする
                    if (value.checkedItems.contains("1")) {
                        update {
                            it.copy(action = ViewOnMapAlert)
                        }
                        return
                    }
                    // 無い場合は地図遷移
                    update {
                        it.copy(action = ViewOnMapAction)
                    }
                }
            }
            else -> { // 削除
                viewModel.collectionState.run {
                    // 読み込み中はなにもしない
                    if (value.isLoading) return
                    update {
                        // Takes checkedItems from the same state snapshot that the update
                        // replaces.
                        it.copy(action = CheckDeleteItem(collectionIds = it.checkedItems))
                    }
                }
            }
        }
    }
}
