/*
 * Packs many unrelated two-argument callbacks into one Function2, choosing the behaviour by the id
 * fixed at construction. Ids 0 to 5, 7, 10, 11, 14 and 15 take a Composer and an Int flag word,
 * and either skip the group or emit content. Ids 8 and 12 compare two values, and id 13 counts.
 * Ids from 16 up, and negative ids, read p2 as a style or text value, some using p1 as a Density
 * for conversion, and return a field, a list or an array built from its parts. A wrong argument
 * type for the chosen id fails with ClassCastException at the cast.
 */
package app.dispatch6

import android.content.DialogInterface
import android.location.Location
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import app.galdebex.ui.PurchaseFooter
import app.dispatch4.ComposableLambdas
import app.brush.BrushStyle
import app.brush.ColorStyle
import app.brush.FontStyle2
import app.brush.LetterSpacing
import app.brush.OffsetStyle
import app.brush.ShadowStyle
import app.brush.TextUnitPair
import app.graphics.ColorValue2
import app.graphics.TextIndent
import app.graphics.painter.Painter
import app.input.pointer.AnchorContext
import app.request.Orientation
import app.state.Density
import app.text.ActionHolder
import app.text.CoroutineScopeWrapper
import app.text.IntSize
import app.text.LinkAction
import app.ticket.ui.ButtonGroupContent
import app.ixsavan.TicketDialogs
import app.ui.compose4.IconView
import app.ui.density.TextUnit
import app.ui7.ColorResourceHolder
import app.ui7.DrawableResources
import app.ui7.UnderReviewContent
import app.ui8.AppTheme
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.view.fragment.benefit.myticket.UsingTicketFragment
import kotlin.collections.i_2
import kotlin.coroutines.CoroutineContext
import runtime.snapshot.ComposeUtils
import runtime.snapshot.Composer
import ui.geometry.Offset

/**
 * The id selects the branch in invoke and never changes, so one instance always runs the same
 * branch.
 */
class UiLambdaDispatcher(@JvmField val id: Int) : Function2<Any, Any, Any?> {

    /**
     * The first argument is ignored, so this builds the same dispatcher as the primary
     * constructor.
     */
    constructor(unused: Int, id: Int) : this(id)

