/*
 * Bundles many unrelated two-argument callbacks into one class, with the branch chosen by the mode
 * given at construction. It returns Unit unless a branch yields a value. Most modes treat p1 as
 * the composer and p2 as the changed flags. These modes then either draw content or skip the
 * group. The content includes icons, a ticket screen, payment info previews with sample data,
 * campaign content and a text label. Modes 9 and 10 work on coroutine context values. Mode 15 acts
 * on a collection group with a NavController. Modes 2, 12, 13 and the default branch only cast
 * their arguments.
 */
package app.ticket.events

import android.content.DialogInterface
import app.tour.RouteCampaignContent
import app.collection.MyCollectionGroup
import multimodal.MultiModalContentsList
import app.ticket8.DispatchLambda
import app.mapimage.MapHelpers
import jp.co.toyota.myroute.R
import app.compose.util.k2
import zallato.`fun`.myroute.feature.base.model.mycollection.SelectCollectionPagerTag
import mycollection.MyCollectionFragmentDirections
import account.payment.ui.PaymentInfoSamples
import account.payment.ui.PaymentInfoUiState
import payment.paymentInfoScreen
import routedetail.RouteDetailViewModelHolder
import theme.AppTheme
import theme.cursorArgb
import theme.highlightArgb
import theme.successArgb
import theme.themeContent
import kotlin.coroutines.CoroutineContext
import androidx.compose.runtime.Composer

/**
 * Every branch casts p1 and p2 with as, so arguments of the wrong types for the chosen mode throw
 * ClassCastException. Modes outside 0 to 19 fall to the default branch.
 */
