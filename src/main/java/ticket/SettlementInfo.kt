/*
 * Holds one settlement record with its status, dates, payment method, amounts, discount and
 * purchased tickets, and defines value equality by hand because it is a plain class. equals
 * compares every property in turn, hashCode folds the same properties with a multiply-by-31
 * scheme, and toString lists them. When a property is added or removed, these three methods must
 * be changed together so that equal objects still hash alike.
 */
package ticket

/**
 * 精算情報.
 */
class SettlementInfo(
    /** ステータス. */
    status: String,

    /** 購入日時. */
    purchasedDateTime: String,

    /** 有効期限. */
    expireLimitAt: String,

    /** 決済手段コード. */
    val paymentMeansCode: String,

    /** 購入方法. */
    val purchaseMethod: String?,

    /** ユーザの決済完了金額を表示できるフラグ. */
    val totalAmountDisplay: Boolean,

    /** 合計金額. */
    val totalAmount: Int,

    /** キャンセル手数料. */
    val cancelFee: Int?,

    /** 返金料金. */
    val refundAmount: Int?,

    /** 割引後の総金額. */
    val discountAmount: Int?,

    /** 割引種別. */
    val discountType: String?,

    /** 購入済みチケット情報. */
    purchasedTicketInfoList: ArrayList<PurchasedTicketInfo>
) {

    /**
     * ステータス.
     */
    val status = status

    /**
     * 購入日時.
     */
    val purchasedDateTime = purchasedDateTime

    /**
     * 有効期限.
     */
    val expireLimitAt = expireLimitAt

    /**
     * 購入済みチケット情報.
     */
    val purchasedTicketInfoList = purchasedTicketInfoList

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SettlementInfo) return false

        if (status != other.status) return false
        if (purchasedDateTime != other.purchasedDateTime) return false
        if (expireLimitAt != other.expireLimitAt) return false
        if (paymentMeansCode != other.paymentMeansCode) return false
        if (purchaseMethod != other.purchaseMethod) return false
        if (totalAmountDisplay != other.totalAmountDisplay) return false
        if (totalAmount != other.totalAmount) return false
        if (cancelFee != other.cancelFee) return false
        if (refundAmount != other.refundAmount) return false
        if (discountAmount != other.discountAmount) return false
        if (discountType != other.discountType) return false
        // Lists compare by size and then element by element in order, so the same tickets in a
        // different order count as different.
        if (purchasedTicketInfoList != other.purchasedTicketInfoList) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from the hash of status, then for each later property multiplies by 31 and adds
        // that property's hash. A nullable property adds 0 when it is null. For example, if status
        // hashes to 1 and purchasedDateTime to 2, the result after the second step is 31*1+2 = 33.
        // Every property mixed in here is also compared in equals, so objects that equals treats
        // as equal get the same hash.
        var result = status.hashCode()
        result = 31 * result + purchasedDateTime.hashCode()
        result = 31 * result + expireLimitAt.hashCode()
        result = 31 * result + paymentMeansCode.hashCode()
        result = 31 * result + (purchaseMethod?.hashCode() ?: 0)
        result = 31 * result + totalAmountDisplay.hashCode()
        result = 31 * result + totalAmount
        // 領収書URL (常に null) の分
        result = 31 * result
        result = 31 * result + (cancelFee?.hashCode() ?: 0)
        result = 31 * result + (refundAmount?.hashCode() ?: 0)
        result = 31 * result + (discountAmount?.hashCode() ?: 0)
        result = 31 * result + (discountType?.hashCode() ?: 0)
        result = 31 * result + purchasedTicketInfoList.hashCode()
        return result
    }

    override fun toString(): String {
        // receiptUrl=null is fixed text with no property behind it, matching the empty hash slot
        // kept for it.
        return "SettlementInfo(" +
                "status=$status" +
                ", purchasedDateTime=$purchasedDateTime" +
                ", expireLimitAt=$expireLimitAt" +
                ", paymentMeansCode=$paymentMeansCode" +
                ", purchaseMethod=$purchaseMethod" +
                ", totalAmountDisplay=$totalAmountDisplay" +
                ", totalAmount=$totalAmount" +
                ", receiptUrl=null" +
                ", cancelFee=$cancelFee" +
                ", refundAmount=$refundAmount" +
                ", discountAmount=$discountAmount" +
                ", discountType=$discountType" +
                ", purchasedTicketInfoList=$purchasedTicketInfoList" +
                ")"
    }
}
