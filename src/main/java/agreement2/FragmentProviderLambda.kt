/*
 * Supplies the objects used as view model owners for many screens and dialogs, picking the case
 * from the type fixed at construction. Each screen case casts the wrapped value to its screen type
 * and returns it; each resolving case expects another FragmentProviderLambda, invokes it and casts
 * the result to ViewModelStoreOwner, so resolving providers wrap screen providers. Any cast that
 * does not match throws ClassCastException.
 */
package agreement2

import androidx.lifecycle.ViewModelStoreOwner
import zallato.`fun`.myroute.feature.agreementUpdate.ui.AgreementUpdateFragment
import zallato.`fun`.myroute.feature.agreementUpdate.ui.ResidenceCountryUpdateFragment
import zallato.`fun`.myroute.feature.myCollection.group.MyCollectionGroupCreationFragment
import zallato.`fun`.myroute.feature.myticket.MyTicketFragment
import zallato.`fun`.myroute.feature.nearmiss.NearMissFragment
import zallato.`fun`.myroute.feature.paymentInfo.PaymentInfoFragment
import zallato.`fun`.myroute.feature.profile.ProfileSettingFragment
import zallato.`fun`.myroute.feature.ticket.using.entryandexit.EntryExitUsingTicketFragment
import zallato.`fun`.myroute.view.fragment.benefit.myticket.usage.TermsOfUseInputCodeDialog
import zallato.`fun`.myroute.view.fragment.benefit.myticket.usage.TicketPreUsingQrScanDialog
import zallato.`fun`.myroute.view.fragment.benefit.myticket.usage.TicketTermsOfUseBottomSheetDialog
import zallato.`fun`.myroute.view.fragment.benefit.selectregion.SelectRegionFragment
import zallato.`64`.MultiLogInAlertDialog
import zallato.`fun`.myroute.view.fragment.feature.VelraTiaListFragment
import zallato.`fun`.myroute.view.fragment.feature.FeatureSummaryListFragment

/**
 * Owner producers for view model lookups: even types return the wrapped screen,
 * odd types resolve another provider as a [ViewModelStoreOwner].
 */
class FragmentProviderLambda(
    private val value: Any,
    private val type: Int,
) : () -> Any? {

    /**
     * The when has no error case: any type outside 0 to 28, negative ones included, returns the
     * value cast to ProfileSettingFragment.
     */
    override fun invoke(): Any? =
        when (type) {
            0 -> value as AgreementUpdateFragment
            // For example, type 1 wrapping a type-0 provider of an AgreementUpdateFragment returns
            // that fragment as its ViewModelStoreOwner.
            1 -> (value as FragmentProviderLambda).invoke() as ViewModelStoreOwner
            2 -> value as ResidenceCountryUpdateFragment
            3 -> (value as FragmentProviderLambda).invoke() as ViewModelStoreOwner
            4 -> value as MyTicketFragment
            5 -> (value as FragmentProviderLambda).invoke() as ViewModelStoreOwner
            6 -> value as EntryExitUsingTicketFragment
            7 -> (value as FragmentProviderLambda).invoke() as ViewModelStoreOwner
            8 -> value as TermsOfUseInputCodeDialog
            9 -> (value as FragmentProviderLambda).invoke() as ViewModelStoreOwner
            10 -> value as TicketPreUsingQrScanDialog
            11 -> (value as FragmentProviderLambda).invoke() as ViewModelStoreOwner
            12 -> value as TicketTermsOfUseBottomSheetDialog
            13 -> (value as FragmentProviderLambda).invoke() as ViewModelStoreOwner
            14 -> value as NearMissFragment
            15 -> (value as FragmentProviderLambda).invoke() as ViewModelStoreOwner
            16 -> value as SelectRegionFragment
            17 -> (value as FragmentProviderLambda).invoke() as ViewModelStoreOwner
            // Type 18 looks up no owner: it writes Unit into M of the wrapped value and returns
            // Unit.
            18 -> {
                (value as v3.k0_2).M.value = Unit
                Unit
            }
            // From here the pairing shifts by one, because 18 has no resolving partner: odd types
            // 19 to 27 return screens and even types 20 to 28 resolve them.
            19 -> value as MultiLogInAlertDialog
            20 -> (value as FragmentProviderLambda).invoke() as ViewModelStoreOwner
            21 -> value as MyCollectionGroupCreationFragment
            22 -> (value as FragmentProviderLambda).invoke() as ViewModelStoreOwner
            23 -> value as PaymentInfoFragment
            24 -> (value as FragmentProviderLambda).invoke() as ViewModelStoreOwner
            25 -> value as VelraTiaListFragment
            26 -> (value as FragmentProviderLambda).invoke() as ViewModelStoreOwner
            27 -> value as FeatureSummaryListFragment
            28 -> (value as FragmentProviderLambda).invoke() as ViewModelStoreOwner
            else -> value as ProfileSettingFragment
        }
}
