package app.coroutines

import android.os.Build
import android.view.View
import android.view.inputmethod.CursorAnchorInfo
import app.contents.viewmodel.MyStationLoadLambda
import app.core2.EventSender
import app.core2.hideKeyboard
import app.core2.showCommonDialogForFragmentWithDefaults
import app.myticket.ui.MyTicketViewModel
import app.navigation.args.ActionGlobalToEnqueteDialog
import app.ticket.nav.TicketScreenState
import app.ticket.usage2.TicketTermsOfUseBottomSheetUiState
import jp.co.toyota.myroute.R
import kotlinx.coroutines.launch
import q70.l
import q70.m
import u7.a
import zallato.`fun`.myroute.data.entity.account.contents.ContentsList
import zallato.`fun`.myroute.view.activity.MainActivity
import zallato.`fun`.myroute.view.fragment.account.registration.RegistrationPhoneNumberFragment
import zallato.`fun`.myroute.view.fragment.map.MainMapFragment
import zallato.`fun`.myroute.view.fragment.map.RouteEditFragment
import zallato.`fun`.myroute.view.fragment.spot.BrivoZoFragment

// Flow collector whose handling of each emitted value is selected by [kind].
class DispatchLambda(val target: Any?, val kind: Int) : r70.j_2<Any?> {

    /**
     * This constructor fixes kind at 11, so every collected value is passed to m on the given
     * channel.
     */
    constructor(channel: q70.x_2<Any?>) : this(channel, 11)

