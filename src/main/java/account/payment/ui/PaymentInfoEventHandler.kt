/*
 * Reacts to payment info screen output for one fragment. With kind 0, a Boolean back-click flag is
 * passed on as a navigation result. With any other kind, each PaymentEvent becomes a navigation, a
 * snackbar or an external intent. Navigation goes either straight through the fragment's
 * NavController or through safeNavigate with the payment info destination id.
 */
package account.payment.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import androidx.core.net.toUri
import androidx.navigation.fragment.NavHostFragment
import app.core2.safeNavigate
import app.ui8.EventLogger
import app.ui8.setNavResultOnEntry
import com.google.android.material.snackbar.Snackbar
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.feature.paymentInfo.PaymentInfoFragment

/**
 * 決済情報画面のイベントハンドラ
 *
 * @param fragment 決済情報画面
 * @param kind 0: 戻る操作の結果通知、それ以外: 画面イベントの処理
 */
class PaymentInfoEventHandler(
    private val fragment: PaymentInfoFragment,
    private val kind: Int,
) : (Any) -> Unit {

    override fun invoke(param: Any) {
        when (kind) {
            0 -> {
                // 戻る操作が行われたことを遷移元へ通知
                if (param as Boolean) {
                    NavHostFragment.findNavController(fragment)
                        .setNavResultOnEntry("BACK_CLICK_PAYMENT_INFO", true)
                }
            }

            else -> {
                val eventInfo = param as PaymentEvent
                // The when has no else branch, so an event type not listed here is ignored.
                when (eventInfo) {
                    is NavigateToFaqPaymentPage -> {
                        // Built from the FAQ URL together with the payment info title string,
                        // which the wallet help branch below does not pass.
                        val action = BaseHelpers.newActionItem(
                            eventInfo.faqUrl,
                            fragment.getString(R.string.setting_payment_info),
                        )
                        NavHostFragment.findNavController(fragment).navigate(action)
                    }

                    is NavigateToToyotaWalletAuthPage -> {
                        // Delegates to NavigationAction kind 0, which navigates with
                        // ActionPaymentInfoToToyotaWalletAuth built from the event's URI.
                        safeNavigate(
                            fragment,
                            R.id.paymentInfoFragment,
                            NavigationAction(eventInfo.uri, 0)
                        )
                    }

                    is NavigateToToyotaWalletPage -> {
                        val action = BaseHelpers.newActionItem(eventInfo.twHelpUrl)
                        NavHostFragment.findNavController(fragment).navigate(action)
                    }

                    is ShowInfoDeletedSnackbarEvent -> {
                        // requireView throws if the fragment has no view, so this event must
                        // arrive while the view exists.
                        val snackbar = Snackbar.make(
                            fragment.requireView(),
                            R.string.snack_toyota_wallet_info_deleted,
                            Snackbar.LENGTH_LONG
                        )
                        snackbar.show()
                    }

                    // Matched by equality rather than by type, so ReturnToPaymentInfoEvent is a
                    // single object; the block only logs.
                    ReturnToPaymentInfoEvent -> {
                        safeNavigate(fragment, R.id.paymentInfoFragment) {
                            logd("returnToPaymentInfo")
                        }
                    }

                    is EditCreditCardEvent -> {
                        // The card from the event is passed on as the registration screen's "card"
                        // argument.
                        val action =
                            ActionPaymentInfoToCreditCardInfoRegistration(card = eventInfo.creditCard)
                        safeNavigate(fragment, R.id.paymentInfoFragment) {
                            navigate(action)
                        }
                    }

                    is OpenAppLinkEvent -> {
                        with(Intent(Intent.ACTION_VIEW)) {
                            data = "https://applink.example/open".toUri()
                            fragment.startActivity(this)
                            // This log call runs only after startActivity returns without
                            // throwing.
                            EventLogger.logExternalService("", "https://applink.example/open")
                        }
                    }

                    is OpenPayPayAppEvent -> {
                        val deeplink = "paypay://home".toUri()
                        logd("Launch Deeplink: $deeplink")
                        // First tries the app deeplink. If no activity handles it, the store page
                        // is opened instead, and if that also fails, the error is only logged, so
                        // this branch never throws ActivityNotFoundException.
                        try {
                            fragment.startActivity(Intent(Intent.ACTION_VIEW, deeplink))
                        } catch (_: ActivityNotFoundException) {
                            loge("Deeplink Action Required: $deeplink")
                            try {
                                val googlePlayIntent =
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        "https://play.google.com/store/apps/details?id=jp.ne.paypay.android.app".toUri()
                                    )
                                fragment.startActivity(googlePlayIntent)
                            } catch (_: ActivityNotFoundException) {
                                loge("Google Play Link Required: $deeplink")
                            }
                        }
                    }
                }
            }
        }
    }
}
