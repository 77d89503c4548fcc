package savegroup

/**
 * マイグループ保存の実行結果を格納するData Class
 * メモを使用したデータでこちらを使用
 */
data class SaveMyGroupForMemoResult(
    /**
     * 保存処理の実行可否
     */
    val success: Boolean,

    val errorMessage: String?,
)
