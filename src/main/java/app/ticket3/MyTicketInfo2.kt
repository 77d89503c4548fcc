/*
 * Describes one ticket: its code, name and kinds, QR settings, company, lists of use types,
 * holdings, benefits, keys and purchase details, expiry, button labels and enable state, and the
 * time-restriction values. The hand-written equals, hashCode and toString walk every value in the
 * same order. Unlike the generated versions, they also include availableOffline, a body property
 * that is always false and so never changes a result.
 */
package app.ticket3

/**
 * チケット情報を保持するデータクラス。
 *
 * @property name 商品券の名前。
 * @property type 商品券の種類。
 * @property typeDetail 商品券の詳細種類。
 * @property qrFlg QRコードの有無。
 * @property qrKind QRコードの種類。
 * @property companyName 会社名。
 * @property useType 商品券の使用タイプ。
 * @property hold 商品券の保持状態。
 * @property imageUrl 商品券の画像URL。
 * @property expireDate 商品券の有効期限。
 * @property benefitsText 商品券の特典内容。
 * @property ticketKey 商品券のキー。
 * @property purchaseDetails 購入詳細。
 */
data class MyTicketInfo2(
    val cd:Int,

    val name: String?,
    val type: Int,
    val typeDetail: Int,
    val qrFlg: Boolean?,
    val qrKind: BarcodeType?,
    val companyName: String?,
    val useType: List<*>?,
    val hold: List<*>?,
    val imageUrl: String?,
    val expireDate: ExpireDate,
    val benefitsText: List<*>,
    val ticketKey: ArrayList<*>,
    val purchaseDetails: List<*>?,
    val usageButton: String?,
    val usageButtonEnable: Boolean = false,
    val ticketDetailButton: String?,
    val purchaseDetailButton: String?,


    val isDeviceChanging: Boolean = false, //端末切替中
    val availableStartTime: AvailableStartTime? =null,  //利用可能開始時刻
    val usageButtonForTimeRestricted: UsageButtonForTimeRestricted? = null, //利用ボタン（開始時刻が制限されている場合）
) {
    /** オフライン利用可否（常にfalse） */
    val availableOffline: Boolean = false

    /**
     * The identity check returns early. Otherwise the && chain stops at the first mismatch,
     * starting with cd, so later list comparisons run only when every earlier value matched.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // Nullable values compare with ==, so null equals only null. Lists compare element by
        // element, so separately built lists with equal contents still match.
        return (
            other is MyTicketInfo2 &&
                this.cd == other.cd &&
                this.name == other.name &&
                this.type == other.type &&
                this.typeDetail == other.typeDetail &&
                this.qrFlg == other.qrFlg &&
                this.qrKind == other.qrKind &&
                this.companyName == other.companyName &&
                this.useType == other.useType &&
                this.hold == other.hold &&
                this.imageUrl == other.imageUrl &&
                this.expireDate == other.expireDate &&
                this.benefitsText == other.benefitsText &&
                this.ticketKey == other.ticketKey &&
                this.availableOffline == other.availableOffline &&
                this.purchaseDetails == other.purchaseDetails &&
                this.usageButton == other.usageButton &&
                this.usageButtonEnable == other.usageButtonEnable &&
                this.ticketDetailButton == other.ticketDetailButton &&
                this.purchaseDetailButton == other.purchaseDetailButton &&
                this.isDeviceChanging == other.isDeviceChanging &&
                this.availableStartTime == other.availableStartTime && /*利用可能時刻*/
                this.usageButtonForTimeRestricted == other.usageButtonForTimeRestricted
            )
    }

    /**
     * Starts from cd and folds in each value as result = 31 * result + h, wrapping silently on Int
     * overflow. Example: cd 1 and a null name give 31 * 1 + 0 = 31 before type is folded in.
     */
    override fun hashCode(): Int {
        var result = cd.hashCode()
        // A null value adds 0, so a null name and a name whose hash is 0 hash alike; equals still
        // tells them apart.
        result = 31 * result + (name?.hashCode() ?: 0)

        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (typeDetail?.hashCode() ?: 0)
        result = 31 * result + (qrFlg?.hashCode() ?: 0)
        result = 31 * result + (qrKind?.hashCode() ?: 0)
        result = 31 * result + (companyName?.hashCode() ?: 0)
        result = 31 * result + (useType?.hashCode() ?: 0)
        result = 31 * result + (hold?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + (expireDate?.hashCode() ?: 0)

        // benefitsText and ticketKey are non-null, so they hash directly with no null fallback.
        result = 31 * result + benefitsText.hashCode()
        result = 31 * result + ticketKey.hashCode()
        // On the JVM a Boolean hashes to 1231 for true and 1237 for false; availableOffline is
        // always false, so this step always adds 1237.
        result = 31 * result + availableOffline.hashCode()

        result = 31 * result + (purchaseDetails?.hashCode() ?: 0)
        result = 31 * result + (usageButton?.hashCode() ?: 0)
        result = 31 * result + usageButtonEnable.hashCode()
        result = 31 * result + (ticketDetailButton?.hashCode() ?: 0)
        result = 31 * result + (purchaseDetailButton?.hashCode() ?: 0)
        result = 31 * result + isDeviceChanging.hashCode()
        // availableStartTime and usageButtonForTimeRestricted default to null, so a ticket built
        // without time limits adds 0 for each of them.
        result = 31 * result + (availableStartTime?.hashCode() ?: 0) /*利用可能開始時刻*/
        result = 31 * result + (usageButtonForTimeRestricted?.hashCode() ?: 0)
        return result
    }

    /**
     * availableOffline is written as a fixed false, the only value the property holds. Every other
     * value is interpolated in the order equals checks it.
     */
    override fun toString(): String = "MyTicketInfo(cd=$cd, name=$name, type=$type, typeDetail=$typeDetail, qrFlg=$qrFlg, qrKind=$qrKind, companyName=$companyName, useType=$useType, hold=$hold, imageUrl=$imageUrl, expireDate=$expireDate, benefitsText=$benefitsText, ticketKey=$ticketKey, availableOffline=false, purchaseDetails=$purchaseDetails, usageButton=$usageButton, usageButtonEnable=$usageButtonEnable, ticketDetailButton=$ticketDetailButton, purchaseDetailButton=$purchaseDetailButton, isDeviceChanging=$isDeviceChanging, availableStartTime=$availableStartTime, usageButtonForTimeRestricted=$usageButtonForTimeRestricted)"
}
