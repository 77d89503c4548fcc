/*
 * Packs nine small composable bodies and one coroutine-context step behind a single two-argument
 * function, picking one by kind and casting captured to the type that branch expects. For the
 * composable kinds the first argument is the composer and the second an Int of change flags;
 * several branches first pass the low bits of that Int to the composer and skip the whole group
 * when it returns false. Callbacks handed to buttons and dialogs are remembered in the composer
 * and rebuilt only when the captured object's instance changes. Kind 3 instead takes an
 * accumulated CoroutineContext and one element, and mutates a shared ObjectRef so that a
 * dispatcher key is removed from it once matched.
 */
package app.mycollection

import action.DialogClickAction
import action.SemanticsBlock
import button.AppButtons
import common.LoadingIndicator
import common.MessageDialog
import common.StateCollector
import common.TextContent
import common.ToggleContent
import app.ticket.reserve.ReserveConfirmAction
import content.ScreenContent
import content.ScreenModel
import detail.TicketDetailState
import zallato.`fun`.myroute.view.fragment.benefit.myticket.CatalogTicketFragment
import zallato.`fun`.myroute.view.fragment.benefit.myticket.TicketBuyingFragment
import zallato.`fun`.myroute.view.fragment.benefit.myticket.TicketDetailFragment
import zallato.`fun`.myroute.view.fragment.mycollection.MyCollectionGroupBottomSheetDialog
import app.compose.util.k2
import app.compose.util.v2_2
import kotlin.Unit
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import purchase.TicketBuyingScreen
import reserve.ReserveConfirmModel
import runtime.snapshot.i0_2
import app.ticket.ui.CatalogTicketAction
import app.ticket.ui.TicketDetailAction
import ticket.TicketDetailContent
import app.ui7.mc_2
import jp.co.toyota.myroute.R as AppR
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment

/**
 * flag is forwarded unchanged to whatever each branch renders, except in kind 3, where it decides
 * how a dispatcher element is rebuilt; its meaning depends on the branch.
 */
