package app.benefit

import app.banner.SectionManageInfoList
import app.region.Region
import ticket.Category2

/**
 * Benefit画面のタブデータ
 *
 * @property itemList リストのアイテムリスト
 * @property isLogin ログインフラグ
 * @property selectedArea エリア
 * @property sectionList セクションリスト
 * @property categoryList サブカテゴリーリスト
 */
data class BenefitContentsTabData(
    val itemList: List<Any> = emptyList(),
    val isLogin: Boolean? = null,
    val selectedArea: Region.Area? = null,
    val sectionList: List<SectionManageInfoList>? = null,
    val categoryList: List<Category2> = emptyList()
)
