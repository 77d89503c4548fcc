/*
 * Holds a two-argument function that, when invoked with a composer, makes exactly one composable
 * call chosen by an integer case code fixed at construction. Each instance stores that code, two
 * untyped payloads and an int of flags. The private primary constructor is reached only through
 * the secondary constructors, which differ in argument order and in whether they take the case
 * code or hard-code it. At invoke time the payloads are cast to the types the chosen branch needs,
 * so a mismatch surfaces only when the function is called.
 */
package animation

import action.GradientBackground
import action.PageMemoCard
import app.action.PageMemoModel
import action.PageMemoText
import ticket.AvailableNumber
import app.cardregistration.CardRegistrationComponents
import app.cardregistration.CreditCardRegistrationUiState
import app.ui3.AppComponents
import components.ExpandableHeader
import app.ui3.HeaderModel
import app.debug.DebugMenuUiState
import app.dialog.DialogComponents
import app.event.EventListUiState
import app.goout.ui.StationStateSuccess
import zallato.`fun`.myroute.data.entity.common.VelraTiaContentInfo
import zallato.`fun`.myroute.view.fragment.account.mobile.MobileAuthenticationFragment
import zallato.`fun`.myroute.view.fragment.spot.BrivoZoFragment
import zallato.`fun`.myroute.viewmodel.benefit.completed.PaymentCompletedType
import mapsearch.eventSpotDetails
import mapsearch.filterScreen
import app.mystation2.MyStationComposables
import app.mystation2.MyStationUiState
import navigation.registerBackResultListener
import registration.CouponSection
import registration.ListItemRow
import registration.RegistrationInfoScreen
import account.email.RegistrationInfoUiState
import route.FilterSheet
import route.SwitchTabs
import app.ui7.CouponGuideScreens
import app.ui7.ShelterScreens
import screens.cancelPurchaseDialog
import shelter.ShelterClickLambda
import app.ticket.nav.TicketsAvailableState
import timetable.TimetableFilterUiState
import timetable.TimetableUiState
import app.ui8.GroupViews
import app.ui8.PaymentCompletedScreens
import app.ui8.TicketListComposables
import views.showActionLink

/**
 * Stores which call to make (caseType), the two payload values and an int forwarded as flags.
 * Because this constructor is private, each instance comes from one of the overloads below, and
 * each overload maps its own argument order onto these four fields.
 */