    override fun invoke(p1: Any, p2: Any): Any? {
        when (id) {
            0 -> {
                val composer = p1 as Composer
                val int = p2 as Int
                // shouldExecute receives bit 0 of the flag word and whether the low two bits
                // differ from 2. For example, int = 2 gives 0 and false, while int = 3 gives 1 and
                // true. On false the group is skipped; on true nothing is emitted.
                if (!composer.shouldExecute(int and 1, int and 3 != 2)) {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val composer = p1 as Composer
                val int = p2 as Int
                // The content is called with key 1, and the flag word is never tested in this
                // branch.
                UnderReviewContent(ComposeUtils.key(1), composer)
                return Unit
            }
            2 -> {
                val composer = p1 as Composer
                val int = p2 as Int
                TicketDialogs.showReceiveDescription(ComposeUtils.key(1), composer)
                return Unit
            }
            3 -> {
                val composer = p1 as Composer
                val int = p2 as Int
                // Branches 3, 4 and 5 differ only in the lambda key and the last
                // ButtonGroupContent argument (0, 2 and 1), and all pad 24 at start and end.
                // Branch 3 tests the condition directly rather than negated, which gives the same
                // outcome as 4 and 5.
                if (composer.shouldExecute((int and 0x01), (int and 0x03) != 0x02)){
                    val paddingValues = PaddingValues(
                        start = 24.0f,
                        end = 24.0f,
                    )
                    AppTheme(ComposableLambdas.composableLambda(1754013121, ButtonGroupContent(paddingValues, 0), composer), composer, 6)

                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                val composer = p1 as Composer
                val int = p2 as Int
                if (!composer.shouldExecute((int and 0x01), (int and 0x03) != 0x02)){
                    composer.skipToGroupEnd()
                } else {
                    val paddingValues = PaddingValues(
                        start = 24.0f,
                        end = 24.0f,
                    )
                    AppTheme(ComposableLambdas.composableLambda(-1990868183, ButtonGroupContent(paddingValues, 2), composer), composer, 6)
                }
                return Unit
            }
            5 -> {
                val composer = p1 as Composer
                val int = p2 as Int
                if (!composer.shouldExecute((int and 0x01), (int and 0x03) != 0x02)){
                    composer.skipToGroupEnd()
                } else {
                    val paddingValues = PaddingValues(
                        start = 24.0f,
                        end = 24.0f,
                    )
                    AppTheme(ComposableLambdas.composableLambda(1473122744, ButtonGroupContent(paddingValues, 1), composer), composer, 6)
                }
                return Unit
            }
            6 -> {
                val dialog = p1 as DialogInterface
                val int = p2 as Int
                val companion = UsingTicketFragment.Companion
                return Unit
            }
            7 -> {
                val composer = p1 as Composer
                val int = p2 as Int
                // This is the same skip-only body as branches 0, 10 and 11, so nothing is emitted
                // when execution is allowed.
                if (!composer.shouldExecute(int and 1, int and 3 != 2)) {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            8 -> {
                val oldItem = p1
                val newItem = p2
                // Uses structural equality through equals and returns a Boolean rather than Unit.
                return oldItem == newItem
            }
            9 -> {
                val dialog = p1 as DialogInterface
                val int = p2 as Int
                return Unit
            }
            10 -> {
                val composer = p1 as Composer
                val int = p2 as Int
                if (!composer.shouldExecute((int and 0x01), (int and 0x03) != 0x02)) {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            11 -> {
                val composer6 = p1 as Composer
                val int = p2 as Int
                if (!composer6.shouldExecute((int and 0x01), (int and 0x03) != 0x02)) {
                    composer6.skipToGroupEnd()
                }
                return Unit
            }

            12 -> {
                val old = p1 as Location
                val new = p2 as Location
                // Both casts run first, so a non-Location argument throws before any comparison
                // happens.
                return old == new
            }
            13 -> {
                val acc = p1 as Int
                val element = p2 as CoroutineContext.Element
                // The element is cast but otherwise ignored. Used as a fold step starting from 0
                // over a context of three elements, the result is 3.
                return acc + 1
            }
            14 -> {
                val composer = p1 as Composer
                val int = p2 as Int
                if (!composer.shouldExecute((int and 0x01), (int and 0x03) != 0x02)){
                    composer.skipToGroupEnd()
                } else {
                    val painter: Painter = DrawableResources.painterResource(R.drawable.ic_common_reload, composer, 0x0)
                    // The icon tint comes from the light_gray_500 colour resource, resolved with
                    // the same composer as the painter.
                    IconView.icon(56, 4, ColorResourceHolder.colorResource(R.color.light_gray_500, composer), null, "", composer, painter)
                }
                return Unit
            }
            15 -> {
                val composer = p1 as Composer
                val int = p2 as Int
                if (composer.shouldExecute((int and 0x01), (int and 0x03) != 0x02)){
                    // PurchaseFooter is called with null and flag 0 whenever the group executes.
                    PurchaseFooter(null,composer,0x0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            16 -> {
                val a = p1 as Density
                val b = p2 as AnchorContext
                // Only the float offset and a flag for vertical orientation are passed on; the
                // Density in p1 is cast but not used.
                val offset = b.offset.floatValue
                val direct =  b.orientation.value == Orientation.Vertical
                val clipOf = offset
                return i_2.j(clipOf,direct)
            }
            // Pairs the plain text with its span styles, converted using the Density from p1, and
            // passes both as one array.
            17 -> return i_2.e(
                arrayOf((p2 as AnnotatedString).text,
                    CoroutineScopeWrapper.convert((p2 as AnnotatedString).spanStyles,CoroutineScopeWrapper.spanStyleConverter,(p1 as Density)
                    )
                ))
            18 -> return (p2 as LetterSpacing).value
            // x and y are placed in the array in that order.
            19 -> return i_2.e(arrayOf((p2 as OffsetStyle).x,(p2 as OffsetStyle).y))
            // Both halves of the pair are wrapped as TextUnit and converted with the same Density,
            // first and then second.
            20 -> return i_2.e(
                    arrayOf(CoroutineScopeWrapper.convert(TextUnit((p2 as TextUnitPair).first),CoroutineScopeWrapper.textUnitConverter,(p1 as Density)),
                        CoroutineScopeWrapper.convert(TextUnit((p2 as TextUnitPair).second),CoroutineScopeWrapper.textUnitConverter,(p1 as Density)
                        )
                    ))
            21 -> return (p2 as FontWeight).weight
            22 -> return i_2.e(arrayOf((p2 as LinkAction).label,CoroutineScopeWrapper.convert((p2 as LinkAction).action,CoroutineScopeWrapper.linkActionConverter,(p1 as Density)
                )
            ))
            23 -> return (p2 as ShadowStyle).color
            24 -> {
                // Each ActionHolder is converted in order with the shared density, so the result
                // has the same size and an empty list maps to an empty list.
                val actions = p2 as List<ActionHolder>
                val density = p1 as Density
                return actions.map { action ->
                    CoroutineScopeWrapper.convert(action,CoroutineScopeWrapper.actionConverter,density)
                }
            }
            // The high 32 bits become the first value and the low 32 bits the second. A packed
            // value of 0x0000000A00000014 gives 10 and 20, and low bits of 0xFFFFFFFF become -1.
            25 -> return i_2.e(arrayOf(((p2 as IntSize).packedValue shr 32).toInt(), ((p2 as IntSize).packedValue and 0xffffffffL).toInt()))
            26 -> return i_2.e(
                arrayOf(CoroutineScopeWrapper.convert(ColorValue2((p2 as TextIndent).firstLine), CoroutineScopeWrapper.colorConverter,(p1 as Density)
                    ),CoroutineScopeWrapper.convert(Offset((p2 as TextIndent).restLine),(CoroutineScopeWrapper.offsetConverter),(p1 as Density)
                    ),(p2 as TextIndent).extra))
            27 -> return (p2 as FontStyle2).style
            28 -> return (p2 as ColorStyle).color
            else -> return (p2 as BrushStyle).brush
        }
    }
}
