/*
 * Immutable outcome of a bicycle pre-reservation: a success flag plus a code, a message and
 * identifiers, any of which may be null. Its toString prints a name that differs from the class
 * name.
 */
package docomo.bicycle.result

data class BicyclePreReserveResult(
    val isSuccess: Boolean,   // 成功/失敗
    val procCode: String?,    // 処理結果コード
    val procMsg: String?,     // 処理結果メッセージ
    val reserveId: String?,   // 予約ID
    val bikeId: String?,      // 車両ID
    val orderNo: String?,     // 注文番号
    val redirectUrl: String?, // リダイレクトURL
) {
    override fun toString(): String =
        "DocomoBSBicyclePreReserveResult(isSuccess=$isSuccess, procCode=$procCode, procMsg=$procMsg, " +
            "reserveId=$reserveId, bikeId=$bikeId, orderNo=$orderNo, redirectUrl=$redirectUrl)"
}
