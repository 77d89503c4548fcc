/*
 * Lazily supplies a view model factory for one of thirty call sites, picked when invoke runs by
 * matching caseIndex. Twenty-nine branches resolve the Lazy held in source to a
 * ViewModelStoreOwner and use that owner's default factory, or the target's own default factory
 * when the owner exposes none. Branch 18 instead passes target as a Context, and the value of
 * source as ViewModelArgs, to ViewModelHelper.create. Nothing is resolved or cast at construction,
 * so a mismatched target or source shows up only when invoke runs, as a ClassCastException.
 */
package app.viewmodel3

import android.content.Context
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import args.ViewModelArgs
import zallato.`fun`.myroute.feature.accountWithdrawalDone.AccountWithdrawalDoneFragment
import zallato.`fun`.myroute.feature.agreementUpdate.ui.AgreementUpdateFragment
import zallato.`fun`.myroute.feature.agreementUpdate.ui.ResidenceCountryUpdateFragment
import zallato.`fun`.myroute.feature.benefit.galdebex.paymentHistoryDetail.PelviRaDetailsFragment
import zallato.`fun`.myroute.feature.benefit.galdebex.purchaseConfirmation.PriveLixConfirmationFragment
import zallato.`fun`.myroute.feature.myCollection.group.MyCollectionGroupCreationFragment
import zallato.`fun`.myroute.feature.myticket.MyTicketFragment
import zallato.`fun`.myroute.feature.nearmiss.NearMissFragment
import zallato.`fun`.myroute.feature.paymentInfo.PaymentInfoFragment
import zallato.`fun`.myroute.feature.profile.ProfileSettingFragment
import zallato.`fun`.myroute.feature.ticket.using.galdebex.CPUsingFragment
import zallato.`fun`.myroute.feature.ticket.using.entryandexit.EntryExitUsingTicketFragment
import zallato.`fun`.myroute.view.fragment.benefit.myticket.reserve.DocomoBSReserveTicketFragment
import zallato.`fun`.myroute.view.fragment.benefit.myticket.reserve.ReserveCommonDetailFragment
import zallato.`61`.ReserveTicketDetailFragment
import zallato.`fun`.myroute.view.fragment.benefit.myticket.reserve.TicketReserveConfirmFragment
import zallato.`fun`.myroute.view.fragment.benefit.myticket.reserve.share.ShareReserveMapFragment
import zallato.`62`.TermsOfUseInputCodeDialog
import zallato.`fun`.myroute.view.fragment.benefit.myticket.usage.TicketPreUsingQrScanDialog
import zallato.`fun`.myroute.view.fragment.benefit.myticket.usage.TicketTermsOfUseBottomSheetDialog
import zallato.`fun`.myroute.view.fragment.benefit.selectregion.SelectRegionFragment
import zallato.`64`.MultiLogInAlertDialog
import zallato.`fun`.myroute.view.fragment.feature.VelraTiaListFragment
import zallato.`fun`.myroute.view.fragment.feature.FeatureSummaryListFragment
import zallato.`fun`.myroute.view.fragment.map.BaseMapFragment
import zallato.`fun`.myroute.view.fragment.map.BusRouteMapFragment
import zallato.`66`.FacilityDetailFragment
import zallato.`fun`.myroute.view.fragment.map.MainMapBottomSheetFragment
import zallato.`fun`.myroute.view.fragment.map.MainMapFragment
import ui.ViewModelHelper

/**
 * Producer shared by several call sites; caseIndex selects the call site. Most cases return the
 * owner's default view model factory, falling back to the target fragment's own factory.
 */
