/*
 * Groups payment data into three optional nested sections, plus the selected method's name and
 * content and the text for a dialog. The first section carries a list of registered cards, the
 * second a menu of linked payment entries, and the third a short record. Each nested class has its
 * own toString and none overrides equals or hashCode, so all of them compare by identity. Several
 * nested fields are lateinit, so toString throws until they are assigned.
 */
package zallato.`fun`.myroute.data.client.rest.response

class GetPaymentInfoResponse protected constructor() : BaseResponse(null, null, null, null, null) {

    var gmoInfo: Gmo? = null

    var twInfo: ToyotaWallet? = null

    var selectedContent: String? = null

    var dialogMsg: String? = null

    var dialogMsgTitle: String? = null

    var selectedPaymentName: String? = null

    var paypayInfo: PayPay? = null

    /**
     * paypayInfo, dialogMsg and dialogMsgTitle are not included in this string.
     */
    override fun toString(): String {
        return "GetPaymentInfoResponse(selectedPaymentName=$selectedPaymentName, selectedContent=$selectedContent, " +
            "twInfo=$twInfo, gmoInfo=$gmoInfo, ${super.toString()})"
    }

    /**
     * GMO Response
     */
    class Gmo {
        var seq: String? = null

        var gmoTitle: String? = null

        var payMeansCode: String? = null

        var gmoContent: String? = null

        /**
         * Printed through each GmoCard's own toString when this section is printed.
         */
        var gmoCardList: List<GmoCard>? = null

        override fun toString(): String {
            return "Gmo(seq=$seq, gmoTitle=$gmoTitle, payMeansCode=$payMeansCode, gmoCardList=$gmoCardList)"
        }
    }

    /**
     * GMO 登録カード情報
     */
    class GmoCard {
        var selectedPayment: String? = null

        var cardSeq: String? = null

        var payDetailName: String? = null

        var cardNo: String? = null

        var expire: String? = null

        var holderName: String? = null

        override fun toString(): String {
            return "GmoCard(selectedPayment=$selectedPayment, cardSeq=$cardSeq, payDetailName=$payDetailName, " +
                "cardNo=$cardNo, expire=$expire, holderName=$holderName)"
        }
    }

    /**
     * ウォレット
     */
    class ToyotaWallet {
        var seq: String? = null

        /**
         * detailCode and walletId are private and have no accessor, so within this class only
         * toString reads them.
         */
        private var detailCode: String? = null

        var twTitle: String? = null

        var twContent: String? = null

        var payMeansCode: String? = null

        private var walletId: String? = null

        /**
         * Each TwPayment entry is printed through its own toString when this section is printed.
         */
        var menuList: List<TwPayment>? = null

        var twUrl: String? = null

        var twHelpUrl: String? = null

        /**
         * The five lateinit strings from here on are all read by toString, so printing a wallet
         * section that lacks any of them throws UninitializedPropertyAccessException.
         */
        lateinit var warnMsgTitle: String

        lateinit var warnMsg: String

        lateinit var faqUrl: String

        lateinit var cancelButtonName: String

        lateinit var linkageButtonName: String

        override fun toString(): String {
            return "ToyotaWallet(seq=$seq, detailCode=$detailCode, twTitle=$twTitle, twContent=$twContent, " +
                "payMeansCode=$payMeansCode, walletId=$walletId, menuList=$menuList, warnMsgTitle=$warnMsgTitle, " +
                "warnMsg=$warnMsg, faqUrl=$faqUrl, cancelButtonName=$cancelButtonName, " +
                "linkageButtonName=$linkageButtonName)"
        }
    }

    /**
     * ウォレット登録情報
     */
    class TwPayment {
        var selectedPayment: String? = null

        var payDetailCode: String? = null

        var payDetailName: String? = null

        var foreignServiceLink : String? = null

        var payContent: String? = null

        override fun toString(): String {
            return "TwPayment(selectedPayment=$selectedPayment, payDetailCode=$payDetailCode, " +
                "payDetailName=$payDetailName, foreignServiceLink=$foreignServiceLink, payContent=$payContent)"
        }
    }

    /**
     * Paypay
     */
    class PayPay {
        /**
         * All three fields are lateinit, so toString throws until each one has been assigned.
         */
        lateinit var seq: String

        lateinit var paypayTitle: String

        lateinit var payMeansCode: String

        override fun toString(): String {
            return "PayPay(seq=$seq, paypayTitle=$paypayTitle, payMeansCode=$payMeansCode)"
        }
    }

}