class ComposeLambdaWrapper private constructor(
    val caseType: Int,
    val arg1: Any?,
    val changedFlags: Int,
    val arg2: Any?
) : Function2<Any?, Any?, Unit> {

    // The trailing int parameters that are not stored are only part of the callers' signatures.
    constructor(arg1: Int?, changedFlags: Int, function: Function0<*>?, ignored: Int) :
        this(9, arg1, changedFlags, function)

    /**
     * Takes changedFlags before arg2 and caseType last; the fourth int is dropped.
     */
    constructor(arg1: Any?, changedFlags: Int, arg2: Any?, ignored: Int, caseType: Int) :
        this(caseType, arg1, changedFlags, arg2)

    /**
     * Here arg2 precedes changedFlags, so ComposeLambdaWrapper(a, b, 4, 13) yields caseType 13,
     * arg1 a, arg2 b and changedFlags 4.
     */
    constructor(arg1: Any?, arg2: Any?, changedFlags: Int, caseType: Int) :
        this(caseType, arg1, changedFlags, arg2)

    /**
     * Accepts any Function as the second payload; its first int is discarded and the second
     * becomes changedFlags.
     */
    constructor(arg1: Any?, function: Function<*>?, ignored: Int, changedFlags: Int, caseType: Int) :
        this(caseType, arg1, changedFlags, function)

    /**
     * Fixes caseType to 23, the branch that renders SwitchTabs from a TimetableUiState and a
     * LazyListState.
     */
    constructor(arg1: TimetableUiState?, arg2: androidx.compose.foundation.lazy.LazyListState?, changedFlags: Int, ignored: Int) :
        this(23, arg1, changedFlags, arg2)

    /**
     * Expects a composer first and an Int second; the Int is cast but its value is unused, so a
     * non-Int second argument still throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        // A first argument of any other type throws ClassCastException before any branch runs.
        val composer = p1 as s2.i0_2
        // The changed mask passed in is not used; the stored flags are.
        p2 as Int
        // Each branch casts arg1 and arg2 to its own expected types, so payloads that do not match
        // caseType fail here rather than at construction. Most branches OR 1 into changedFlags
        // before wrapping it: 6 becomes 7, while 7 stays 7.
        when (caseType) {
            0 -> (arg1 as AppDetailAdapter).ItemContent(arg2, composer, s2.h_2.Q(changedFlags or 1))

            // changedFlags is passed unchanged as a separate trailing argument, and the wrapped
            // value is built from the constant 1; cases 17, 22 and 26 have the same shape.
            1 -> CardRegistrationComponents.CardRegistrationScaffold(
                arg1 as CreditCardRegistrationUiState,
                arg2 as Function1<Any?, Unit>,
                composer,
                s2.h_2.Q(1),
                changedFlags
            )

            // changedFlags sits between the string and the style as a plain argument rather than
            // being ORed; cases 21 and 23 also place it mid-list.
            2 -> PageMemoText(arg1 as String, changedFlags, arg2 as androidx.compose.ui.text.TextStyle, composer, s2.h_2.Q(1))
            3 -> PageMemoCard(arg1 as androidx.compose.foundation.layout.BoxScope, arg2 as PageMemoModel, composer, s2.h_2.Q(changedFlags or 1))
            4 -> GradientBackground(
                arg1 as androidx.compose.foundation.layout.BoxScope,
                arg2 as androidx.compose.ui.Modifier,
                composer,
                s2.h_2.Q(changedFlags or 1)
            )

            5 -> c1.n_2.b(arg1 as androidx.compose.ui.Modifier, arg2 as Function1<Any?, Unit>, composer, s2.h_2.Q(changedFlags or 1))
            // arg1 is the receiver here, so renderUiState runs on that stored fragment with the
            // state held in arg2.
            6 -> (arg1 as BrivoZoFragment).renderUiState(arg2 as StationStateSuccess, composer, s2.h_2.Q(changedFlags or 1))
            // Unlike the other branches, 1 is ORed into the value returned by s2.h_2.Q, not into
            // changedFlags before the call.
            7 -> (arg1 as c3.g_2).n(arg2, composer, s2.h_2.Q(changedFlags) or 1)
            8 -> ShelterScreens.ShelterDescription(arg1 as ShelterClickLambda, arg2 as androidx.compose.ui.Modifier, composer, s2.h_2.Q(changedFlags or 1))
            // Reached through the first constructor: ComposeLambdaWrapper(5, 3, f, 0) gives arg1
            // 5, changedFlags 3 and arg2 f, so this calls ListItemRow(5, 3, f, composer, ...) with
            // the constant 55 in the last slot.
            9 -> ListItemRow(arg1 as Int?, changedFlags, arg2 as Function0<Unit>, composer, s2.h_2.Q(55))
            10 -> CouponSection(arg1 as List<Int>, arg2 as Function0<Unit>, composer, s2.h_2.Q(changedFlags or 1))
            11 -> RegistrationInfoScreen(
                arg1 as RegistrationInfoUiState,
                arg2 as Function0<Unit>,
                composer,
                s2.h_2.Q(changedFlags or 1)
            )

            12 -> ExpandableHeader(arg1 as HeaderModel, arg2 as Function0<Unit>, composer, s2.h_2.Q(changedFlags or 1))
            13 -> AppComponents.AppSnackbarHost(
                arg1 as androidx.compose.material.SnackbarHostState,
                arg2 as androidx.compose.ui.Modifier,
                composer,
                s2.h_2.Q(changedFlags or 1)
            )

            14 -> registerBackResultListener(arg1 as androidx.navigation.NavController, arg2 as Function1<Any?, Unit>, composer, s2.h_2.Q(changedFlags or 1))
            15 -> DialogComponents.ScreenContent(
                arg1 as DebugMenuUiState,
                arg2 as Function0<Unit>,
                composer,
                s2.h_2.Q(changedFlags or 1)
            )

            16 -> eventSpotDetails(
                arg1 as VelraTiaContentInfo, arg2 as String, composer, s2.h_2.Q(changedFlags or 1)
            )

            17 -> filterScreen(
                arg1 as EventListUiState,
                arg2 as Function0<Unit>,
                composer,
                s2.h_2.Q(1),
                changedFlags
            )

            18 -> showActionLink(
                arg1 as String,
                arg2 as MobileAuthenticationFragment,
                composer,
                s2.h_2.Q(changedFlags or 1)
            )

            // arg2 must itself be a two-argument function, the same shape as this class.
            19 -> i2.o8_2.a(arg1 as androidx.compose.ui.text.TextStyle, arg2 as Function2<Any?, Any?, Unit>, composer, s2.h_2.Q(changedFlags or 1))
            20 -> TicketListComposables.TicketList(
                arg1 as TicketsAvailableState,
                arg2 as androidx.compose.ui.Modifier,
                composer,
                s2.h_2.Q(changedFlags or 1)
            )

            21 -> GroupViews.ItemRow(
                arg1 as AvailableNumber,
                changedFlags,
                arg2 as androidx.compose.ui.Modifier,
                composer,
                s2.h_2.Q(1)
            )

            22 -> FilterSheet(
                arg1 as TimetableFilterUiState,
                arg2 as Function0<Unit>,
                composer,
                s2.h_2.Q(1),
                changedFlags
            )

            23 -> SwitchTabs(
                arg1 as TimetableUiState,
                arg2 as androidx.compose.foundation.lazy.LazyListState,
                changedFlags,
                composer,
                s2.h_2.Q(1)
            )

            24 -> PaymentCompletedScreens.completeContents(
                arg1 as PaymentCompletedType,
                arg2 as String,
                composer,
                s2.h_2.Q(changedFlags or 1)
            )

            // changedFlags goes first and arg2 is passed without a cast; case 27 has the same
            // shape on a different receiver.
            25 -> (arg1 as m1.h_2).e(changedFlags, arg2, composer, s2.h_2.Q(1))
            26 -> MyStationComposables.MyStationScreen(
                arg1 as MyStationUiState,
                arg2 as Function0<Unit>,
                composer,
                s2.h_2.Q(1),
                changedFlags
            )

            27 -> (arg1 as n1.i_2).e(changedFlags, arg2, composer, s2.h_2.Q(1))
            // Case 28 is the last explicit code; any other caseType, including negatives and
            // values above 28, falls through to cancelPurchaseDialog below, which needs both
            // payloads to be Function0.
            28 -> CouponGuideScreens.ShowCouponQrGuide(
                arg1 as androidx.compose.foundation.layout.BoxScope,
                arg2 as Function0<Unit>,
                composer,
                s2.h_2.Q(changedFlags or 1)
            )

            else -> cancelPurchaseDialog(
                arg1 as Function0<Unit>,
                arg2 as Function0<Unit>,
                composer,
                s2.h_2.Q(changedFlags or 1),
            )
        }
    }
}
