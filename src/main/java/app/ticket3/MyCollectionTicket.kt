/*
 * Holds one ticket's display data; the list fields are non-null, while name, company, image and
 * external sales info may be null.
 */
package app.ticket3

import app.model3.HeaderModel

data class MyCollectionTicket(
    val cd: Int,
    val name: String?,
    // 企業
    val companyNickname: String?,
    // 使用区(利用区分)(複数)
    val useTypes: List<String>,
    // 目安金額
    val amounts: List<String>,
    // 商品画像URL
    val imageUrl: String?,
    // 特典説明文(複数)
    val benefitsText: List<String>,
    // 外部サイト販売情報
    val externalSiteSalesInfo: HeaderModel?
)
