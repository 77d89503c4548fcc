package app.ticket9

/**
 * クーポンセット一覧取得
 *
 * @property cd クーポンセットコード
 * @property conditionText 注意文・条件
 * @property benefitsText 特典文
 * @property name クーポンセット名
 * @property imageUrl クーポンセット画像
 * @property company 発行元企業
 * @property howToUse 利用方法
 * @property notes 備考
 */
public data class CouponList(
    val cd: Int?,
    val conditionText: List<ConditionText?>?,
    val benefitsText: List<BenefitsText1?>?,
    val name: String?,
    val imageUrl: ImageUrl1?,
    val company: CompanyInfo?,
    val howToUse: List<HowToUse?>?,
    val notes: List<Note?>?,
) {
    /**
     * Labels use snake_case names. An absent list field prints as null, which reads differently
     * from an empty list.
     */
    override fun toString(): String =
        "Coupon_list(cd=$cd, condition_text=$conditionText, benefits_text=$benefitsText, name=$name, image_url=$imageUrl, company=$company, how_to_use=$howToUse, notes=$notes)"
}