internal class TicketScreenLambda(private val mode: Int) : (Any?, Any?) -> Any {
    /**
     * The first argument is ignored, and only mode selects the branch.
     */
    constructor(unused: Int, mode: Int) : this(mode)

    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any {
        // Modes 3 and 19 both use this value as the base modifier for their k2 calls.
        val modifier = j3.l.d
        // Modes 4 to 7 compare their remembered slots against this sentinel.
        val empty = Composer.Empty
        return when (mode) {
            // p2 is cast but never read. ticketScreen runs with no skip check and receives
            // s2.h_2.Q(1) and the composer.
            0 -> {
                val composer = p1 as s2.i0_2
                p2 as Int
                ticketScreen(s2.h_2.Q(1), composer)
                Unit
            }
            1 -> {
                val composer = p1 as s2.i0_2
                val changed = p2 as Int
                // The content runs when V returns true, and skipToGroupEnd runs otherwise. The
                // second argument is false only when the low two bits of changed equal 2. For
                // example, changed 2 gives false, while changed 0 or 3 gives true.
                if (composer.V(changed and 1, (changed and 3) != 2)) {
                    val arrowId = R.drawable.ic_common_spot
                    val iconPainter = ve.kc_2.a(arrowId, composer, 6)
                    // The tint comes from the color scheme read through composer.consume and
                    // passed to successArgb.
                    val color = composer.consume(i2.r1_2.a) as i2.q1_2
                    val tintColor = successArgb(color)
                    i2.i3_2.a(56, 4, tintColor, null, null, composer, iconPainter)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // This branch casts both arguments and returns Unit. A non-Int p1 or a non-Boolean p2
            // still throws.
            2 -> {
                val disabledState = p1 as Int
                val isEnabled = p2 as Boolean
                Unit
            }
            3 -> {
                val composer = p1 as s2.i0_2
                val changed = p2 as Int
                if (composer.V(changed and 1, (changed and 3) != 2)) {
                    val helpIcon = R.drawable.ic_common_question
                    val iconPainter = ve.kc_2.a(helpIcon, composer, 6)
                    // Unlike mode 1, this icon call passes a modifier built from the shared one
                    // with 20f, plus an empty string as its fifth argument. Its tint comes from
                    // cursorArgb.
                    val size = k2.l(modifier, 20f)
                    val color = composer.consume(i2.r1_2.a) as i2.q1_2
                    val tint = cursorArgb(color)
                    i2.i3_2.a(440, 0, tint, size, "", composer, iconPainter)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            4 -> {
                val composer = p1 as s2.i0_2
                val changed = p2 as Int
                if (composer.V(changed and 1, (changed and 3) != 2)) {
                    val utils2 = PaymentInfoSamples.sampleValidCardPayment
                    // Modes 4 to 7 have the same shape and differ only in the sample payment, the
                    // boolean and number passed to PaymentInfoUiState, and the DispatchLambda
                    // code. Mode 4 uses the valid card with false and 13. Mode 5 uses the expired
                    // card and mode 6 the digital passport, both with false and 13. Mode 7 uses
                    // the valid card with true and 5.
                    val state = PaymentInfoUiState(PaymentInfoSamples.sampleValidCardPayment, false, 13)
                    var onEvent = composer.rememberedValue()
                    // The handler depends on no inputs. It is created only while the slot still
                    // holds the Empty sentinel, and is then reused on later recompositions.
                    if (onEvent === empty) {
                        onEvent = DispatchLambda(9)
                        composer.updateRememberedValue(onEvent)
                    }
                    paymentInfoScreen(state, onEvent as (Any?) -> Unit, null, composer, 48)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            5 -> {
                val composer = p1 as s2.i0_2
                val changed = p2 as Int
                if (composer.V(changed and 1, (changed and 3) != 2)) {
                    val exp = PaymentInfoSamples.sampleValidCardPayment
                    val state = PaymentInfoUiState(PaymentInfoSamples.sampleExpiredCardPayment, false, 13)
                    var onEvent = composer.rememberedValue()
                    if (onEvent === empty) {
                        onEvent = DispatchLambda(11)
                        composer.updateRememberedValue(onEvent)
                    }
                    paymentInfoScreen(state, onEvent as (Any?) -> Unit, null, composer, 48)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            6 -> {
                val composer = p1 as s2.i0_2
                val changed = p2 as Int
                if (composer.V(changed and 1, (changed and 3) != 2)) {
                    val utils2 = PaymentInfoSamples.sampleValidCardPayment
                    val state = PaymentInfoUiState(PaymentInfoSamples.sampleDigitalPassportPayment, false, 13)
                    var onEvent = composer.rememberedValue()
                    if (onEvent === empty) {
                        onEvent = DispatchLambda(8)
                        composer.updateRememberedValue(onEvent)
                    }
                    paymentInfoScreen(state, onEvent as (Any?) -> Unit, null, composer, 48)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            7 -> {
                val composer = p1 as s2.i0_2
                val changed = p2 as Int
                if (composer.V(changed and 1, (changed and 3) != 2)) {
                    val utils2 = PaymentInfoSamples.sampleValidCardPayment
                    val state = PaymentInfoUiState(PaymentInfoSamples.sampleValidCardPayment, true, 5)
                    var onEvent = composer.rememberedValue()
                    if (onEvent === empty) {
                        // DispatchLambda codes 9, 11, 8 and 10 belong to modes 4, 5, 6 and 7 in
                        // that order.
                        onEvent = DispatchLambda(10)
                        composer.updateRememberedValue(onEvent)
                    }
                    paymentInfoScreen(state, onEvent as (Any?) -> Unit, null, composer, 48)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            8 -> {
                val composer = p1 as s2.i0_2
                p2 as Int
                // As in mode 0, p2 is not read and themeContent runs without a skip check.
                themeContent(s2.h_2.Q(1), composer)
                Unit
            }
            9 -> {
                val text = p1 as String
                val element = p2 as CoroutineContext.Element
                // Joins text and element with a comma. Empty text gives only the element's string.
                // Text "A" with an element that prints as B gives "A, B", so repeated calls build
                // a comma-separated list.
                val result = if (text.length == 0) {
                    element.toString()
                } else {
                    "$text, $element"
                }
                result
            }
            10 -> {
                // CoroutineContext.plus replaces any element already present with the same key, so
                // the result holds at most one element per key.
                val handler = p1 as CoroutineContext
                val element = p2 as CoroutineContext.Element
                // Adds the element to the context; the continuation interceptor stays last.
                val combined = handler + element
                combined
            }
            11 -> {
                val composer = p1 as s2.i0_2
                val changed = p2 as Int
                if (composer.V(changed and 1, (changed and 3) != 2)) {
                    RouteDetailViewModelHolder(null, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            12 -> {
                // Modes 12 and 13 are identical. Each casts a DialogInterface and an Int, then
                // returns Unit without using either.
                val boolFlag = p1 as DialogInterface
                val viewModel = p2 as Int
                Unit
            }
            13 -> {
                val boolFlag = p1 as DialogInterface
                val viewModel = p2 as Int
                Unit
            }
            14 -> {
                val composer = p1 as s2.i0_2
                val changed = p2 as Int
                if (composer.V(changed and 1, (changed and 3) != 2)) {
                    val tintResId = R.drawable.ic_common_closecircle
                    val iconPainter = ve.kc_2.a(tintResId, composer, 6)
                    val schemeColor = composer.consume(i2.r1_2.a) as i2.q1_2
                    // Unlike modes 1 and 3, this icon is drawn through eu.f0_2.y, with a tint from
                    // highlightArgb.
                    val red = highlightArgb(schemeColor)
                    eu.f0_2.y(8, 6, red, null, null, composer, iconPainter)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            15 -> {
                val controller = p1 as androidx.navigation.NavController
                val group = p2 as MyCollectionGroup
                val groupId = group.groupId
                // Only the exact string "-2" takes the first path. A null groupId fails this
                // comparison and goes to the else branch.
                if (groupId == "-2") {
                    val pageValue = SelectCollectionPagerTag.LIST
                    val tag = MapHelpers.newPagerState(pageValue)
                    // The options are built from fixed flags and R.id.memoDetailFragment. The four
                    // -1 values are passed as given, and the pager value is
                    // SelectCollectionPagerTag.LIST.
                    val options = d8.j0(false, false, R.id.memoDetailFragment, true, false, -1, -1, -1, -1)
                    controller.k(tag, options)
                } else {
                    // A null id or name becomes an empty string. For example, a group with a null
                    // groupId and the name "Trip" yields the direction ("", "Trip").
                    val idString = group.groupId ?: ""
                    val nameString = group.groupName ?: ""
                    val direction = MyCollectionFragmentDirections.actionGlobalToMyCollectionChild(idString, nameString)
                    controller.j(direction)
                }
                Unit
            }
            16 -> {
                val composer = p1 as s2.i0_2
                val changed = p2 as Int
                if (composer.V(changed and 1, (changed and 3) != 2)) {
                    // Draws RouteCampaignContent.promoContent with a null first argument and no
                    // extra flags.
                    RouteCampaignContent.promoContent(null, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            17 -> {
                val composer = p1 as s2.i0_2
                val changed = p2 as Int
                if (composer.V(changed and 1, (changed and 3) != 2)) {
                    val headerArg = RouteCampaignContent.headerContent
                    // RouteCampaignContent.headerContent is passed to AppTheme as its content,
                    // with flag 6.
                    AppTheme(headerArg, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            18 -> {
                val composer = p1 as s2.i0_2
                val changed = p2 as Int
                if (composer.V(changed and 1, (changed and 3) != 2)) {
                    val descriptionArg = null
                    // Every numeric argument and flag here is a fixed literal, so this branch
                    // always makes the same call with a null description.
                    RouteCampaignContent.balloonCallout(
                        descriptionArg,
                        720,
                        2190,
                        360,
                        147,
                        1080,
                        2337,
                        0.0f,
                        0.0f,
                        0.0f,
                        null,
                        null,
                        composer,
                        1797552,
                        3969,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            19 -> {
                val composer = p1 as s2.i0_2
                val changed = p2 as Int
                if (composer.V(changed and 1, (changed and 3) != 2)) {
                    // The label is a fixed string, drawn with k2.d(modifier, 1.0f), color q3.t_2.d
                    // and we.k8_2.b(16). The remaining arguments are defaults or zeros.
                    val label = "パスコードを入力してください"
                    val spanStyleTop = k2.d(modifier, 1.0f)
                    val textColor = q3.t_2.d
                    eu.l1_2.g(
                        label,
                        spanStyleTop,
                        textColor,
                        we.k8_2.b(16),
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        3510,
                        0,
                        131056,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                // The default branch covers every mode not listed, including negative ones. It
                // casts a String and a MultiModalContentsList and returns Unit.
                val text = p1 as String
                val selection = p2 as MultiModalContentsList
                Unit
            }
        }
    }
}