class ComposableContent(
    @JvmField val kind: Int,
    @JvmField val captured: Any?,
    @JvmField val flag: Boolean,
) : Function2<Any?, Any?, Any?> {

    // The third argument of the next two constructors is not used.
    constructor(captured: Any?, flag: Boolean, unused: Int, kind: Int) : this(kind, captured, flag)

    /**
     * Same as the previous constructor, with flag and captured swapped in order.
     */
    constructor(flag: Boolean, captured: Any?, unused: Int, kind: Int) : this(kind, captured, flag)

    /**
     * Fixes kind to 4, so fragment is read by the catalog-ticket branch.
     */
    constructor(flag: Boolean, fragment: CatalogTicketFragment) : this(4, fragment, flag)

    override fun invoke(o1: Any?, o3: Any?): Any? {
        // Sentinel that rememberedValue returns while a slot holds nothing yet; compared by
        // identity below.
        val empty = Composer.Empty
        when (kind) {
            0 -> {
                val dialog = captured as MyCollectionGroupBottomSheetDialog
                val composer = o1 as i0_2
                val integer = o3 as Int

                // Bits 0 and 1 of the change flags go to the composer; on false the body is
                // skipped and the earlier output for this group stays in place.
                if (!composer.V(integer and 1, integer and 3 != 2)) {
                    composer.skipToGroupEnd()
                    return Unit
                }

                // Remembered with no key, so the semantics block is created once for this slot and
                // reused on every recomposition.
                var semantics = composer.rememberedValue()
                if (semantics === empty) {
                    semantics = SemanticsBlock(24)
                    composer.updateRememberedValue(semantics)
                }
                val companion = j3.l.d
                val modifier = n3.i_2.d(companion, semantics as Function1<Any?, Unit>)
                val boxPolicy = k1.p_2.d(Alignment.TopStart, false)
                val hashCode = composer.T.hashCode()
                val localMap = composer.currentCompositionLocalMap
                val modifiera = j3.a_2.c(modifier, composer)
                val constructor = i4.h_2.b
                // Opens a reusable node: a new node is created from the constructor when
                // composer.S is true, otherwise the existing one is reused; the five calls after
                // it then set the node's properties.
                composer.startReusableNode()
                if (composer.S) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                s2.h_2.M(boxPolicy, i4.h_2.f, composer)
                s2.h_2.M(localMap, i4.h_2.e, composer)
                s2.h_2.M(hashCode, i4.h_2.g, composer)
                s2.h_2.J(i4.h_2.h, composer)
                s2.h_2.M(modifiera, i4.h_2.d, composer)
                val resolvedString = mc_2.a(AppR.string.memo_creation_menu_next, composer)
                val modifier4 = c1.n_2.g(
                    k2.d(companion, 1.0f),
                    (composer.consume(i2.r1_2.a) as i2.q1_2).g(),
                    q3.z_2.b,
                )

                val c0 = k1.d_2.u(modifier4, 16, 12)
                val insetsByView = v2_2.w
                val navigationBars = k1.c_2.e(composer).l
                val modifier3 = k1.d_2.C(c0, k1.o1_2(navigationBars, 32))
                // The click action is rebuilt when the dialog instance changes, so the button
                // never holds an action built for an earlier dialog.
                val sourceFile = composer.changedInstance(dialog)
                var targetViewHolder = composer.rememberedValue()
                if (sourceFile || targetViewHolder === empty) {
                    targetViewHolder = DialogClickAction(dialog, 3)
                    composer.updateRememberedValue(targetViewHolder)
                }

                // Receives the remembered action, the resolved string and flag; the remaining
                // slots are left null or zero.
                AppButtons.ActionButton(
                    targetViewHolder as Function0<Unit>,
                    resolvedString,
                    modifier3,
                    null,
                    null,
                    flag,
                    null,
                    0L,
                    0L,
                    0L,
                    0L,
                    0L,
                    0f,
                    null,
                    null,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    131032,
                )
                composer.q(true)
                return Unit
            }
            1 -> {
                // Kinds 1, 2, 7 and the default only forward captured and flag to a renderer; the
                // second argument is cast, so a non-Int value throws, but its value is not used.
                val testUUID = (this.captured as String)
                val composer = o1 as i0_2
                (o3 as Int).toInt()
                TextContent.Render(testUUID, flag, composer, s2.h_2.Q(1))
                return Unit
            }
            2 -> {
                val mapRefresher = (this.captured as ScreenModel)
                val composer = o1 as i0_2
                (o3 as Int).toInt()
                ScreenContent.Render(flag, mapRefresher, composer, s2.h_2.Q(1))
                return Unit
            }
            3 -> {
                // Adds each element to the accumulated context, rebuilding dispatcher elements.
                val dispatchers = (this.captured as Ref.ObjectRef<CoroutineContext>)
                // Called with the context built so far and the next element, which is the shape of
                // a fold operation over a CoroutineContext.
                val acc = o1 as CoroutineContext
                val element = o3 as CoroutineContext.Element
                // Elements that are not o70.v_2 are added to the accumulator unchanged.
                return if (element is o70.v_2) {
                    val key = ye.p_2.i
                    // Looks up the key in the shared context held by the ref, not in the
                    // accumulator.
                    val existing = dispatchers.element[key]
                    if (existing == null) {
                        // With the key absent, flag chooses between rebuilding the element from
                        // its e field with ye.b_2.a and keeping it as it is.
                        val dispatcher = if (flag) {
                            val androidOnDispatcher = element as ye.p_2
                            ye.p_2(androidOnDispatcher.e, ye.b_2.a)
                        } else {
                            element
                        }
                        acc.plus(dispatcher)
                    } else {
                        // Removing the key means a later matching element finds it absent and
                        // takes the branch above; the ref is shared, so its holder sees the shrunk
                        // context too.
                        dispatchers.element = dispatchers.element.minusKey(key)
                        val androidOnDispatcher = element as ye.p_2
                        // When the key was present the element is always rebuilt, whatever flag
                        // is.
                        acc.plus(ye.p_2(androidOnDispatcher.e, ye.b_2.a))
                    }
                } else {
                    acc.plus(element)
                }
            }
            4 -> {
                val fragment = (this.captured as CatalogTicketFragment)
                val composer = o1 as i0_2
                val integer = (o3 as Int).toInt()

                if (!composer.V(integer and 1, integer and 3 != 2)) {
                    composer.skipToGroupEnd()
                    return Unit
                }

                // When flag is false nothing is drawn; only an empty group with a different key is
                // opened.
                if (flag) {
                    composer.startReplaceGroup(-629846477)
                    val resolvedString = mc_2.a(AppR.string.ma_dialog_webview_error_dialog_title, composer)
                    val resolvedString2 = mc_2.a(AppR.string.ma_error_please_reload_with_good_network_connection, composer)
                    val resolvedString3 = mc_2.a(AppR.string.dialog_ok_button, composer)
                    // Both actions are keyed on the fragment instance, so they are rebuilt if a
                    // new fragment supplies this content.
                    val sourceFile = composer.changedInstance(fragment)
                    var targetElement = composer.rememberedValue()
                    if (sourceFile || targetElement === empty) {
                        targetElement = CatalogTicketAction(fragment, 1)
                        composer.updateRememberedValue(targetElement)
                    }

                    val marker = targetElement as Function0<Unit>
                    val digest = composer.changedInstance(fragment)
                    var isRegistered = composer.rememberedValue()
                    if (digest || isRegistered === empty) {
                        isRegistered = CatalogTicketAction(fragment, 2)
                        composer.updateRememberedValue(isRegistered)
                    }

                    val bindChain = isRegistered as Function0<Unit>
                    // Shows the error title, the reload message and the OK label, with action
                    // variant 1 in the first slot and variant 2 in the third; the boolean and
                    // numeric slots are left false or zero.
                    MessageDialog.Show(
                        marker,
                        resolvedString3,
                        bindChain,
                        resolvedString,
                        resolvedString2,
                        null,
                        null,
                        false,
                        false,
                        false,
                        0L,
                        composer,
                        0,
                        0x7E0,
                    )
                } else {
                    // Distinct group keys make a change of flag replace one group with the other
                    // instead of matching slots across the two branches.
                    composer.startReplaceGroup(-654924733)
                }

                composer.q(false)
                return Unit
            }
            5 -> {
                val fragment = (this.captured as TicketBuyingFragment)
                val composer = o1 as i0_2
                val integer = (o3 as Int).toInt()

                if (!composer.V(integer and 1, integer and 3 != 2)) {
                    composer.skipToGroupEnd()
                    return Unit
                }

                // The buying screen is always drawn; the loading indicator below is emitted after
                // it only when flag is true.
                TicketBuyingScreen.Render(
                    fragment.buyingViewModel(),
                    fragment.screenArgs().ticket,
                    fragment,
                    composer,
                    0,
                )

                if (flag) {
                    composer.startReplaceGroup(-1944095571)
                    LoadingIndicator.Show(
                        null,
                        0L,
                        0L,
                        composer,
                        0,
                        15,
                    )
                } else {
                    composer.startReplaceGroup(-1948721794)
                }

                composer.q(false)
                return Unit
            }
            6 -> {
                val fragment = (this.captured as TicketDetailFragment)
                val composer = o1 as i0_2
                val integer = (o3 as Int).toInt()

                if (!composer.V(integer and 1, integer and 3 != 2)) {
                    composer.skipToGroupEnd()
                    return Unit
                }

                // The value read from StateCollector.collect is cast to TicketDetailState, so any
                // other state type throws here.
                val variableLocation = StateCollector.collect(
                    fragment.detailViewModel().uiState,
                    composer,
                ).value as TicketDetailState
                val digest = composer.changedInstance(fragment)
                var isRegistered = composer.rememberedValue()
                if (digest || isRegistered === empty) {
                    // Keyed on the fragment instance like the other actions in this class.
                    isRegistered = TicketDetailAction(fragment, 0)
                    composer.updateRememberedValue(isRegistered)
                }

                val bindChain = isRegistered as Function0<Unit>
                TicketDetailContent.Render(
                    flag,
                    variableLocation,
                    bindChain,
                    composer,
                    0,
                )
                return Unit
            }
            7 -> {
                val segment = (this.captured as h2.y0_2)
                val composer = o1 as i0_2
                (o3 as Int).toInt()
                t1.w0_2.k(segment, flag, composer, s2.h_2.Q(1))
                return Unit
            }
            8 -> {
                val confirmModel = (this.captured as ReserveConfirmModel)
                val composer = o1 as i0_2
                val integer = (o3 as Int).toInt()

                if (!composer.V(integer and 1, integer and 3 != 2)) {
                    composer.skipToGroupEnd()
                    return Unit
                }

                val resolvedString = mc_2.a(AppR.string.ma_reserve_ticket_confirm_title, composer)
                val digest = composer.changedInstance(confirmModel)
                var isRegistered = composer.rememberedValue()
                if (digest || isRegistered === empty) {
                    // Variant 3 of ReserveConfirmAction, rebuilt when the confirm model instance
                    // changes.
                    isRegistered = ReserveConfirmAction(confirmModel, 3)
                    composer.updateRememberedValue(isRegistered)
                }

                val bindChain = isRegistered as Function0<Unit>
                // Receives the title, the remembered action and flag; the other slots stay null,
                // false or zero.
                AppButtons.TextActionButton(
                    resolvedString,
                    bindChain,
                    null,
                    null,
                    flag,
                    false,
                    null,
                    null,
                    0L,
                    composer,
                    0,
                    492,
                )
                return Unit
            }
            else -> {
                // captured must be a one-argument function; it and flag go to
                // ToggleContent.Render.
                val toast = (this.captured as Function1<Any?, Unit>)
                val composer = o1 as i0_2
                (o3 as Int).toInt()
                ToggleContent.Render(flag, toast, composer, s2.h_2.Q(1))
                return Unit
            }
        }
    }
}
