/*
 * Fixed sample PaymentDto values, one per account situation: a registered card, the same card with
 * an older expiry, and a wallet user with two wallet methods and no card. Every sample gives the
 * wallet seq 1, the card group seq 2 and PayPay seq 3, and PaymentInfoUiState sorts its rows by
 * that value. Two private extensions turn the date and URL strings into typed values when the
 * object is first initialized, so any string that can't be parsed makes that initialization throw.
 */
package account.payment.ui

import app.ticket5.CreditCardDto
import app.ticket5.GmoDto
import app.ticket5.PayPayDto
import app.ticket5.PaymentDto
import app.ticket5.PaymentMethodType
import app.ticket5.ToyotaWalletDto
import app.ticket5.ToyotaWalletMethodDto
import java.net.URL
import java.time.YearMonth
import java.time.format.DateTimeFormatter

object PaymentInfoSamples {
    /**
     * Has no wallet methods and one card, so uiItems yields an unlinked wallet row, then one
     * linked card row, then the PayPay row.
     */
    val sampleValidCardPayment = PaymentDto(
        "クレジットカード",
        "**** **** **** *111",
        gmo = GmoDto(
            seq = 2,
            title = "クレジットカード",
            payMeansCode = "1",
            cards = listOf(
                CreditCardDto(
                    claimState = true,
                    claimType = 0,
                    claimTypeStr = "カード番号",
                    maskingNo = "**** **** **** *111",
                    expire = "3012".toYearMonth(),
                    requestUrl = "se",
                )
            ))
        ,
        toyotaWallet = ToyotaWalletDto(
            seq = 1,
            title = "TOYOTA Wallet",
            content = "TOYOTA Wallet と連携する",
            url = "https://auth.example/auth/authorize".toURL(),
            help = "https://tscubic.com/toyota-wallet".toURL(),
            payMeansCode = "2",
            paymentMethods = emptyList(),
            warnMsgTitle = "TOYOTA Wallet連携",
            warnMsg = "選択可能なお支払い方法は、以下のいずれかとなります。\n\n" +
                "①iD / Mastercard残高\n" +
                "②TS CUBIC / レクサスカード\n\n" +
                "事前にTOYOTA Walletアプリで設定しておくことをおすすめします。",
            faqUrl = "https://faq.example/operation/faq/payment",
            cancelButtonName = "キャンセル",
            linkageButtonName = "連携に進む",
        ),
        paypayDto = PayPayDto(
            seq = 3,
            title = "PayPay",
            defaultPayMethod = "3",
        ),
    )

    /**
     * Identical to sampleValidCardPayment except for the card's expire string, which parses to a
     * year-month 29 years earlier.
     */
    val sampleExpiredCardPayment = PaymentDto(
        "クレジットカード",
        "**** **** **** *111",
        gmo = GmoDto(
            seq = 2,
            title = "クレジットカード",
            payMeansCode = "1",
            cards = listOf(
                CreditCardDto(
                    claimState = true,
                    claimType = 0,
                    claimTypeStr = "カード番号",
                    maskingNo = "**** **** **** *111",
                    expire = "0112".toYearMonth(),
                    requestUrl = "se",
                )
            )
        ),
        toyotaWallet = ToyotaWalletDto(
            seq = 1,
            title = "TOYOTA Wallet",
            content = "TOYOTA Wallet と連携する",
            url = "https://auth.example/auth/authorize".toURL(),
            help = "https://tscubic.com/toyota-wallet".toURL(),
            payMeansCode = "2",
            paymentMethods = emptyList(),
            warnMsgTitle = "TOYOTA Wallet連携",
            warnMsg = "選択可能なお支払い方法は、以下のいずれかとなります。\n\n" +
                "①iD / Mastercard残高\n" +
                "②TS CUBIC / レクサスカード\n\n" +
                "事前にTOYOTA Walletアプリで設定しておくことをおすすめします。",
            faqUrl = "https://faq.example/operation/faq/payment",
            cancelButtonName = "キャンセル",
            linkageButtonName = "連携に進む",
        ),
        paypayDto = PayPayDto(
            seq = 3,
            title = "PayPay",
            defaultPayMethod = "3",
        ),
    )

    /**
     * With no cards and two wallet methods, uiItems splits the wallet into two rows, one per
     * method. Both rows have seq 1, and the stable sort keeps them in list order. The unlinked
     * card row and the PayPay row follow them. When isDigitalPassportUser is set, only the card
     * row is kept. The two leading strings repeat the first method's name and result.
     */
    val sampleDigitalPassportPayment = PaymentDto(
        "iD / Mastercard残高",
        "残高：¥-1,167,500",
        gmo = GmoDto(
            seq = 2,
            title = "クレジットカード",
            content = "クレジットカードを登録する",
            payMeansCode = "1",
            cards = listOf()
        ),
        toyotaWallet = ToyotaWalletDto(
            seq = 1,
            title = "TOYOTA Wallet",
            content = "TOYOTA Wallet と連携する",
            url = "https://auth.example/auth/authorize".toURL(),
            help = "https://tscubic.com/toyota-wallet".toURL(),
            payMeansCode = "2",
            paymentMethods = listOf(
                ToyotaWalletMethodDto(
                    isUse = true,
                    type = PaymentMethodType.PC_PLUS,
                    name = "iD / Mastercard残高",
                    content = null,
                    result = "残高：¥-1,167,500",
                    cardState = "00"
                ),
                ToyotaWalletMethodDto(
                    isUse = false,
                    type = PaymentMethodType.TS_PAY,
                    name = "TS CUBIC / レクサスカード",
                    content = null,
                    result = "**** **** **** 5114",
                    cardState = "02"
                ),
            ),
            warnMsgTitle = "TOYOTA Wallet連携",
            warnMsg = "選択可能なお支払い方法は、以下のいずれかとなります。\n\n" +
                "①iD / Mastercard残高\n" +
                "②TS CUBIC / レクサスカード\n\n" +
                "事前にTOYOTA Walletアプリで設定しておくことをおすすめします。",
            faqUrl = "https://faq.example/operation/faq/payment",
            cancelButtonName = "キャンセル",
            linkageButtonName = "連携に進む",
        ),
        paypayDto = PayPayDto(
            seq = 3,
            title = "PayPay",
            defaultPayMethod = "3",
        ),
    )

    /**
     * Reads a two-digit year and then a month, so "3012" splits into yy 30 and MM 12, and the yy
     * pattern places the year in 2000–2099; malformed input throws DateTimeParseException.
     */
    private fun String.toYearMonth(): YearMonth = YearMonth.parse(this, DateTimeFormatter.ofPattern("yyMM"))

    /**
     * Throws MalformedURLException for a string without a known protocol.
     */
    private fun String.toURL(): URL = URL(this)
}
