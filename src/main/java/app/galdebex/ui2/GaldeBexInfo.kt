package app.galdebex.ui2

import galdebex.CPDetailItem

/**
 * 定期券の購入引数クラス
 * @property companyName 会社名
 * @property routeName 路線名
 * @property price 単価
 * @property selectedItems 購入に必要な情報
 */
data class GaldeBexInfo(
    val companyName: String = "",
    val routeName: String = "",
    val price: Int = 0,
    val selectedItems: List<CPDetailItem> = listOf()
)
