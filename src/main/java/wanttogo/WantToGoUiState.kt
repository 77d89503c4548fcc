package wanttogo

import app.collection.MyCollectionInfo

/**
 * Ui state for the want-to-go screen.
 */
data class WantToGoUiState(
    // 読み込み中かどうか
    val isLoading: Boolean,
    // 編集モードか否か
    val isEdit: Boolean,
    // 総件数
    val totalCount: Int,
    // 次にロードするページ番号
    val nextPageNo: String?,
    // 選択中のコレクション一覧
    val checkedItem: List<String>,
    // コレクション情報一覧
    val items: List<MyCollectionInfo>?,
    // アクション
    val action: ItemMarker,
    // アクション：編集
    val onClickEdit: StateUpdateAction,
    // アクション：地図で見る
    val onClickViewOnMap: StateUpdateAction,
    // アクション：グループに追加
    val onClickAddGroup: StateUpdateAction,
    // アクション：削除
    val onClickDeleteItem: StateUpdateAction,
)
