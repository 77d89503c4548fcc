package app.result

import app.mycollection.graphql.MyGroupSaveInfo

/**
 * Paging values are strings, so totalCount must be parsed before any arithmetic.
 */
data class MyGroupList(
    // マイコレクショングループリスト取得 API
    val procCode: String, //処理結果コード
    val msg: String?, //処理結果メッセージ
    val totalCount: String?, //全件の件数
    val nextPageNo: String?, //次ページ指定：次のページを取得したい場合に使用するパラメータ
    val myGroupSaveInfo: MyGroupSaveInfo?, //保存済のグループリスト数の情報
    val myGroupInfoList: List<MyGroupInfo> //マイコレクショングループリスト
)
