// Maps the renamed text names of t4 (h0_2 SpanStyle with its defaults mask, d_2 AnnotatedString.Builder, m_2/l LinkAnnotation.Url/Clickable, n0_2 TextLinkStyles, g0_2 TextRange packing and rememberTextMeasurer, PackedRange/PackedRanges TextRange's members on packed values, p0_2 the boxed TextRange, PlatformTextStyle) onto the served androidx.compose.ui.text.
package t4

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextDecoration
import j3.color
import j3.omitted
import j3.textUnit
import runtime.snapshot.compose

/** PlatformTextStyle with the served defaults. */
fun PlatformTextStyle(): androidx.compose.ui.text.PlatformTextStyle = androidx.compose.ui.text.PlatformTextStyle(includeFontPadding = false)

/** SpanStyle: the constructor with the decompiled defaults mask (bit n leaves parameter n out), and a copy with a new colour. */
object h0_2 {
    operator fun invoke(
        color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: Any?, fontSynthesis: Any?, fontFamily: Any?,
        fontFeatureSettings: String?, letterSpacing: Long, baselineShift: Any?, textGeometricTransform: Any?, localeList: Any?,
        background: Long, textDecoration: TextDecoration?, shadow: Shadow?, defaults: Int,
    ): SpanStyle = SpanStyle(
        color = if (omitted(defaults, 0)) androidx.compose.ui.graphics.Color.Unspecified else color(color),
        fontSize = if (omitted(defaults, 1)) androidx.compose.ui.unit.TextUnit.Unspecified else textUnit(fontSize),
        fontWeight = fontWeight,
        fontFeatureSettings = fontFeatureSettings,
        letterSpacing = if (omitted(defaults, 7)) androidx.compose.ui.unit.TextUnit.Unspecified else textUnit(letterSpacing),
        background = if (omitted(defaults, 11)) androidx.compose.ui.graphics.Color.Unspecified else color(background),
        textDecoration = textDecoration,
        shadow = shadow,
    )

    /** SpanStyle.copy(color); bit 0 of [defaults] keeps the colour. */
    @JvmStatic fun a(style: SpanStyle, color: Long, defaults: Int): SpanStyle =
        if (omitted(defaults, 0)) style else style.copy(color = color(color))
}

/** AnnotatedString.Builder under its renamed members. */
class d_2 {
    private val builder = AnnotatedString.Builder()

    /** append */
    fun c(text: String) = builder.append(text)

    /** pushStyle */
    fun i(style: SpanStyle): Int = builder.pushStyle(style)

    /** pushLink */
    fun g(link: LinkAnnotation): Int = builder.pushLink(link)

    /** pop(index) */
    fun f(index: Int) = builder.pop(index)

    /** addStringAnnotation(tag, annotation, start, end) */
    fun a(start: Int, end: Int, tag: String, annotation: String) = builder.addStringAnnotation(tag, annotation, start, end)

    /** toAnnotatedString */
    fun j(): AnnotatedString = builder.toAnnotatedString()
}

/** LinkAnnotation.Url(url, styles, listener); bits 1 and 2 of [defaults] leave the styles and listener out. */
fun m_2(url: String, styles: TextLinkStyles?, listener: LinkInteractionListener?, defaults: Int): LinkAnnotation.Url =
    LinkAnnotation.Url(url, if (omitted(defaults, 1)) null else styles, if (omitted(defaults, 2)) null else listener)

/** LinkAnnotation.Clickable(tag, styles, listener) */
fun l(tag: String, styles: TextLinkStyles?, listener: LinkInteractionListener?): LinkAnnotation.Clickable =
    LinkAnnotation.Clickable(tag, styles, listener)

/** TextLinkStyles(style, focusedStyle, hoveredStyle, pressedStyle) */
fun n0_2(style: SpanStyle?, focusedStyle: SpanStyle?, hoveredStyle: SpanStyle?, pressedStyle: SpanStyle?): TextLinkStyles =
    TextLinkStyles(style, focusedStyle, hoveredStyle, pressedStyle)

object g0_2 {
    /** TextRange(start, end) in its packed form: start in the high 32 bits, end in the low. */
    @JvmStatic fun b(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xFFFFFFFFL)

    /** rememberTextMeasurer() */
    @JvmStatic fun j(composer: Composer): TextMeasurer = composer.compose { rememberTextMeasurer() }
}

/** TextRange's members on its packed form (start in the high 32 bits, end in the low), for Java callers. */
object PackedRange {
    @JvmStatic fun min(packed: Long): Int = minOf(p0_2.g(packed), p0_2.f(packed))
    @JvmStatic fun max(packed: Long): Int = maxOf(p0_2.g(packed), p0_2.f(packed))
    @JvmStatic fun length(packed: Long): Int = max(packed) - min(packed)
    /** Whether [outer] holds all of [inner]. */
    @JvmStatic fun contains(outer: Long, inner: Long): Boolean = min(outer) <= min(inner) && max(inner) <= max(outer)
}

/** TextRange(start, end) packed. */
object PackedRanges {
    @JvmStatic fun pack(start: Int, end: Int): Long = g0_2.b(start, end)
}

/** TextRange in its boxed form (a is the packed value: start in the high 32 bits, end in the low), with its helpers on packed values. */
class p0_2(@JvmField val a: Long) {
    override fun equals(other: Any?): Boolean = other is p0_2 && other.a == a

    override fun hashCode(): Int = a.hashCode()

    companion object {
        /** start */
        @JvmStatic fun g(packed: Long): Int = (packed shr 32).toInt()

        /** end */
        @JvmStatic fun f(packed: Long): Int = packed.toInt()

        /** collapsed: start equals end */
        @JvmStatic fun d(packed: Long): Boolean = g(packed) == f(packed)

        /** Whether the boxed range holds the packed one. */
        @JvmStatic fun b(range: p0_2?, packed: Long): Boolean = range != null && range.a == packed
    }
}

