package app.ticket9

/***
 *  クーポン有効数情報：利用有効枚数取得結果情報（クーポン有効数取得）
 */
data class CouponAvailableNums(
    val procCode: String,
    val msg: String?,
    val couponAvailableNums: CouponAvailableNums2?,
)
