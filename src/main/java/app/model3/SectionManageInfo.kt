package app.model3

import app.outing.model.SelectedFeatureInfo

// セクション・管理情報
data class SectionManageInfo(
    val sectionId: String?, // セクションID
    val sectionName: String?, // セクション名称
    val sectionType: String?, // セクション種別
    val layoutPattern: String?, // レイアウトパターン
    val displayStartDate: String?, // 表示開始日時
    val displayEndDate: String?, // 表示終了日時
    val personalizeWebViewInfo: List<*>? = null, // Personalize WebView情報
    val velraTiaContentInfo: List<*>?, // イベント・スポットコンテンツ情報
    val channels: List<*>? = null, // チャンネル情報
    val ticketList: List<*>?, // チケット一覧
    val couponList: List<*>? = null, // クーポン一覧
    val mobilities: List<*>? = null, // モビリティ一覧
    val selectedFeatureInfo: SelectedFeatureInfo? = null, // 厳選特集情報
    val campaignList: List<*>? = null, // キャンペーン一覧
    val spotCategoryInfoList: List<*>? = null, // スポットカテゴリー情報一覧
    val nearMissAndShelterInfoList: List<*>? = null // ニアミス・避難場所情報一覧
)
