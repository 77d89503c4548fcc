/*
 * Immutable coupon entry with codes, set numbers, an optional set list, usage kind, status, name,
 * an optional image and a use button.
 */
package app.ticket9

data class CouponList2(
    val cd: Int,
    val setNo: Int,
    val couponSetNoList: List<Int>?,
    val usageKind: Int,
    val status: Int,
    val name: String,
    val imageUrl: ImageUrl4?,
    val useButton: UseButton
) {
    /**
     * Prints snake_case labels under the name Coupon_list instead of the default data-class
     * format.
     */
    override fun toString(): String =
        "Coupon_list(cd=$cd, set_no=$setNo, coupon_set_no_list=$couponSetNoList, usage_kind=$usageKind, " +
            "status=$status, name=$name, image_url=$imageUrl, use_button=$useButton)"
}