    /**
     * Each branch casts target and value to the types it expects, so a kind paired with the wrong
     * target or value throws ClassCastException on the first emission.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun h(value: Any?) {
        // Any kind outside 0 to 21, negatives included, falls through to the RouteEditFragment
        // branch.
        when (kind) {
            0 -> {
                val v = value as Boolean
                (target as ResetEventSender).channel.m(ApiService)
                Unit
            }
            1 -> {
                val spots = value as ContentsList
                val fragment = target as BrivoZoFragment
                val viewModel = fragment.getViewModel()
                // The station load is launched before the destination check, so it runs whether or
                // not the dialog is opened.
                u7.b1_2.l(viewModel).launch { MyStationLoadLambda(viewModel, 0)(this) }
                val destination = EventSender.findNavController(fragment).currentDestination
                // The enquete dialog opens only when the current destination's id is
                // spotFragmentRenewal; a null destination skips it.
                if (destination != null && destination.id == R.id.spotFragmentRenewal) {
                    val sender = EventSender.findNavController(fragment)
                    sender.navigate(ActionGlobalToEnqueteDialog(spots, true))
                }
                Unit
            }
            2 -> {
                val unit = value as Unit
                val dispatcher = target as d2.f0_2
                // startStylusHandwriting exists only from API 34, so on older devices this
                // emission does nothing.
                if (Build.VERSION.SDK_INT >= 34) {
                    dispatcher.m().startStylusHandwriting(dispatcher.e as View)
                }
                Unit
            }
            3 -> {
                val unit = value as Unit
                (target as na.e_2).F()
                Unit
            }
            4 -> {
                val info = value as CursorAnchorInfo
                val holder = (target as d2.o_2).g as na.e_2
                holder.E().updateCursorAnchorInfo(holder.d as View, info)
                Unit
            }
            5 -> {
                val s = value as String
                (target as d2.p1_2).P0.setValue(false)
                Unit
            }
            6 -> {
                val event = value as ApiService
                val activity = target as MainActivity
                // Only the ApiService object is accepted here; any other value throws
                // NoWhenBranchMatchedException.
                if (event == ApiService) {
                    val tabs = listOf(
                        R.id.nav_top_spot,
                        R.id.mapFragment,
                        R.id.nav_benefit_graph,
                        R.id.nav_my_page_graph
                    )
                    // The four tabs' saved back stacks are cleared in this order; each cleared one
                    // dispatches a destination change.
                    for (tab in tabs) {
                        activity.navController.clearBackStack(tab)
                    }
                    Unit
                } else throw NoWhenBranchMatchedException()
            }
            7 -> {
                (target as ic.d_2).h(value)
                Unit
            }
            8 -> {
                val progress = (value as Number).toFloat()
                (target as j4.d2_2).i.setFloatValue(progress)
                Unit
            }
            9 -> {
                // The keyboard is hidden only on false; true is ignored.
                if ((value as Boolean).not()) {
                    (target as RegistrationPhoneNumberFragment).hideKeyboard()
                    Unit
                } else Unit
            }
            10 -> {
                val indexed = value as IndexedValue<*>
                val e = (target as nd.n_2).i as r70.s1_2<Any?>
                e.h(indexed)
                ((target as nd.n_2).e as androidx.appcompat.widget.a0_2).u(indexed)
            }
            11 -> (target as q70.x_2<Any?>).m(value)
            12 -> (target as q70.h_2<Unit>).l(value as Unit)
            13 -> {
                val it = value as n8.j0
                val viewModel = target as n8.b_2
                o70.j0.v(viewModel.b, a1.g_2(it, viewModel, null, 26))
            }
            14 -> {
                val obs = (target as wo.c_2).v
                val result = obs.get() as p6.k?
                if (result == null) obs.a()
                if (result != null) result.h(obs.b, 0, obs.c)
                Unit
            }
            // Every emission is appended in arrival order, and the target collection decides
            // whether duplicates or nulls are kept.
            15 -> { (target as MutableCollection<Any?>).add(value); Unit }
            16 -> {
                val unit = value as Unit
                val repo = target as s6.c0_2
                if (repo.h.b() is s6.n0_2) Unit
                else s6.c0_2.f(repo, true)
            }
            17 -> {
                val newState = value as sj.i0_2
                val viewCtrl = target as sj.d1_2
                // h is assigned before c() runs, and j is cleared first, so c() runs at most once
                // each time j is set.
                viewCtrl.h = newState
                if (viewCtrl.j) {
                    viewCtrl.j = false
                    viewCtrl.c()
                    Unit
                } else Unit
                // This call runs on every emission, whether or not c() ran.
                val startX = newState.a.a
                val condition = sj.z0_2.GENERAL
                sj.d1_2.a(viewCtrl, startX, condition)
            }
            18 -> {
                val v = value as TicketScreenState
                (target as MyTicketViewModel).mutableUiState.value = v
            }
            19 -> (target as u7.i0_2<Any?>).a(value)
            20 -> {
                // toInt truncates toward zero, so 2.7 becomes page 2.
                val v = (value as Number).toInt()
                val ui = target as TicketTermsOfUseBottomSheetUiState
                val cb = ui.onPageChanged
                val flag = ui.item.getNumberUnSelectableFlg()
                cb.invoke(v, flag)
            }
            21 -> {
                val it = value as Boolean
                val fragment = target as MainMapFragment
                // On true, the dialog is requested and then isFirstCollectionShown is written;
                // false does nothing.
                if (it) {
                    val messageRes = fragment.getString(R.string.dialog_my_collection_map_is_first)
                    val negativeRes = fragment.getString(R.string.dialog_ok_button)
                    showCommonDialogForFragmentWithDefaults(fragment, null, messageRes, null, negativeRes, R.style.Theme_Myroute_Dialog_DeletionAlert, "alert_isFirstCollection_result", 5)
                    val vm = fragment.getMapViewModel()
                    vm.collectionPreferences.isFirstCollectionShown.m(null, true)
                }
                Unit
            }
            else -> {
                // This repeats branch 21 with RouteEditFragment, a different result key, and the
                // search view model.
                val it = value as Boolean
                val fragment = target as RouteEditFragment
                if (it) {
                    val messageRes = fragment.getString(R.string.dialog_my_collection_map_is_first)
                    val negativeRes = fragment.getString(R.string.dialog_ok_button)
                    showCommonDialogForFragmentWithDefaults(fragment, null, messageRes, null, negativeRes, R.style.Theme_Myroute_Dialog_DeletionAlert, "RESULT_KEY_ROUTE_EDIT_NO_MEMO", 5)
                    val vm = fragment.getSearchViewModel()
                    vm.collectionPreferences.isFirstCollectionShown.m(null, true)
                }
                Unit
            }
        }
    }
}
