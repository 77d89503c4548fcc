package wanttogo

import app.collection.MyCollectionInfo

/**
 * Ui state for the want-to-go screen.
 */
data class WantToGoUiState(
    // 読み込み中かどうか
    @JvmField val isLoading: Boolean,
    // 編集モードか否か
    @JvmField val isEdit: Boolean,
    // 総件数
    @JvmField val totalCount: Int,
    // 次にロードするページ番号
    val nextPageNo: String?,
    // 選択中のコレクション一覧
    @JvmField val checkedItems: List<String>,
    // コレクション情報一覧
    @JvmField val items: List<MyCollectionInfo>?,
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
