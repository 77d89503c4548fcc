/*
 * Measures the single-line width of text for a given paint and caches it. measureWidth asks
 * BoringLayout for metrics once. When the text is not boring, it falls back to
 * Layout.getDesiredWidth on the stripped text from getStrippedText, which drops character styles
 * that don't affect metrics and is cached too. A nonzero width gets a half-pixel allowance when
 * letter spacing applies.
 */
package app.text.layout

import android.text.BoringLayout
import android.text.Layout
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.MetricAffectingSpan
import kotlin.math.ceil
import text.span.LetterSpacingSpan
import text.span.TrackingSpan

internal class TextLayoutMeasurer(
    val text: CharSequence,
    val paint: TextPaint,
    val layoutFlags: Int,
) {
    /**
     * NaN means not yet measured; once set it is returned as is, so later changes to the paint are
     * not reflected.
     */
    var measuredWidth: Float = Float.NaN
        private set

    var minWidth: Float = Float.NaN

    private var strippedText: CharSequence? = null

    /**
     * A null boringMetrics is a valid result meaning not boring, so this flag is what marks that
     * the check already ran.
     */
    private var boringChecked = false
    private var boringMetrics: android.text.BoringLayout.Metrics? = null

    // Text without the character styles that do not affect metrics.
    fun getStrippedText(): CharSequence {
        strippedText?.let { return it }

        var result = text
        if (result is Spanned && SpanUtils.hasSpan(result, CharacterStyle::class.java)) {
            val spans = result.getSpans(0, result.length, CharacterStyle::class.java)
            if (!spans.isNullOrEmpty()) {
                var stripped: SpannableString? = null
                for (span in spans) {
                    if (span is MetricAffectingSpan) continue
                    // The copy is made only on the first span to remove, so text whose character
                    // styles all affect metrics is returned unchanged.
                    if (stripped == null) stripped = SpannableString(result)
                    stripped.removeSpan(span)
                }
                if (stripped != null) {
                    result = stripped
                }
            }
        }
        strippedText = result
        return result
    }

    fun measureWidth(): Float {
        if (!measuredWidth.isNaN()) return measuredWidth

        if (!boringChecked) {
            boringMetrics = BoringLayout.isBoring(
                text, paint, LayoutUtils.boringFlags(layoutFlags), true, null
            )
            boringChecked = true
        }

        val boring = boringMetrics
        // A missing or negative boring width both route to the desired-width path below.
        var width = if (boring != null) boring.width.toFloat() else -1f
        if (width < 0f) {
            // Rounded up to whole pixels, for example a desired width of 41.2 becomes 42.
            width = ceil(Layout.getDesiredWidth(getStrippedText(), 0, getStrippedText().length, paint).toDouble()).toFloat()
        }

        if (width != 0f) {
            val letterSpaced = text is Spanned && (
                SpanUtils.hasSpan(text, TrackingSpan::class.java) ||
                    SpanUtils.hasSpan(text, LetterSpacingSpan::class.java)
                )
            // A tracking or letter-spacing span and nonzero paint letter spacing each add the same
            // 0.5, so 42 becomes 42.5; a zero width stays 0.
            if (letterSpaced) {
                width += 0.5f
            } else if (paint.letterSpacing != 0f) {
                width += 0.5f
            }
        }

        measuredWidth = width
        return width
    }
}