class DefaultViewModelFactoryLambda(
    val caseIndex: Int,
    val target: Any,
    val source: Any,
) : Function0<Any> {

    /**
     * The declared return type is Any, so callers get no static factory type and must cast the
     * result themselves. Each call reads source again, but a Lazy keeps its first value once it is
     * initialized, so repeated calls in the owner branches see the same owner object.
     */
    override fun invoke(): Any {
        // Cases 0 through 28 match exactly. Any other value, such as 29 or -1, falls to the else
        // branch and is handled as the MainMapFragment site, so a wrong index does not fail; it
        // just takes that branch.
        return when (caseIndex) {
            // The safe cast yields null for an owner that does not implement
            // HasDefaultViewModelProviderFactory, and the elvis then takes the target's factory.
            // The right side of an elvis runs only on null, so target is cast only in that
            // fallback, and a target of the wrong type goes unnoticed while the owner supplies its
            // own factory.
            0 -> {
            // Reading value may run the Lazy's initializer here on first use. The cast to Lazy is
            // checked only against the raw type, so a Lazy whose value is not a
            // ViewModelStoreOwner fails when that value is stored in this typed local.
            val result: ViewModelStoreOwner = (source as Lazy<ViewModelStoreOwner>).value
            (result as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (target as AccountWithdrawalDoneFragment).defaultViewModelProviderFactory
        }
        // Same owner-first resolution as case 0. Only the fallback type changes, and the
        // PelviRaDetailsFragment cast is reached only when the owner lacks a default factory.
        1 -> {
            val result: ViewModelStoreOwner = (source as Lazy<ViewModelStoreOwner>).value
            (result as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (target as PelviRaDetailsFragment).defaultViewModelProviderFactory
        }
        2 -> {
            val result: ViewModelStoreOwner = (source as Lazy<ViewModelStoreOwner>).value
            (result as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (target as DocomoBSReserveTicketFragment).defaultViewModelProviderFactory
        }
        3 -> {
            val result: ViewModelStoreOwner = (source as Lazy<ViewModelStoreOwner>).value
            (result as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (target as ReserveCommonDetailFragment).defaultViewModelProviderFactory
        }
        // For example, if the owner resolves to an object implementing
        // HasDefaultViewModelProviderFactory, its factory is returned and the
        // ReserveTicketDetailFragment cast below never executes, even when target holds some other
        // type.
        4 -> {
            val result: ViewModelStoreOwner = (source as Lazy<ViewModelStoreOwner>).value
            (result as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (target as ReserveTicketDetailFragment).defaultViewModelProviderFactory
        }
        5 -> {
            val result: ViewModelStoreOwner = (source as Lazy<ViewModelStoreOwner>).value
            (result as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (target as TicketReserveConfirmFragment).defaultViewModelProviderFactory
        }
        6 -> {
            val result: ViewModelStoreOwner = (source as Lazy<ViewModelStoreOwner>).value
            (result as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (target as PriveLixConfirmationFragment).defaultViewModelProviderFactory
        }
        7 -> {
            val result: ViewModelStoreOwner = (source as Lazy<ViewModelStoreOwner>).value
            (result as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (target as CPUsingFragment).defaultViewModelProviderFactory
        }
        8 -> {
            val result: ViewModelStoreOwner = (source as Lazy<ViewModelStoreOwner>).value
            (result as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (target as ShareReserveMapFragment).defaultViewModelProviderFactory
        }
        // Cases 9 and 10 are separate indexes with different fallback types. A call site built
        // with the other's index would cast the target to the wrong class, and that fails only
        // when the fallback is reached.
        9 -> {
            val result: ViewModelStoreOwner = (source as Lazy<ViewModelStoreOwner>).value
            (result as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (target as AgreementUpdateFragment).defaultViewModelProviderFactory
        }
        10 -> {
            val result: ViewModelStoreOwner = (source as Lazy<ViewModelStoreOwner>).value
            (result as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (target as ResidenceCountryUpdateFragment).defaultViewModelProviderFactory
        }
        11 -> {
            val result: ViewModelStoreOwner = (source as Lazy<ViewModelStoreOwner>).value
            (result as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (target as MyTicketFragment).defaultViewModelProviderFactory
        }
        12 -> {
            val result: ViewModelStoreOwner = (source as Lazy<ViewModelStoreOwner>).value
            (result as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (target as EntryExitUsingTicketFragment).defaultViewModelProviderFactory
        }
        13 -> {
            val result: ViewModelStoreOwner = (source as Lazy<ViewModelStoreOwner>).value
            (result as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (target as TermsOfUseInputCodeDialog).defaultViewModelProviderFactory
        }
        // Dialog targets follow the same rule as fragments. The target only needs to expose
        // defaultViewModelProviderFactory through the cast type, and it is consulted after the
        // owner.
        14 -> {
            val result: ViewModelStoreOwner = (source as Lazy<ViewModelStoreOwner>).value
            (result as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (target as TicketPreUsingQrScanDialog).defaultViewModelProviderFactory
        }
        15 -> {
            val result: ViewModelStoreOwner = (source as Lazy<ViewModelStoreOwner>).value
            (result as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (target as TicketTermsOfUseBottomSheetDialog).defaultViewModelProviderFactory
        }
        16 -> {
            val result: ViewModelStoreOwner = (source as Lazy<ViewModelStoreOwner>).value
            (result as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (target as NearMissFragment).defaultViewModelProviderFactory
        }
        17 -> {
            val result: ViewModelStoreOwner = (source as Lazy<ViewModelStoreOwner>).value
            (result as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (target as SelectRegionFragment).defaultViewModelProviderFactory
        }
        // Unlike every other branch, this one never reads a Lazy. Target must be a Context and
        // source a ViewModelArgs, and whatever ViewModelHelper.create returns for that pair is the
        // result, with no owner fallback.
        18 -> ViewModelHelper.create((target as Context), (source as ViewModelArgs).value)
        // The owner-then-target pattern resumes here, and source is again expected to be a Lazy. A
        // ViewModelArgs source used with index 19 would fail at this cast.
        19 -> {
            val result: ViewModelStoreOwner = (source as Lazy<ViewModelStoreOwner>).value
            (result as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (target as MultiLogInAlertDialog).defaultViewModelProviderFactory
        }
        // As in every owner branch, the owner's factory takes precedence, so the
        // MyCollectionGroupCreationFragment factory is used only for an owner without one.
        20 -> {
            val result: ViewModelStoreOwner = (source as Lazy<ViewModelStoreOwner>).value
            (result as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (target as MyCollectionGroupCreationFragment).defaultViewModelProviderFactory
        }
        21 -> {
            val result: ViewModelStoreOwner = (source as Lazy<ViewModelStoreOwner>).value
            (result as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (target as PaymentInfoFragment).defaultViewModelProviderFactory
        }
        22 -> {
            val result: ViewModelStoreOwner = (source as Lazy<ViewModelStoreOwner>).value
            (result as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (target as VelraTiaListFragment).defaultViewModelProviderFactory
        }
        23 -> {
            val result: ViewModelStoreOwner = (source as Lazy<ViewModelStoreOwner>).value
            (result as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (target as FeatureSummaryListFragment).defaultViewModelProviderFactory
        }
        24 -> {
            val result: ViewModelStoreOwner = (source as Lazy<ViewModelStoreOwner>).value
            (result as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (target as ProfileSettingFragment).defaultViewModelProviderFactory
        }
        // The cast is to BaseMapFragment itself, so any target whose class is, or extends,
        // BaseMapFragment passes this fallback cast.
        25 -> {
            val result: ViewModelStoreOwner = (source as Lazy<ViewModelStoreOwner>).value
            (result as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (target as BaseMapFragment).defaultViewModelProviderFactory
        }
        26 -> {
            val result: ViewModelStoreOwner = (source as Lazy<ViewModelStoreOwner>).value
            (result as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (target as BusRouteMapFragment).defaultViewModelProviderFactory
        }
        27 -> {
            val result: ViewModelStoreOwner = (source as Lazy<ViewModelStoreOwner>).value
            (result as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (target as FacilityDetailFragment).defaultViewModelProviderFactory
        }
        28 -> {
            val result: ViewModelStoreOwner = (source as Lazy<ViewModelStoreOwner>).value
            (result as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (target as MainMapBottomSheetFragment).defaultViewModelProviderFactory
        }
        else -> {
            // Catch-all for MainMapFragment. Besides any call site that uses it deliberately,
            // every index outside 0 to 28 lands here, so a target that is not a MainMapFragment
            // fails only if the owner has no default factory.
            val result: ViewModelStoreOwner = (source as Lazy<ViewModelStoreOwner>).value
            (result as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (target as MainMapFragment).defaultViewModelProviderFactory
        }
    }
    }
}
