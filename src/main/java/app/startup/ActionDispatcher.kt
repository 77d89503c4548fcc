package app.startup

import brilerex.ViewModelOwner
import android.content.ActivityNotFoundException
import android.content.Intent
import android.database.sqlite.SQLiteOpenHelper
import android.net.Uri
import android.view.View
import app.common.CountdownHolder
import app.common.ProgressSection
import app.mobile.CountryCodeNavigation
import app.core2.onDestinationReached
import app.push.PushNavigation
import app.registration.NavigationBlockLambda
import app.ticket.nav.TicketNavigation
import app.ixsavan.ActionInvoker
import app.callbacks3.z1_2
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.feature.initial.InitialFragment
import zallato.`fun`.myroute.feature.ticket.paymentServiceOpening.PaymentServiceOpeningFragment
import zallato.`fun`.myroute.feature.ticket.paymentlCheck.TicketBuyingPaymentCheckDialog
import zallato.`fun`.myroute.view.fragment.account.mobile.CountryCodeSelectFragment
import zallato.`fun`.myroute.view.fragment.account.push.PushSettingFragment
import zallato.`56`.EmailAuthCodeFragment
import zallato.`fun`.myroute.view.fragment.account.registration.EmailChangeFragment
import zallato.`fun`.myroute.view.fragment.account.registration.RegistrationInfoFragment
import zallato.`fun`.myroute.view.fragment.account.registration.RegistrationPhoneNumberFragment
import zallato.`fun`.myroute.view.fragment.account.registration.ResidenceChangeFragment
import net.obderia.ActionEvent
import net.obderia.ActionItem
import app.callbacks3.MultiCallback
import net.obderia.PurchaseDetailItem
import ticket.payment.PaymentCheckToServiceOpeningDirections
import ticket.payment.TicketBuyingPaymentCheckDialogArgs
import java.io.File

// One dispatcher shared by many small callbacks; `kind` selects the action run on `target`.
class ActionDispatcher(
    val target: Any,
    val kind: Int,
) : () -> Any?
{
    /**
     * Each kind either runs a side effect and returns Unit, or returns a value the caller uses
     * (6–12, 15–17).
     */
    override fun invoke(): Any?
    {
        return when (kind) {
            0 ->
            {
                (target as InitialFragment).viewModel.resetInitialAction()
                Unit
            }
            1 ->
            {
                (target as ActionEvent).onClickDeviceChangingButton()
                Unit
            }
            2 ->
            {
                (target as ActionItem).onDismissRequest()
                Unit
            }
            3 ->
            {
                (target as CountryCodeSelectFragment).onDestinationReached(R.id.countryCodeSelectFragment, CountryCodeNavigation(20))
                Unit
            }
            4 ->
            {
                (target as PurchaseDetailItem).onPurchaseDetailClick()
                Unit
            }
            5 ->
            {
                (target as MultiCallback).run {
                    // Picks the handler from the target's current isDeviceChanging state at call
                    // time.
                    if (isDeviceChanging) {
                        onClickDeviceChanging()
                    } else {
                        onClick()
                    }
                }
                Unit
            }
            6 ->
            {
                (target as ViewModelOwner).defaultViewModelProviderFactory
            }
            7 ->
            {
                // Builds an open helper from the config without opening the database.
                val config = target as k9.h_2
                val name = config.e
                val helper: SQLiteOpenHelper
                // A named database is placed under noBackupFilesDir only when config.v is set,
                // which keeps it out of Android auto backup; otherwise the name goes through
                // unchanged.
                if (name != null && config.v) {
                    val context = config.d
                    val file = File(context.noBackupFilesDir, name)
                    helper = k9.g_2(config.d, file.absolutePath, z1_2(4), config.i, config.w)
                } else {
                    helper = k9.g_2(config.d, config.e, z1_2(4), config.i, config.w)
                }
                // Write-ahead logging is set on the new helper before it is returned, following
                // config.L.
                helper.setWriteAheadLoggingEnabled(config.L)
                helper
            }
            8 ->
            {
                // Returns the target itself, cast to m80.d_2; a wrong type throws
                // ClassCastException.
                target as m80.d_2
            }
            9 ->
            {
                (target as kc.j_2).d.e as m80.d_2
            }
            10 ->
            {
                (target as Array<*>).iterator()
            }
            11 ->
            {
                (target as Iterable<*>).iterator()
            }
            12 ->
            {
                (target as c2.h_2).b().i.isNotBlank()
            }
            13 ->
            {
                (target as PaymentServiceOpeningFragment).showCancelDialog()
                Unit
            }
            14 ->
            {
                (target as PushSettingFragment).onDestinationReached(R.id.pushSetting, PushNavigation(23))
                Unit
            }
            15 -> target
            16 -> target as m80.o0_2
            17 ->
            {
                (target as ActionDispatcher).target as m80.o0_2
            }
            18 ->
            {
                (target as CountdownHolder).countDownTimer?.cancel()
                // Does nothing when no timer is set.
                Unit
            }
            19 ->
            {
                val section = target as ProgressSection
                // Re-enables the button and hides the progress group together, so the section
                // leaves its busy state.
                section.binding.buttonLayout.button.isEnabled = true
                val progressGroup = section.binding.commonSectionProgressGroup
                progressGroup.visibility = View.GONE
                Unit
            }
            20 ->
            {
                val target8 = target as TicketBuyingPaymentCheckDialog
                val orThrow = target8.viewModel
                // Both values come from the same dialog args object.
                val startUrl = (orThrow.value as TicketBuyingPaymentCheckDialogArgs).startUrl
                val orderNo = (orThrow.value as TicketBuyingPaymentCheckDialogArgs).orderNo
                val destination = PaymentCheckToServiceOpeningDirections(orderNo)
                // Navigation is requested before the browser launch, so it still happens when no
                // app can open the URL.
                target8.onDestinationReached(R.id.ticketBuyingPaymentCheckDialog, TicketNavigation(destination, 15))
                try {
                    val uri = Uri.parse(startUrl)
                    // Opens startUrl in whatever app handles ACTION_VIEW for it.
                    target8.startActivity(Intent("android.intent.action.VIEW", uri))
                } catch (e: ActivityNotFoundException) {
                    // No app handles the URL; this is recorded and the dialog does not crash.
                    com.google.firebase.perf.metrics.h_2.k()
                }
                Unit
            }
            21 ->
            {
                (target as EmailAuthCodeFragment).onDestinationReached(R.id.emailAuthCodeFragment, NavigationBlockLambda(1))
                Unit
            }
            22 ->
            {
                (target as EmailChangeFragment).onDestinationReached(R.id.emailChangeFragment, NavigationBlockLambda(3))
                Unit
            }
            23 ->
            {
                (target as RegistrationInfoFragment).onDestinationReached(R.id.myPageRegistrationInfo, NavigationBlockLambda(4))
                Unit
            }
            24 ->
            {
                (target as RegistrationPhoneNumberFragment).onDestinationReached(R.id.registrationPhoneNumber, NavigationBlockLambda(6))
                Unit
            }
            25 ->
            {
                (target as ResidenceChangeFragment).onDestinationReached(R.id.residenceChangeFragment, NavigationBlockLambda(7))
                Unit
            }
            26 ->
            {
                i4.n_2.j(target as m2.a_2)
                Unit
            }
            27 ->
            {
                (target as ActionInvoker).invoke()
                Unit
            }
            28 ->
            {
                (target as ActionInvoker).invoke()
                Unit
            }
            else ->
            {
                (target as ActionInvoker).invoke()
                Unit
            }
        }
    }
}
