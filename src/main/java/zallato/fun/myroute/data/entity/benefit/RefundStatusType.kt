package zallato.`fun`.myroute.data.entity.benefit

/**
 * 払戻状況の種類
 */
enum class RefundStatusType(val type: Int) {
    /** 未払戻 */
    NOT_REFUNDED(0),

    /** 払戻済 */
    REFUNDED(1),

    /** 払戻中 */
    REFUNDING(2),

    /** 取消済 */
    PAYMENT_CANCELLED(3);

    /**
     * 払戻状況の種類を検索するためのコンパニオンオブジェクトです。
     */
    companion object {
        /**
         * 指定された[type]に一致する[RefundStatusType]を返します。
         * 一致する値が見つからない場合はデフォルト値として[NOT_REFUNDED]を返します。
         *
         * @param type 払戻状況を表す整数値
         * @return [type]に一致する[RefundStatusType]
         */
        fun findByType(type: Int): RefundStatusType {
            // Unknown codes fall back to NOT_REFUNDED instead of throwing, so an unrecognised
            // server value shows as not refunded.
            return entries.find { it.type == type } ?: NOT_REFUNDED
        }
    }
}
